/*
 * Binds a JobSubmissionViewModel to a job detail screen inside a SwipeRefreshLayout. Ten LiveData
 * values drive the spinner, the visibility of the content, empty, error and fee views, and the
 * name, location, fee, error and status texts. Each LiveData is registered under a local id whose
 * change ORs one bit into mDirtyFlags; setViewModel adds 0x400 and invalidateAll sets 0x800, and
 * both reach every read. executeBindings takes and clears the bits, re-reads only the affected
 * LiveData, formats fee and status through StatusHelper, then writes the matching views.
 * onItemRefresh, the callback given to the refresh listener, calls refresh on the view model.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.R;

public class ProjectDetailBinding extends HistoryPilotDetailBinding implements app.listener.ItemRefreshListener.ItemRefreshCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These seven views are looked up by resource id into slots 11 to 17; the other slots come
        // from binding tags.
        sViewsWithIds.put(R.id.toolbar_layout, 11);
        sViewsWithIds.put(R.id.cover_image, 12);
        sViewsWithIds.put(R.id.header_layout, 13);
        sViewsWithIds.put(R.id.detail_project_rv, 14);
        sViewsWithIds.put(R.id.error_icon_iv, 15);
        sViewsWithIds.put(R.id.error_title_tv, 16);
        sViewsWithIds.put(R.id.error_title, 17);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView contentScroll;
    @NonNull
    public final android.widget.RelativeLayout emptyContainer;
    @NonNull
    public final android.widget.FrameLayout errorContainer;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Built once in the constructor and installed on the refresh layout only when the
     * full-invalidation bit 0x800 is set.
     */
    @Nullable
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;

    public ProjectDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: slot 0 is the root RelativeLayout, slot 1 the SwipeRefreshLayout, and slots 11
        // to 17 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ProjectDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of local observable ids, 0 to 9, that onFieldChange dispatches on. The
        // remaining arguments are superclass view fields taken from their slots.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            );
        // Clears the binding tag on each tagged view after lookup.
        this.errorMessageView.setTag(null);
        this.feeView.setTag(null);
        this.locationView.setTag(null);
        this.nameView.setTag(null);
        this.pilotFeeView.setTag(null);
        // Views declared in this class rather than the superclass are read from slots 0, 10, 2 and
        // 8 here.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorContainer = (android.widget.FrameLayout) bindings[10];
        this.errorContainer.setTag(null);
        this.contentScroll = (androidx.core.widget.NestedScrollView) bindings[2];
        this.contentScroll.setTag(null);
        this.emptyContainer = (android.widget.RelativeLayout) bindings[8];
        this.emptyContainer.setTag(null);
        this.statusView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        refreshListener = new app.listener.ItemRefreshListener(this, 1);
        // Set before invalidateAll so the first bind, which carries 0x800, finds the listener to
        // install.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x800 is in every mask below, so the next pass re-reads
                // all ten LiveData and installs the refresh listener again.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the only accepted variable id and the one reported by notifyPropertyChanged; other
        // ids return false.
        if (27 == variableId) {
            setViewModel((app.ui.jobsubmission.detail.JobSubmissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.ui.jobsubmission.detail.JobSubmissionViewModel ViewModel) {
        // The view model itself is not registered; only the LiveData it returns are observed.
        // 0x400 is in every read mask, so the next pass re-reads all of them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings: 0
        // loading, 1 emptyVisibility, 2 loadingVisibility, 3 pilotFee, 4 errorMessage, 5 jobName,
        // 6 status, 7 contentVisibility, 8 location, 9 feeVisibility. Each case sets bit 1 << id.
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshingLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeErrorLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeTitleLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemLiveData((androidx.lifecycle.MutableLiveData<java.lang.Object>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeIndexLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelEmpty((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 is the loading LiveData; its change sets bit 0x1, which feeds only the refreshing
     * state.
     */
    public final boolean onChangeRefreshingLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RefreshingLiveData, int fieldId) {
        // fieldId 0 is the id a registered LiveData reports on a value change. Any other id sets
        // nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> CountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeErrorLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> TitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemLiveData(androidx.lifecycle.MutableLiveData<java.lang.Object> ItemLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIndexLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> IndexLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 covers id 9, the feeVisibility LiveData, which drives both fee views.
     */
    public final boolean onChangeViewModelEmpty(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEmpty, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the bits out under the lock lets a change that lands during this pass set a
            // new bit and schedule another pass, instead of being lost.
            mDirtyFlags = 0;
        }
        app.ui.jobsubmission.detail.JobSubmissionViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelLoading = null;
        boolean refreshingLiveDataGetValue = false;
        androidx.lifecycle.LiveData viewModelEmptyVisibility = null;
        int viewModelIndex_r2 = 0;
        androidx.lifecycle.LiveData viewModelLoadingVisibility = null;
        int viewModelLoadingVisibilityGetValue_r2 = 0;
        androidx.lifecycle.LiveData viewModelPilotFee = null;
        java.lang.String viewModelPilotFeeApplyStatusHelperFormatLocalCurrencyViewModelPilotFee = null;
        androidx.lifecycle.LiveData viewModelErrorMessage = null;
        java.lang.Object errorLiveDataGetValue = null;
        androidx.lifecycle.LiveData viewModelJobName = null;
        java.lang.String viewModelJobNameGetValue = null;
        androidx.lifecycle.LiveData viewModelStatus = null;
        java.lang.String viewModelStatusGetValue = null;
        java.lang.String viewModelStatusApplyStatusHelperGetStatusLabelViewModelStatusRootContext = null;
        android.graphics.drawable.Drawable stringExtraStatusHelperGetStatusBackgroundViewModelStatusRootConte = null;
        int stringExtraStatusHelperGetStatusTextColorViewModelStatusRootContexta = 0;
        androidx.lifecycle.LiveData viewModelContentVisibility = null;
        int viewModelContentVisibilityGetValue = 0;
        androidx.lifecycle.LiveData viewModelDescriptionLiveData = null;
        java.lang.String viewModelDescription = null;
        androidx.lifecycle.LiveData viewModelFeeVisibilityLiveData = null;
        int viewModelFeeVisibility = 0;

        // 0xfff is every bit this binding uses. Each block below tests its own bit plus 0xc00, the
        // view model and full-invalidation bits.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Registering each time, even with a null view model, keeps id 0 pointed at
                    // the current loading LiveData or clears it.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // read safeUnbox(viewModel.loading.value)
                    refreshingLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? (java.lang.Boolean) viewModelLoading.getValue() : null);
            }


            // Example: after emptyVisibility changes, flags are 0x2. 0x2 & 0xc02 is nonzero and
            // every other block's mask gives zero, so only contentScroll's visibility is
            // rewritten.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyVisibility
                        viewModelEmptyVisibility = viewModel.getEmptyVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelEmptyVisibility);


                    // read safeUnbox(viewModel.emptyVisibility.value)
                    viewModelIndex_r2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyVisibility != null ? (java.lang.Integer) viewModelEmptyVisibility.getValue() : null);
            }


            // safeUnbox turns a missing view model or a null value into 0, which is View.VISIBLE.
            // So with no view model, the scroll content, empty and error containers are all shown.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingVisibility
                        viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelLoadingVisibility);


                    // read safeUnbox(viewModel.loadingVisibility.value)
                    viewModelLoadingVisibilityGetValue_r2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingVisibility != null ? (java.lang.Integer) viewModelLoadingVisibility.getValue() : null);
            }


            // The fee string, possibly null, goes through StatusHelper.formatLocalCurrency with
            // the root view's context before it reaches feeView.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pilotFee
                        viewModelPilotFee = viewModel.getPilotFee();
                    }
                    updateLiveDataRegistration(3, viewModelPilotFee);


                    // read StatusHelper.formatLocalCurrency(viewModel.pilotFee.value, getRoot().getContext())
                    viewModelPilotFeeApplyStatusHelperFormatLocalCurrencyViewModelPilotFee = app.utils.status.StatusHelper.formatLocalCurrency(viewModelPilotFee != null ? (java.lang.String) viewModelPilotFee.getValue() : null, getRoot().getContext());
            }


            // The error value is kept as a plain Object and handed unchanged to
            // BindingAdapters.setErrorMessage. A null LiveData leaves it null.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(4, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.value
                        errorLiveDataGetValue = viewModelErrorMessage.getValue();
                    }
            }


            // Job name feeds nameView; a null LiveData or value leaves the text null.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.jobName
                        viewModelJobName = viewModel.getJobName();
                    }
                    updateLiveDataRegistration(5, viewModelJobName);


                    if (viewModelJobName != null) {
                        // read viewModel.jobName.value
                        viewModelJobNameGetValue = (java.lang.String) viewModelJobName.getValue();
                    }
            }


            // Label, background and text colour all derive from the same status string and are
            // recomputed together.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateLiveDataRegistration(6, viewModelStatus);


                    // A null status LiveData still reaches the three StatusHelper calls, with a
                    // null status string.
                    if (viewModelStatus != null) {
                        // read viewModel.status.value
                        viewModelStatusGetValue = (java.lang.String) viewModelStatus.getValue();
                    }


                    // read StatusHelper.getStatusLabel(viewModel.status.value, getRoot().getContext())
                    viewModelStatusApplyStatusHelperGetStatusLabelViewModelStatusRootContext = app.utils.status.StatusHelper.getStatusLabel(viewModelStatusGetValue, getRoot().getContext());
                    // read StatusHelper.getStatusBackground(viewModel.status.value, getRoot().getContext())
                    stringExtraStatusHelperGetStatusBackgroundViewModelStatusRootConte = app.utils.status.StatusHelper.getStatusBackground(viewModelStatusGetValue, getRoot().getContext());
                    // read StatusHelper.getStatusTextColor(viewModel.status.value, getRoot().getContext())
                    stringExtraStatusHelperGetStatusTextColorViewModelStatusRootContexta = app.utils.status.StatusHelper.getStatusTextColor(viewModelStatusGetValue, getRoot().getContext());
            }


            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibility
                        viewModelContentVisibility = viewModel.getContentVisibility();
                    }
                    updateLiveDataRegistration(7, viewModelContentVisibility);


                    // read safeUnbox(viewModel.contentVisibility.value)
                    viewModelContentVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibility != null ? (java.lang.Integer) viewModelContentVisibility.getValue() : null);
            }


            // Location text comes from getLocation and is observed under id 8, bit 0x100.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescriptionLiveData = viewModel.getLocation();
                    }
                    updateLiveDataRegistration(8, viewModelDescriptionLiveData);


                    if (viewModelDescriptionLiveData != null) {
                        // read viewModel.description.value
                        viewModelDescription = (java.lang.String) viewModelDescriptionLiveData.getValue();
                    }
            }


            // feeVisibility is observed under id 9; the one int is applied to both feeView and
            // pilotFeeView.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feeVisibility
                        viewModelFeeVisibilityLiveData = viewModel.getFeeVisibility();
                    }
                    updateLiveDataRegistration(9, viewModelFeeVisibilityLiveData);


                    // read safeUnbox(viewModel.feeVisibility.value)
                    viewModelFeeVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFeeVisibilityLiveData != null ? (java.lang.Integer) viewModelFeeVisibilityLiveData.getValue() : null);
            }
        }
        // View writes reuse the masks of the reads that produced their values, so each view is
        // touched only when its input was recomputed.
        if ((dirtyFlags & 0xc10L) != 0) {


            app.adapter.BindingAdapters.setErrorMessage(this.errorMessageView, errorLiveDataGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeView, viewModelPilotFeeApplyStatusHelperFormatLocalCurrencyViewModelPilotFee);
        }
        // Both fee views get the same visibility value in the same block, so they appear and
        // disappear together.
        if ((dirtyFlags & 0xe00L) != 0) {


            this.feeView.setVisibility(viewModelFeeVisibility);
            this.pilotFeeView.setVisibility(viewModelFeeVisibility);
        }
        if ((dirtyFlags & 0xd00L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationView, viewModelDescription);
        }
        if ((dirtyFlags & 0xc20L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelJobNameGetValue);
        }
        // contentScroll follows emptyVisibility, observed under id 1 (bit 0x2).
        if ((dirtyFlags & 0xc02L) != 0) {


            this.contentScroll.setVisibility(viewModelIndex_r2);
        }
        if ((dirtyFlags & 0xc40L) != 0) {


            // Background, text and colour are written in one block, so the status view's label and
            // style change in the same pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.statusView, stringExtraStatusHelperGetStatusBackgroundViewModelStatusRootConte);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, viewModelStatusApplyStatusHelperGetStatusLabelViewModelStatusRootContext);
            app.util.ViewBindings.bindTextColor(this.statusView, stringExtraStatusHelperGetStatusTextColorViewModelStatusRootContexta);
        }
        // emptyContainer follows contentVisibility, observed under id 7 (bit 0x80).
        if ((dirtyFlags & 0xc80L) != 0) {


            this.emptyContainer.setVisibility(viewModelContentVisibilityGetValue);
        }
        // errorContainer follows loadingVisibility, observed under id 2 (bit 0x4).
        if ((dirtyFlags & 0xc04L) != 0) {


            this.errorContainer.setVisibility(viewModelLoadingVisibilityGetValue_r2);
        }
        // Mask 0x800 alone: the listener is only set on a full invalidation, not when the view
        // model changes.
        if ((dirtyFlags & 0x800L) != 0) {


            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
        // With no view model or a null loading value, safeUnbox gives false and the spinner stops.
        if ((dirtyFlags & 0xc01L) != 0) {


            this.refreshLayout.setRefreshing(refreshingLiveDataGetValue);
        }
    }
    /**
     * Callback for the ItemRefreshListener built with source id 1. sourceId is not read, and
     * nothing happens when no view model is set.
     */
    @Override
    public final void onItemRefresh(int sourceId) {
        // localize variables for thread safety
        app.ui.jobsubmission.detail.JobSubmissionViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Reading mViewModel once keeps the null check and the refresh call on the same object,
        // even if setViewModel runs on another thread in between.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.refresh();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
