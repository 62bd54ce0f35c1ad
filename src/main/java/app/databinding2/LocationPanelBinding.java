/*
 * Keeps the views of a sliding location panel in step with a DroneOrderViewModel through data
 * binding. Twelve LiveData getters of the view model each sit in a numbered registration slot. A
 * change in slot n arrives at onFieldChange, whose handler sets one dirty bit, and the framework
 * then calls executeBindings. That pass snapshots and clears the bits and re-reads only the
 * LiveData whose own bit, the view-model bit or the rebind-all bit is set. It then pushes the
 * values into the spinners, visibilities, progress, title and hint. setViewModel and invalidateAll
 * mark whole-model changes, and all bit work is done under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.dallarel.android.R;
import com.dallarel.android.model.LocationItem;
import com.dallarel.android.model.drone.LandItem;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;

import app.cybevel.DroneOrderViewModel;

/**
 * Holds five views beyond those handed to SlidingListBinding; both sets are filled by the array
 * constructor from the same bindings array.
 */
public class LocationPanelBinding extends SlidingListBinding {

    /**
     * The layout has no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array; slots 0
     * to 12 are left to the views the layout marks for binding.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty bits 0x1-0x800 follow the live data registrations 0-11, 0x1000 the view model, 0x2000 rebind all
    public long mDirtyFlags = -1L;
    /**
     * Filled from bindings slot 1 in the constructor; receives the progress percent from the
     * model.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final LinearLayout productLayout;
    @NonNull
    public final LinearLayout areaLayout;
    @NonNull
    public final LinearLayout locationLayout;

    static {
        // Slots 13 to 37 are handed out in order, one per id, which is why mapBindings is asked
        // for 38 slots.
        sViewsWithIds.put(2131362870, 13);
        sViewsWithIds.put(R.id.toolbar_layout, 14);
        sViewsWithIds.put(2131362571, 15);
        sViewsWithIds.put(2131362684, 16);
        sViewsWithIds.put(2131362557, 17);
        sViewsWithIds.put(2131362506, 18);
        sViewsWithIds.put(2131361901, 19);
        sViewsWithIds.put(2131362136, 20);
        sViewsWithIds.put(R.id.label_date_tv, 21);
        sViewsWithIds.put(2131362137, 22);
        sViewsWithIds.put(R.id.nameEditText, 23);
        sViewsWithIds.put(2131362577, 24);
        sViewsWithIds.put(2131361872, 25);
        sViewsWithIds.put(2131362829, 26);
        sViewsWithIds.put(2131362171, 27);
        sViewsWithIds.put(R.id.content_info_layout, 28);
        sViewsWithIds.put(2131362699, 29);
        sViewsWithIds.put(R.id.top_icon_iv, 30);
        sViewsWithIds.put(2131362700, 31);
        sViewsWithIds.put(2131362157, 32);
        sViewsWithIds.put(2131362706, 33);
        sViewsWithIds.put(2131362464, 34);
        sViewsWithIds.put(R.id.slide_bottom_layout, 35);
        sViewsWithIds.put(R.id.btn_divider_view, 36);
        sViewsWithIds.put(2131362077, 37);
    }

    /**
     * Scans root once through mapBindings into an array of 38 views, then passes it to the array
     * constructor; 38 must cover the highest slot used, 37.
     */
    public LocationPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 0x1000 is part of every group mask in executeBindings, so the next pass re-registers all
     * twelve LiveData against the new model. A null model points every slot at null, visibilities
     * and progress fall back to 0, and lists and strings to null. requestRebind schedules the pass
     * instead of binding at once.
     */
    public void setViewModel(@Nullable DroneOrderViewModel ViewModel) {
        this.mListViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Handler for slot 3, which observes getLoadingVisibility; sets 0x8 so the next pass refreshes
     * loadingView. Only fieldId 0, the id LiveData changes arrive with, counts; any other id
     * returns false and schedules nothing.
     */
    public final boolean onTotalCountChanged(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handler for slot 2, which observes getLandsLiveData; sets 0x4 so the land spinner gets new
     * entries.
     */
    public final boolean onLandItemsChanged(MutableLiveData<List<LandItem>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handler for slot 7, which observes getProgressPercent; sets 0x80 so progressBar is updated.
     */
    public final boolean onStatusFlagChanged(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handler for slot 1, which observes getLocationVisibility; sets 0x2 so locationLayout is
     * shown or hidden.
     */
    public final boolean onSelectedIndexChanged(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. It first reads every LiveData whose group is dirty and re-points that
     * slot's observer. It then writes the read values to views, so a view is touched only when its
     * own bit, 0x1000 or 0x2000 is set.
     */
    @Override
    public void executeBindings() {
        // Taking and zeroing the bits in one locked step means a change that lands during the pass
        // sets a fresh bit and is handled by the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one model; a null model is handled
        // below by registering null and keeping the defaults.
        DroneOrderViewModel viewModel = mListViewModel;
        // Defaults used when the model, a LiveData or its value is missing; 0 equals View.VISIBLE
        // for the visibility values.
        int viewModelProductVisibilityGetValueInt = 0;
        int viewModelLocationVisibilityGetValueInt = 0;
        List viewModelLandItemsGetValue = null;
        int viewModelLoadingVisibilityGetValueInt = 0;
        List viewModelDistrictsLiveDataGetValue = null;
        int viewModelAreaVisibilityGetValueInt = 0;
        List viewModelProvincesLiveDataGetValue = null;
        int viewModelProgressPercentGetValueInt = 0;
        List viewModelCitiesLiveDataGetValue = null;
        int viewModelContentVisibilityGetValueInt = 0;
        String viewModelTitleGetValue = null;
        String viewModelHintGetValue = null;

        // 0x3fff covers all fourteen bits, so this gate skips the reads only when nothing is
        // dirty; the write checks below repeat the same masks.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Each mask is one slot bit plus 0x1000 and 0x2000. For example, 0x1000 after
            // setViewModel passes all twelve checks, while 0x100 from a cities change passes only
            // the 0x3100 check.
            if ((dirtyFlags & 0x3001L) != 0) {
                    LiveData<Integer> viewModelProductVisibility = null;
                    if (viewModel != null) {
                        viewModelProductVisibility = viewModel.getProductVisibility();
                    }
                    // Swaps the LiveData observed in slot 0 for this one and drops the old source,
                    // so later changes come back through onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelProductVisibility);
                    // safeUnbox turns a missing Integer into 0, so an unset visibility LiveData
                    // leaves its view visible.
                    viewModelProductVisibilityGetValueInt = ViewDataBinding.safeUnbox(viewModelProductVisibility != null ? viewModelProductVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                    LiveData<Integer> viewModelLocationVisibility = null;
                    if (viewModel != null) {
                        viewModelLocationVisibility = viewModel.getLocationVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelLocationVisibility);
                    viewModelLocationVisibilityGetValueInt = ViewDataBinding.safeUnbox(viewModelLocationVisibility != null ? viewModelLocationVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                    LiveData<List<LandItem>> viewModelLandItems = null;
                    if (viewModel != null) {
                        viewModelLandItems = viewModel.getLandsLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelLandItems);
                    // A null LiveData leaves the list null, and that null is what the spinner
                    // receives below.
                    if (viewModelLandItems != null) {
                        viewModelLandItemsGetValue = viewModelLandItems.getValue();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                    LiveData<Integer> viewModelLoadingVisibility = null;
                    if (viewModel != null) {
                        viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelLoadingVisibility);
                    viewModelLoadingVisibilityGetValueInt = ViewDataBinding.safeUnbox(viewModelLoadingVisibility != null ? viewModelLoadingVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                    LiveData<List<LocationItem>> viewModelDistrictsLiveData = null;
                    if (viewModel != null) {
                        viewModelDistrictsLiveData = viewModel.getDistrictsLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelDistrictsLiveData);
                    if (viewModelDistrictsLiveData != null) {
                        viewModelDistrictsLiveDataGetValue = viewModelDistrictsLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                    LiveData<Integer> viewModelAreaVisibility = null;
                    if (viewModel != null) {
                        viewModelAreaVisibility = viewModel.getAreaVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelAreaVisibility);
                    viewModelAreaVisibilityGetValueInt = ViewDataBinding.safeUnbox(viewModelAreaVisibility != null ? viewModelAreaVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                    LiveData<List<LocationItem>> viewModelProvincesLiveData = null;
                    if (viewModel != null) {
                        viewModelProvincesLiveData = viewModel.getProvincesLiveData();
                    }
                    updateLiveDataRegistration(6, viewModelProvincesLiveData);
                    if (viewModelProvincesLiveData != null) {
                        viewModelProvincesLiveDataGetValue = viewModelProvincesLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                    LiveData<Integer> viewModelProgressPercent = null;
                    if (viewModel != null) {
                        viewModelProgressPercent = viewModel.getProgressPercent();
                    }
                    updateLiveDataRegistration(7, viewModelProgressPercent);
                    viewModelProgressPercentGetValueInt = ViewDataBinding.safeUnbox(viewModelProgressPercent != null ? viewModelProgressPercent.getValue() : null);
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                    LiveData<List<LocationItem>> viewModelCitiesLiveData = null;
                    if (viewModel != null) {
                        viewModelCitiesLiveData = viewModel.getCitiesLiveData();
                    }
                    updateLiveDataRegistration(8, viewModelCitiesLiveData);
                    if (viewModelCitiesLiveData != null) {
                        viewModelCitiesLiveDataGetValue = viewModelCitiesLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                    LiveData<Integer> viewModelContentVisibility = null;
                    if (viewModel != null) {
                        viewModelContentVisibility = viewModel.getContentVisibility();
                    }
                    updateLiveDataRegistration(9, viewModelContentVisibility);
                    viewModelContentVisibilityGetValueInt = ViewDataBinding.safeUnbox(viewModelContentVisibility != null ? viewModelContentVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                    LiveData<String> viewModelTitle = null;
                    if (viewModel != null) {
                        viewModelTitle = viewModel.getStepLabel();
                    }
                    updateLiveDataRegistration(10, viewModelTitle);
                    if (viewModelTitle != null) {
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                    LiveData<String> viewModelHint = null;
                    if (viewModel != null) {
                        viewModelHint = viewModel.getPhoneLiveData();
                    }
                    updateLiveDataRegistration(11, viewModelHint);
                    if (viewModelHint != null) {
                        viewModelHintGetValue = viewModelHint.getValue();
                    }
            }
        }
        // Spinner entries are replaced only for their own list's bit, so a change in one list does
        // not reset the other spinners.
        if ((dirtyFlags & 0x3100L) != 0) {

            AbsSpinnerBindingAdapter.setEntries(this.city, viewModelCitiesLiveDataGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            AbsSpinnerBindingAdapter.setEntries(this.district, viewModelDistrictsLiveDataGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            AbsSpinnerBindingAdapter.setEntries(this.land, viewModelLandItemsGetValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // listView, loadingView and the three LinearLayouts take the model's Integer directly
            // as a visibility, so those LiveData must hold View.VISIBLE, INVISIBLE or GONE.
            this.listView.setVisibility(viewModelContentVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // The percent is written as is; ProgressBar itself keeps the value within its own
            // range.
            this.progressBar.setProgress(viewModelProgressPercentGetValueInt);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            TextViewBindingAdapter.setText(this.titleTextView, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            this.productLayout.setVisibility(viewModelProductVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            this.areaLayout.setVisibility(viewModelAreaVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.locationLayout.setVisibility(viewModelLocationVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // The slot 11 string from getPhoneLiveData becomes the input's hint, not its text.
            this.inputEditText.setHint(viewModelHintGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            this.loadingView.setVisibility(viewModelLoadingVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            AbsSpinnerBindingAdapter.setEntries(this.province, viewModelProvincesLiveDataGetValue);
        }
    }

    /**
     * Handler for slot 0, which observes getProductVisibility; sets 0x1 so productLayout is shown
     * or hidden.
     */
    public final boolean onCurrentPageChanged(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handler for slot 10, which observes getStepLabel; sets 0x400 so titleTextView gets the new
     * text.
     */
    public final boolean onTitleChanged(LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * True while any bit is set, including the initial -1 and the 0x2000 from invalidateAll, which
     * tells the framework a pass is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x2000 rather than ORing it in: that bit is part of every mask, so keeping the other
     * bits would add nothing to the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Routes a change by registration slot to the handler that sets that slot's bit, with slot n
     * mapping to bit 1 << n; for example, slot 5 (area visibility) maps to 0x20. Returning true
     * tells the base class to schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCurrentPageChanged((LiveData<Integer>) object, fieldId);
            case 1 :
                return onSelectedIndexChanged((LiveData<Integer>) object, fieldId);
            case 2 :
                return onLandItemsChanged((MutableLiveData<List<LandItem>>) object, fieldId);
            case 3 :
                return onTotalCountChanged((LiveData<Integer>) object, fieldId);
            case 4 :
                return onLocationListChanged((MutableLiveData<List<LocationItem>>) object, fieldId);
            case 5 :
                return onProgressCountChanged((LiveData<Integer>) object, fieldId);
            case 6 :
                return onFilteredLocationsChanged((MutableLiveData<List<LocationItem>>) object, fieldId);
            case 7 :
                return onStatusFlagChanged((LiveData<Integer>) object, fieldId);
            case 8 :
                return onNearbyLocationsChanged((MutableLiveData<List<LocationItem>>) object, fieldId);
            case 9 :
                return onVisibleCountChanged((LiveData<Integer>) object, fieldId);
            case 10 :
                return onTitleChanged((LiveData<String>) object, fieldId);
            case 11 :
                return onHintChanged((MutableLiveData<String>) object, fieldId);
            // Slots outside 0 to 11 are ignored and schedule no rebind.
            default :
                return false;
        }
    }

    /**
     * Accepts only variable id 27, the same id setViewModel notifies. The object must be a
     * DroneOrderViewModel or null; any other id reports false so the caller knows the value was
     * not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((DroneOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Receives the mapped views: slots 0 to 12 hold the layout's bound views, and 13 to 37 the
     * id-only views from sViewsWithIds.
     */
    public LocationPanelBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // The 12 passed up is the number of observable slots, matching slots 0 to 11 in
        // onFieldChange; the views follow the parameter order of the parent constructor.
        super(bindingComponent, root, 12
            , (EditText) bindings[25]
            , (AppCompatSeekBar) bindings[19]
            , (View) bindings[36]
            , (AppCompatSpinner) bindings[11]
            , (AppCompatButton) bindings[37]
            , (FrameLayout) bindings[28]
            , (RelativeLayout) bindings[20]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[32]
            , (AppCompatSpinner) bindings[12]
            , (RelativeLayout) bindings[27]
            , (TextView) bindings[21]
            , (AppCompatSpinner) bindings[7]
            , (RecyclerView) bindings[34]
            , (RecyclerView) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextInputEditText) bindings[23]
            , (ImageView) bindings[15]
            , (TextView) bindings[24]
            , (EditText) bindings[8]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[29]
            , (TextView) bindings[31]
            , (TextView) bindings[33]
            , (FrameLayout) bindings[5]
            , (AppCompatSpinner) bindings[10]
            , (TextView) bindings[26]
            , (LinearLayout) bindings[35]
            , (SlidingUpPanelLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (View) bindings[30]
            );
        // Clearing the tags of the bound views removes the markers mapBindings used to find them.
        this.city.setTag(null);
        this.district.setTag(null);
        this.land.setTag(null);
        this.listView.setTag(null);
        this.view.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.titleTextView = (TextView) bindings[2];
        this.titleTextView.setTag(null);
        this.productLayout = (LinearLayout) bindings[3];
        this.productLayout.setTag(null);
        this.areaLayout = (LinearLayout) bindings[6];
        this.areaLayout.setTag(null);
        this.locationLayout = (LinearLayout) bindings[9];
        this.locationLayout.setTag(null);
        this.inputEditText.setTag(null);
        this.loadingView.setTag(null);
        this.province.setTag(null);
        // Ties root to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // The first pass runs with 0x2000 and no model yet, so every slot is registered to null
        // and every view gets its default.
        invalidateAll();
    }

    /**
     * Handler for slot 4, which observes getDistrictsLiveData; sets 0x10 so the district spinner
     * gets new entries.
     */
    public final boolean onLocationListChanged(MutableLiveData<List<LocationItem>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handler for slot 5, which observes getAreaVisibility; sets 0x20 so areaLayout is shown or
     * hidden.
     */
    public final boolean onProgressCountChanged(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handler for slot 11, which observes getPhoneLiveData; sets 0x800 so the hint of
     * inputEditText is rewritten.
     */
    public final boolean onHintChanged(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handler for slot 6, which observes getProvincesLiveData; sets 0x40 so the province spinner
     * gets new entries.
     */
    public final boolean onFilteredLocationsChanged(MutableLiveData<List<LocationItem>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handler for slot 8, which observes getCitiesLiveData; sets 0x100 so the city spinner gets
     * new entries.
     */
    public final boolean onNearbyLocationsChanged(MutableLiveData<List<LocationItem>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handler for slot 9, which observes getContentVisibility; sets 0x200 so listView is shown or
     * hidden.
     */
    public final boolean onVisibleCountChanged(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
}
