/*
 * Binds a ProjectDetailViewModel's LiveData values onto the project detail layout. Twelve LiveData
 * slots each own one bit of mDirtyFlags, with 0x1000 for the view model and 0x2000 for
 * invalidate-all. Change callbacks, setViewModel and invalidateAll only set bits and ask for a
 * rebind. executeBindings later takes and clears the bits under the lock. It re-reads each value
 * whose own bit, or either high bit, is set, re-registers that slot's LiveData, and then writes
 * the values into views, so bits set between passes merge into one update.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BindingAdapters;
import app.util.ViewBindings;
import app.utils.status.StatusHelper;

import com.dallarel.android.view.drone.job.detail.ProjectDetailViewModel;
import com.onesignal.R;

public class ActivityProjectDetailBindingImpl extends ProjectDetailBindingBase {

    /**
     * No included layouts, so mapBindings has only plain views to place into the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 13 to 22 of the bindings array; those views carry no binding
     * expressions and are located by id, while slots 0 to 12 come from the views the layout tags
     * for binding.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(com.dallarel.android.R.id.header_layout, 14);
        sViewsWithIds.put(com.dallarel.android.R.id.status_layout, 15);
        sViewsWithIds.put(com.dallarel.android.R.id.job_name_tv, 16);
        sViewsWithIds.put(com.dallarel.android.R.id.media_rv, 17);
        sViewsWithIds.put(com.dallarel.android.R.id.detail_project_rv, 18);
        sViewsWithIds.put(com.dallarel.android.R.id.bottom_layout, 19);
        sViewsWithIds.put(com.dallarel.android.R.id.error_icon_iv, 20);
        sViewsWithIds.put(com.dallarel.android.R.id.error_title_tv, 21);
        sViewsWithIds.put(com.dallarel.android.R.id.error_button, 22);
    }
    /**
     * Bits 0x1 to 0x800 stand for LiveData slots 0 to 11, 0x1000 for the view model and 0x2000 for
     * invalidate-all. Starting at -1 makes every bit pending until the constructor's invalidateAll
     * narrows it to 0x2000. The 0x3fff guard in executeBindings covers all fourteen bits.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final RelativeLayout statusLayout;
    @NonNull
    public final RelativeLayout errorLayout;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final TextView titleView;

    /**
     * Allocates a 23-entry bindings array, matching indices 0 to 22 used by the casts below, then
     * delegates to the three-argument constructor.
     */
    public ActivityProjectDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 12 tells the base class how many observable slots to keep, matching localFieldId 0 to 11
     * in onFieldChange. Each index is cast to a fixed widget type, so the argument order must line
     * up with the base constructor's parameters.
     */
    public ActivityProjectDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12,
        (LinearLayout) bindings[19], (TextView) bindings[8]
        , (TextView) bindings[9], (RecyclerView) bindings[18]
        , (TextView) bindings[22], (TextView) bindings[12]
        , (ImageView) bindings[20], (TextView) bindings[21]
        , (TextView) bindings[4], (RelativeLayout) bindings[14]
        , (TextView) bindings[6], (TextView) bindings[16]
        , (TextView) bindings[5], (FrameLayout) bindings[7]
        , (RecyclerView) bindings[17], (TextView) bindings[3]
        , (FrameLayout) bindings[15], (Toolbar) bindings[13]
        );
        // Clears the lookup tags now that each view is held in a field; the root is tagged
        // separately by setRootTag so the binding can be found from it.
        this.applyBtn.setTag(null);
        this.csBtn.setTag(null);
        this.errorMessageText.setTag(null);
        this.pilotFeeLabel.setTag(null);
        this.addressText.setTag(null);
        this.feeTv.setTag(null);
        this.mainLayout = (RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.statusLayout = (RelativeLayout) bindings[1];
        this.statusLayout.setTag(null);
        this.errorLayout = (RelativeLayout) bindings[10];
        this.errorLayout.setTag(null);
        this.emptyLayout = (RelativeLayout) bindings[11];
        this.emptyLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.imagesLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Only schedules the first full bind; no view is written until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x2000 alone is enough, because every read mask and write mask
        // in executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 27 is the one this binding pairs with its view model, as notifyPropertyChanged(27) in
        // setViewModel shows. Any other id returns false and the object is ignored. A non-null
        // object of another type under id 27 fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((ProjectDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProjectDetailViewModel ViewModel) {
        // Sets bit 0x1000, which is part of all twelve read masks. The next executeBindings
        // therefore re-reads every LiveData from the new model and re-registers each slot. A null
        // model unregisters all of them and unboxes each visibility to 0.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // and each slot maps to the bit that gates the same read there. For example, slot 0 is
        // getContentVisibility with bit 0x1, slot 5 is getStatus with 0x20, and slot 11 is
        // getPilotFeeVisibility with 0x800. The handler method names differ from the getter names;
        // the bit is what links them.
        switch (localFieldId) {
            case 0 :
                return onJobStatusChanged((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onJobCountChanged((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onMediaCountChanged((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onErrorChanged((MutableLiveData<Object>) object, fieldId);
            case 4 :
                return onDetailVisibilityChanged((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onJobNameChanged((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onHeaderChanged((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onFooterChanged((MutableLiveData<Integer>) object, fieldId);
            case 8 :
                return onListChanged((MutableLiveData<Integer>) object, fieldId);
            case 9 :
                return onErrorTitleChanged((MutableLiveData<Integer>) object, fieldId);
            case 10 :
                return onDescriptionChanged((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onButtonChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, the whole-value change a LiveData reports. It
     * sets its slot's bit and returns true so the base class requests a rebind; any other fieldId
     * is ignored.
     */
    public final boolean onJobStatusChanged(MutableLiveData<Integer> ProjectDetailViewModeljobStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onJobCountChanged(MutableLiveData<Integer> ProjectDetailViewModeljobCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMediaCountChanged(MutableLiveData<Integer> ProjectDetailViewModelmediaCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onErrorChanged(MutableLiveData<Object> ProjectDetailViewModelerror, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDetailVisibilityChanged(MutableLiveData<Integer> ProjectDetailViewModeldetailVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onJobNameChanged(MutableLiveData<String> ProjectDetailViewModeljobName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHeaderChanged(MutableLiveData<Integer> ProjectDetailViewModelheader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFooterChanged(MutableLiveData<Integer> ProjectDetailViewModelfooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onListChanged(MutableLiveData<Integer> ProjectDetailViewModellist, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 (getAddressText) uses 0x400 and slot 9 below uses 0x200; the bit follows the slot
     * number, not the order the methods appear in.
     */
    public final boolean onDescriptionChanged(MutableLiveData<String> ProjectDetailViewModeldescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onButtonChanged(MutableLiveData<Integer> ProjectDetailViewModelbutton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onErrorTitleChanged(MutableLiveData<Integer> ProjectDetailViewModelerrorTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear happen under the lock, so a change that arrives while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when a read block is skipped. Each write below is gated by the same
        // mask as its read, so a skipped default never reaches a view.
        int viewModelContentVisibilityGetValue = 0;
        int viewModelLoadingVisibilityGetValue = 0;
        int viewModelImagesVisibilityGetValue = 0;
        Object viewModelErrorGetValue = null;
        int viewModelPremiumRatingVisibilityGetValue = 0;
        int viewModelErrorVisibilityGetValue = 0;
        String stringStatusGetValue = null;
        String intStatusGetValue = null;
        String viewModelAddressTextGetValue = null;
        int viewModelNoRatingVisibilityGetValue = 0;
        Drawable stringStatusGetValueViewRootContext = null;
        int stringStatusGetValueViewRootContext2 = 0;
        int viewModelReviewVisibilityGetValue = 0;
        int viewModelRatingVisibilityGetValue = 0;
        int viewModelPilotFeeVisibilityGetValue = 0;
        ProjectDetailViewModel viewModel = this.viewModel;
        // Each block tests its own bit together with 0x3000 (view model or invalidate-all).
        // Example: a change on slot 2 sets 0x4, and 0x4 & 0x3004 is nonzero, so only the
        // images-visibility read and the imagesLayout write run. Meanwhile 0x4 & 0x3001 is zero,
        // so the content read is skipped.
        if ((dirtyFlags & 0x3fffL) != 0) {


            if ((dirtyFlags & 0x3001L) != 0) {
                    // read viewModel.contentVisibility.getValue()
                    LiveData<Integer> viewModelContentVisibility = viewModel != null ? viewModel.getContentVisibility() : null;
                    // Points slot 0 at the current LiveData and drops the observer on any previous
                    // one; a null argument only unregisters. Later changes return through
                    // onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelContentVisibility);
                    // safeUnbox turns a missing model or an unset value into 0, which as a
                    // visibility is View.VISIBLE.
                    viewModelContentVisibilityGetValue = safeUnbox(viewModelContentVisibility != null ? viewModelContentVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                    // read viewModel.loadingVisibility.getValue()
                    LiveData<Integer> viewModelLoadingVisibility = viewModel != null ? viewModel.getLoadingVisibility() : null;
                    updateLiveDataRegistration(1, viewModelLoadingVisibility);
                    viewModelLoadingVisibilityGetValue = safeUnbox(viewModelLoadingVisibility != null ? viewModelLoadingVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                    // read viewModel.imagesVisibility.getValue()
                    LiveData<Integer> viewModelImagesVisibility = viewModel != null ? viewModel.getImagesVisibility() : null;
                    updateLiveDataRegistration(2, viewModelImagesVisibility);
                    viewModelImagesVisibilityGetValue = safeUnbox(viewModelImagesVisibility != null ? viewModelImagesVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                    // read viewModel.error.getValue()
                    LiveData<?> viewModelError = viewModel != null ? viewModel.getErrorMessage() : null;
                    updateLiveDataRegistration(3, viewModelError);
                    // The error value stays an untyped Object and is handed to
                    // BindingAdapters.setErrorMessage as it is.
                    viewModelErrorGetValue = viewModelError != null ? viewModelError.getValue() : null;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                    // read viewModel.reviewVisibility.getValue()
                    LiveData<Integer> viewModelReviewVisibility = viewModel != null ? viewModel.getReviewVisibility() : null;
                    updateLiveDataRegistration(4, viewModelReviewVisibility);
                    viewModelReviewVisibilityGetValue = safeUnbox(viewModelReviewVisibility != null ? viewModelReviewVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                        // read viewModel.status.getValue()
                        LiveData<String> viewModelStatus = viewModel != null ? viewModel.getStatus() : null;
                        updateLiveDataRegistration(5, viewModelStatus);
                        // All three StatusHelper lookups use this one string and the root view's
                        // Context, so label, background and text colour always change together; a
                        // null status is passed to them unchanged.
                        stringStatusGetValue = viewModelStatus != null ? viewModelStatus.getValue() : null;

                        // read StatusHelper.getStatusLabel(viewModel.status.getValue(), getRoot().getContext())
                        intStatusGetValue = StatusHelper.getStatusLabel(stringStatusGetValue, getRoot().getContext());
                        // read StatusHelper.getStatusBackground(viewModel.status.getValue(), getRoot().getContext())
                        stringStatusGetValueViewRootContext = StatusHelper.getStatusBackground(stringStatusGetValue, getRoot().getContext());
                        // read StatusHelper.getStatusTextColor(viewModel.status.getValue(), getRoot().getContext())
                        stringStatusGetValueViewRootContext2 = StatusHelper.getStatusTextColor(stringStatusGetValue, getRoot().getContext());
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                    // read viewModel.premiumRatingVisibility.getValue()
                    LiveData<Integer> viewModelPremiumRatingVisibility = viewModel != null ? viewModel.getPremiumRatingVisibility() : null;
                    updateLiveDataRegistration(6, viewModelPremiumRatingVisibility);
                    viewModelPremiumRatingVisibilityGetValue = safeUnbox(viewModelPremiumRatingVisibility != null ? viewModelPremiumRatingVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                    // read viewModel.errorVisibility.getValue()
                    LiveData<Integer> viewModelErrorVisibility = viewModel != null ? viewModel.getErrorVisibility() : null;
                    updateLiveDataRegistration(7, viewModelErrorVisibility);
                    viewModelErrorVisibilityGetValue = safeUnbox(viewModelErrorVisibility != null ? viewModelErrorVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                    // read viewModel.noRatingVisibility.getValue()
                    LiveData<Integer> viewModelNoRatingVisibility = viewModel != null ? viewModel.getNoRatingVisibility() : null;
                    updateLiveDataRegistration(8, viewModelNoRatingVisibility);
                    viewModelNoRatingVisibilityGetValue = safeUnbox(viewModelNoRatingVisibility != null ? viewModelNoRatingVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                    // read viewModel.ratingVisibility.getValue()
                    LiveData<Integer> viewModelRatingVisibility = viewModel != null ? viewModel.getRatingVisibility() : null;
                    updateLiveDataRegistration(9, viewModelRatingVisibility);
                    viewModelRatingVisibilityGetValue = safeUnbox(viewModelRatingVisibility != null ? viewModelRatingVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                    // read viewModel.addressText.getValue()
                    LiveData<String> viewModelAddressText = viewModel != null ? viewModel.getAddressText() : null;
                    updateLiveDataRegistration(10, viewModelAddressText);
                    // No unboxing here, so a null address reaches TextViewBindingAdapter.setText
                    // as null.
                    viewModelAddressTextGetValue = viewModelAddressText != null ? viewModelAddressText.getValue() : null;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                    // read viewModel.pilotFeeVisibility.getValue()
                    LiveData<Integer> viewModelPilotFeeVisibility = viewModel != null ? viewModel.getPilotFeeVisibility() : null;
                    updateLiveDataRegistration(11, viewModelPilotFeeVisibility);
                    viewModelPilotFeeVisibilityGetValue = safeUnbox(viewModelPilotFeeVisibility != null ? viewModelPilotFeeVisibility.getValue() : null);
            }
        }
        // Writes start here, pairing each view with a slot. applyBtn takes getNoRatingVisibility
        // from slot 8, and csBtn below takes getReviewVisibility from slot 4.
        if ((dirtyFlags & 0x3100L) != 0) {

            this.applyBtn.setVisibility(viewModelNoRatingVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            this.csBtn.setVisibility(viewModelReviewVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            BindingAdapters.setErrorMessage(this.errorMessageText, viewModelErrorGetValue);
        }
        // One value drives both views, so the pilot fee label and the fee text always share a
        // visibility.
        if ((dirtyFlags & 0x3800L) != 0) {

            this.pilotFeeLabel.setVisibility(viewModelPilotFeeVisibilityGetValue);
            this.feeTv.setVisibility(viewModelPilotFeeVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            TextViewBindingAdapter.setText(this.addressText, viewModelAddressTextGetValue);
        }
        // Views pair with slots here as well: statusLayout takes getContentVisibility, errorLayout
        // takes getLoadingVisibility, and emptyLayout takes getErrorVisibility.
        if ((dirtyFlags & 0x3001L) != 0) {

            this.statusLayout.setVisibility(viewModelContentVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.errorLayout.setVisibility(viewModelLoadingVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.emptyLayout.setVisibility(viewModelErrorVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // titleView's visibility comes from getPremiumRatingVisibility in slot 6.
            this.titleView.setVisibility(viewModelPremiumRatingVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.imagesLayout.setVisibility(viewModelImagesVisibilityGetValue);
        }
        // statusText is written under two masks. 0x3020 sets its background, label and colour from
        // the status, and 0x3200 below sets its visibility from getRatingVisibility; on a full
        // rebind both run, visibility last.
        if ((dirtyFlags & 0x3020L) != 0) {

            ViewBindingAdapter.setBackground(this.statusText, stringStatusGetValueViewRootContext);
            TextViewBindingAdapter.setText(this.statusText, intStatusGetValue);
            ViewBindings.bindTextColor(this.statusText, stringStatusGetValueViewRootContext2);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            this.statusText.setVisibility(viewModelRatingVisibilityGetValue);
        }
    }
}
