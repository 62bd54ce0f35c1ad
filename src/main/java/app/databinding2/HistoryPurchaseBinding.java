/*
 * Fills a purchase-detail screen from the LiveData values of a HistoryPurchaseViewModel and drives
 * an included BottomDetailTransactionBinding held as bottomLayout. Each of the fifteen observed
 * slots (fourteen LiveData values plus the included binding) owns one bit in mDirtyFlags, and
 * onFieldChange sets that bit. executeBindings snapshots the flags, rereads only the values whose
 * bit is set and pushes them into text, visibility, icon and status styling. It then hands values
 * to bottomLayout before running that binding. Replacing the view model sets bit 0x8000 and
 * invalidateAll sets 0x10000, and either one reruns every block; priceText gets a listener built
 * on this binding's onItemClick, which calls retry on the view model.
 */
package app.databinding2;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.adapter.BindingAdapters;
import app.listener.ItemClickListener;
import app.util.ViewBindings;
import app.utils.status.StatusHelper;

import com.dallarel.android.R;
import com.dallarel.android.view.drone.history.detail.HistoryPurchaseViewModel;

/**
 * Implements ItemClickCallback so that this binding itself can be passed to the ItemClickListener
 * created in the constructor.
 */
public class HistoryPurchaseBinding extends PurchaseDetailBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 is the size of the bindings array; the single included layout sits inside the root
        // view (index 0) and its binding lands at index 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0,
                new String[] {"layout_bottom_detail_transaction"},
                new int[] {18},
                new int[] {R.layout.layout_bottom_detail_transaction});
        // Views that have ids but no expressions are mapped into indices 19 to 23 and handed to
        // the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 19);
        sViewsWithIds.put(2131362074, 20);
        sViewsWithIds.put(R.id.header_layout, 21);
        sViewsWithIds.put(R.id.error_icon_iv, 22);
        sViewsWithIds.put(R.id.error_title_tv, 23);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Built in the constructor with this binding and id 1, and attached to priceText only on
     * passes where bit 0x10000 is set.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // views
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.RelativeLayout mboundView14;
    @NonNull
    public final android.widget.RelativeLayout mboundView15;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    public HistoryPurchaseBinding(
            @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final android.view.View root) {
        // The 24 must match the array size declared in sIncludes so that indices 18 to 23 exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public HistoryPurchaseBinding(
            @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final android.view.View root,
            @NonNull final Object[] bindings) {
        // 15 is the number of observed slots and matches cases 0 to 14 in onFieldChange. The casts
        // fix which array entry each superclass view field receives, so their order must follow
        // the superclass constructor's parameters.
        super(bindingComponent, root, 15
                , (app.databinding2.BottomDetailTransactionBinding) bindings[18]
                , (android.widget.ImageView) bindings[20]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[19]
        );
        // Clears the tags that were used to locate these superclass views during mapping, and the
        // mboundView fields below get the same treatment.
        this.contentLayout.setTag(null);
        this.sectionView.setTag(null);
        this.priceText.setTag(null);
        this.photoView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.statusText.setTag(null);
        this.errorLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // Sets bit 0x10000, so the first pass binds every view and attaches mCallback1. It also
        // marks bottomLayout for a full rebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned, not ORed, because 0x10000 lies in every block mask below,
                // so all other bits are redundant until the pass runs.
                mDirtyFlags = 0x10000L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work that only the included binding holds, because its flags are
        // not part of mDirtyFlags.
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns only the block masked 0x18004, which rereads getLoadingVisibility and sets
     * the visibility of mboundView14. As with every handler here, only field id 0 marks the value
     * dirty and any other id returns false.
     */
    public final boolean onChangeProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reruns the block that reads getDateTime into mboundView12.
     */
    public final boolean onChangeAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 appears in no block mask in executeBindings, so on its own it rereads nothing; the
     * included binding refreshes its own values through executeBindingsOn at the end of each pass.
     */
    public final boolean onChangeIncludedLayout(app.databinding2.BottomDetailTransactionBinding IncludedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes both mboundView3 and mboundView8 from getProductName.
     */
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the visibility of errorLayout.
     */
    public final boolean onChangeErrorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 rereads getActionVisibility and passes its value to bottomLayout.setCount.
     */
    public final boolean onChangeProgressValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 rereads getResource and passes its current value to bottomLayout.setResource.
     */
    public final boolean onChangeOrder(androidx.lifecycle.LiveData<com.dallarel.core.data.state.Resource<com.dallarel.core.data.entity.drone.DroneOrderData>> ViewModelOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 drives the visibility of contentLayout from getContentVisibility.
     */
    public final boolean onChangeHeaderVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHeaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 sets mboundView6 from getReason.
     */
    public final boolean onChangeFooterText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFooterText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 sets mboundView2 from getCode.
     */
    public final boolean onChangeDetailText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDetailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 recomputes the background, text and text color of statusText, all from the one
     * status string.
     */
    public final boolean onChangeStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 sets the visibility of both sectionView and mboundView13 from
     * getDetailVisibility.
     */
    public final boolean onChangeSectionVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSectionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 rebinds the icon of photoView.
     */
    public final boolean onChangeIcon(androidx.lifecycle.MutableLiveData<java.lang.Object> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the visibility of mboundView15 from getReasonVisibility.
     */
    public final boolean onChangeBadgeVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBadgeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reformats the getPrice value into mboundView10, mboundView9 and mboundView4.
     */
    public final boolean onChangeTimestamp(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTimestamp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The slot number is the one passed to updateLiveDataRegistration in executeBindings, and each
     * slot n maps to bit 1 << n; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeIncludedLayout((app.databinding2.BottomDetailTransactionBinding) object, fieldId);
            case 2 :
                return onChangeProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeTimestamp((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeErrorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeOrder((androidx.lifecycle.LiveData<com.dallarel.core.data.state.Resource<com.dallarel.core.data.entity.drone.DroneOrderData>>) object, fieldId);
            case 6 :
                return onChangeAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeIcon((androidx.lifecycle.MutableLiveData<java.lang.Object>) object, fieldId);
            case 8 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeBadgeVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeFooterText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeDetailText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeProgressValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeSectionVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Forwarded so that the included binding observes its LiveData with the same lifecycle owner
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 27 exists in this layout; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 27 is the id of the viewModel variable
        if (27 == variableId) {
            setViewModel((HistoryPurchaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No slot is registered for the view model object itself. Bit 0x8000 makes the next pass
     * reread and re-register all fourteen LiveData values from the new model.
     */
    @Override
    public void setViewModel(@Nullable HistoryPurchaseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change during the pass sets a fresh
        // bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object viewModelIconGetValue = null;
        java.lang.String viewModelAmountGetValue = null;
        int viewModelSectionVisibilityValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFooterText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStatus = null;
        java.lang.String viewModelStatusGetValue = null;
        int viewModelProgressVisibilityValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelHeaderVisibility = null;
        int viewModelHeaderVisibilityValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgressVisibility = null;
        java.lang.String statusTextViewModelStatusGetValueAmountTextContext = null;
        // The model is read once, so one model is used for the whole pass even if setViewModel
        // runs concurrently.
        HistoryPurchaseViewModel viewModel = this.viewModel;
        int viewModelErrorVisibilityValue = 0;
        java.lang.String viewModelTitleGetValue = null;
        android.graphics.drawable.Drawable statusDrawableViewModelStatusGetValueAmountTextContext = null;
        int statusColorViewModelStatusGetValueAmountTextContext = 0;
        androidx.lifecycle.LiveData<java.lang.Object> viewModelIcon = null;
        com.dallarel.core.data.state.Resource<com.dallarel.core.data.entity.drone.DroneOrderData> viewModelOrderGetValue = null;
        java.lang.String viewModelDetailTextGetValue = null;
        androidx.lifecycle.LiveData<com.dallarel.core.data.state.Resource<com.dallarel.core.data.entity.drone.DroneOrderData>> viewModelOrder = null;
        java.lang.Integer viewModelProgressValueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSectionVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTimestamp = null;
        int viewModelTimestampGetValue = 0;
        java.lang.String viewModelTimestampGetValueAmountTextContextGetString = null;
        java.lang.String viewModelTimestampGetValueString = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgressValue = null;
        int viewModelBadgeVisibilityValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBadgeVisibility = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDetailText = null;
        java.lang.String viewModelFooterTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelErrorVisibility = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAmount1 = null;

        // 0x1fffd covers every bit except 0x2, so a pass caused only by the included layout skips
        // all reads.
        if ((dirtyFlags & 0x1fffdL) != 0) {


            // Each block mask is 0x18000 plus its own bit, as in 0x18001. A new view model
            // (0x8000) or invalidateAll (0x10000) reruns every block, while a single LiveData
            // change reruns just its own block.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerVisibility
                        viewModelHeaderVisibility = viewModel.getContentVisibility();
                    }
                    // Registering on every run moves the observer onto the LiveData of the current
                    // model. With a null model the LiveData stays null, the slot is unregistered
                    // and the unboxed int stays 0.
                    updateLiveDataRegistration(0, viewModelHeaderVisibility);


                    // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing
                    // value leaves contentLayout shown.
                    if (viewModelHeaderVisibility != null) {
                        // read viewModel.headerVisibility.getValue()
                        viewModelHeaderVisibilityValue = ViewDataBinding.safeUnbox(viewModelHeaderVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.getLoadingVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelProgressVisibility);


                    if (viewModelProgressVisibility != null) {
                        // read viewModel.progressVisibility.getValue()
                        viewModelProgressVisibilityValue = ViewDataBinding.safeUnbox(viewModelProgressVisibility.getValue());
                    }
            }
            // One int from getPrice feeds two formatters: formatAmount, called with the root
            // context, goes to two text views, and formatNumber goes to a third. A null value
            // unboxes to 0, and 0 is still formatted.
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timestamp
                        viewModelTimestamp = viewModel.getPrice();
                    }
                    updateLiveDataRegistration(3, viewModelTimestamp);


                    if (viewModelTimestamp != null) {
                        // read viewModel.timestamp.getValue()
                        viewModelTimestampGetValue = ViewDataBinding.safeUnbox(viewModelTimestamp.getValue());
                    }


                    // read StatusHelper.formatAmount(viewModelTimestampGetValue, getRoot().getContext())
                    viewModelTimestampGetValueAmountTextContextGetString = StatusHelper.formatAmount(viewModelTimestampGetValue, getRoot().getContext());
                    // read StatusHelper.formatNumber(viewModelTimestampGetValue)
                    viewModelTimestampGetValueString = StatusHelper.formatNumber(viewModelTimestampGetValue);
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorVisibility
                        viewModelErrorVisibility = viewModel.getErrorVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelErrorVisibility);


                    if (viewModelErrorVisibility != null) {
                        // read viewModel.errorVisibility.getValue()
                        viewModelErrorVisibilityValue = ViewDataBinding.safeUnbox(viewModelErrorVisibility.getValue());
                    }
            }
            // The Resource value is not unboxed, so null passes straight to
            // bottomLayout.setResource.
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.order
                        viewModelOrder = viewModel.getResource();
                    }
                    updateLiveDataRegistration(5, viewModelOrder);


                    if (viewModelOrder != null) {
                        // read viewModel.order.getValue()
                        viewModelOrderGetValue = viewModelOrder.getValue();
                    }


            }
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount1 = viewModel.getDateTime();
                    }
                    updateLiveDataRegistration(6, viewModelAmount1);


                    if (viewModelAmount1 != null) {
                        // read viewModel.amount.getValue()
                        viewModelAmountGetValue = viewModelAmount1.getValue();
                    }
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();
                    }
                    updateLiveDataRegistration(7, viewModelIcon);


                    if (viewModelIcon != null) {
                        // read viewModel.icon.getValue()
                        viewModelIconGetValue = viewModelIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getProductName();
                    }
                    updateLiveDataRegistration(8, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // All three StatusHelper calls run with the same status string, including when that
            // string is null because the model or its value is missing.
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateLiveDataRegistration(9, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.getValue()
                        viewModelStatusGetValue = viewModelStatus.getValue();
                    }


                    // read StatusHelper.getStatusDrawable(viewModelStatusGetValue, getRoot().getContext())
                    statusDrawableViewModelStatusGetValueAmountTextContext = StatusHelper.getStatusDrawable(viewModelStatusGetValue, getRoot().getContext());
                    // read StatusHelper.getStatusColor(viewModelStatusGetValue, getRoot().getContext())
                    statusColorViewModelStatusGetValueAmountTextContext = StatusHelper.getStatusColor(viewModelStatusGetValue, getRoot().getContext());
                    // read StatusHelper.getStatusText(viewModelStatusGetValue, getRoot().getContext())
                    statusTextViewModelStatusGetValueAmountTextContext = StatusHelper.getStatusText(viewModelStatusGetValue, getRoot().getContext());
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.badgeVisibility
                        viewModelBadgeVisibility = viewModel.getReasonVisibility();
                    }
                    updateLiveDataRegistration(10, viewModelBadgeVisibility);


                    if (viewModelBadgeVisibility != null) {
                        // read viewModel.badgeVisibility.getValue()
                        viewModelBadgeVisibilityValue = ViewDataBinding.safeUnbox(viewModelBadgeVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.footerText
                        viewModelFooterText = viewModel.getReason();
                    }
                    updateLiveDataRegistration(11, viewModelFooterText);


                    if (viewModelFooterText != null) {
                        // read viewModel.footerText.getValue()
                        viewModelFooterTextGetValue = viewModelFooterText.getValue();
                    }
            }
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detailText
                        viewModelDetailText = viewModel.getCode();
                    }
                    updateLiveDataRegistration(12, viewModelDetailText);


                    if (viewModelDetailText != null) {
                        // read viewModel.detailText.getValue()
                        viewModelDetailTextGetValue = viewModelDetailText.getValue();
                    }
            }
            // The Integer from getActionVisibility stays boxed and is passed to setCount as it is,
            // including null.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressValue
                        viewModelProgressValue = viewModel.getActionVisibility();
                    }
                    updateLiveDataRegistration(13, viewModelProgressValue);


                    if (viewModelProgressValue != null) {
                        // read viewModel.progressValue.getValue()
                        viewModelProgressValueGetValue = viewModelProgressValue.getValue();
                    }
            }
            // This value is used twice after the batch, for sectionView and for mboundView13.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sectionVisibility
                        viewModelSectionVisibility = viewModel.getDetailVisibility();
                    }
                    updateLiveDataRegistration(14, viewModelSectionVisibility);


                    if (viewModelSectionVisibility != null) {
                        // read viewModel.sectionVisibility.getValue()
                        viewModelSectionVisibilityValue = ViewDataBinding.safeUnbox(viewModelSectionVisibility.getValue());
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x1a000L) != 0) {

            // Values are pushed into the included binding before executeBindingsOn below, so that
            // run binds this pass's values.
            this.bottomLayout.setCount(viewModelProgressValueGetValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            this.bottomLayout.setResource(viewModelOrderGetValue);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            this.contentLayout.setVisibility(viewModelHeaderVisibilityValue);
        }
        // A single visibility value shows or hides both views together.
        if ((dirtyFlags & 0x1c000L) != 0) {

            this.sectionView.setVisibility(viewModelSectionVisibilityValue);
            this.mboundView13.setVisibility(viewModelSectionVisibilityValue);
        }
        // Only invalidateAll sets 0x10000, so the click listener is attached on the first pass and
        // after each full invalidation, not on data changes.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.priceText.setOnClickListener(mCallback1);
        }
        // The icon is an untyped Object and is handed as it is to BindingAdapters.bindIcon.
        if ((dirtyFlags & 0x18080L) != 0) {

            BindingAdapters.bindIcon(this.photoView, viewModelIconGetValue);
        }
        // mboundView10 and mboundView9 show the same formatted amount string, and mboundView4
        // shows the plain number.
        if ((dirtyFlags & 0x18008L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, viewModelTimestampGetValueAmountTextContextGetString);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelTimestampGetValueString);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelTimestampGetValueAmountTextContextGetString);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView12, viewModelAmountGetValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            this.mboundView14.setVisibility(viewModelProgressVisibilityValue);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            this.mboundView15.setVisibility(viewModelBadgeVisibilityValue);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelDetailTextGetValue);
        }
        // One title read feeds two text views.
        if ((dirtyFlags & 0x18100L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGetValue);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, viewModelFooterTextGetValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            ViewBindingAdapter.setBackground(this.statusText, statusDrawableViewModelStatusGetValueAmountTextContext);
            TextViewBindingAdapter.setText(this.statusText, statusTextViewModelStatusGetValueAmountTextContext);
            ViewBindings.bindTextColor(this.statusText, statusColorViewModelStatusGetValueAmountTextContext);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            this.errorLayout.setVisibility(viewModelErrorVisibilityValue);
        }
        // The included binding's pending bindings run last, after setCount and setResource above.
        executeBindingsOn(bottomLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        HistoryPurchaseViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The field is copied to a local and null-checked once, so retry runs on the same model
        // that was checked. Position and view are ignored, and with no model the click does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.retry();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headerVisibility
        flag 1 (0x2L): bottomLayout
        flag 2 (0x4L): viewModel.progressVisibility
        flag 3 (0x8L): viewModel.timestamp
        flag 4 (0x10L): viewModel.errorVisibility
        flag 5 (0x20L): viewModel.order
        flag 6 (0x40L): viewModel.amount
        flag 7 (0x80L): viewModel.icon
        flag 8 (0x100L): viewModel.title
        flag 9 (0x200L): viewModel.status
        flag 10 (0x400L): viewModel.badgeVisibility
        flag 11 (0x800L): viewModel.footerText
        flag 12 (0x1000L): viewModel.detailText
        flag 13 (0x2000L): viewModel.progressValue
        flag 14 (0x4000L): viewModel.sectionVisibility
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
