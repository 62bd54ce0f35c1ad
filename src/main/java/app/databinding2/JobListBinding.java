/*
 * Binds a job list screen: a JobListViewModel's job LiveData and loading LiveData drive the item
 * list's visibility, the included empty screen's resource and the swipe refresh indicator. Setters
 * and LiveData callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits and touches only the views whose bits are set. Invalidation,
 * pending state, lifecycle owner and execution are all forwarded to the included empty screen
 * binding. Its retry button goes through PositionCallbackTask into onItemSelected, which calls the
 * promo handler.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.dallarel.android.R;
import com.dallarel.core.data.state.Resource;

import app.adapter.BindingAdapters;
import app.cart.view.CompletionListener;
import app.drone.job.list.JobListViewModel;
import app.listener.PositionCallbackTask;

public class JobListBinding extends SwipeRefreshListBinding implements PositionCallbackTask.PositionCallback {
    /**
     * Four binding slots in total. Slot 1 (the empty container) hosts the empty_screen_layout
     * include, and that include's binding lands in slot 3.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(4);

    static {
        INCLUDES.setIncludes(1, new String[]{"empty_screen_layout"}, new int[]{3},
                new int[]{R.layout.empty_screen_layout});
    }

    /**
     * Null, so mapBindings gets no id-to-slot entries and only tagged views fill the four slots.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = null;
    }

    /**
     * Dirty bits: 0x1 means the job LiveData changed, 0x2 the loading LiveData changed, 0x4 the
     * view state was replaced, 0x10 the promo handler was replaced, and 0x20 asks for a full
     * rebind. It starts at -1 (every bit set) until the constructor's invalidateAll narrows it to
     * 0x20.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout emptyContainer;
    @Nullable
    public final EmptyScreenBinding emptyScreen;
    /**
     * Built once in the constructor, but attached to the empty screen only when a full rebind (bit
     * 0x20) runs.
     */
    @Nullable
    public final CompletionListener emptyScreenCallback;

    public JobListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    public JobListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable slots, matching the job (0) and loading (1) cases
        // in onFieldChange. Binding slot 2 is the RecyclerView and slot 0 the SwipeRefreshLayout
        // root.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.itemList.setTag(null);
        this.emptyContainer = (android.widget.FrameLayout) bindings[1];
        this.emptyContainer.setTag(null);
        this.emptyScreen = (EmptyScreenBinding) bindings[3];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.emptyScreen);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // callback with id 1, delivered to onItemSelected
        emptyScreenCallback = new PositionCallbackTask(this, 1);
        // Marks a full rebind so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x20 is in every mask in executeBindings, so this bit
            // alone forces every branch to run.
            mDirtyFlags = 0x20L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        emptyScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included empty screen also counts, since executeBindings drives it
        // through executeBindingsOn.
        if (emptyScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Maps generated variable ids to setters. Any other id returns false, telling the caller
        // the variable does not belong to this layout.
        if (27 == variableId) {
            setViewState((JobListViewModel) variable);
        } else if (14 == variableId) {
            setJobState((Resource) variable);
        } else if (16 == variableId) {
            setPromoHandler((CompletionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable JobListViewModel viewState) {
        this.viewState = viewState;
        synchronized (this) {
            // Bit 0x4 is in both the 0x25 and the 0x26 masks, so a new view state rereads and
            // re-registers both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setJobState(@Nullable Resource jobState) {
    }

    public void setPromoHandler(@Nullable CompletionListener promoHandler) {
        // The handler is stored in the inherited config field, which onItemSelected reads when the
        // empty screen's retry fires.
        this.config = promoHandler;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so LiveData in the included layout is observed against the same
        // lifecycle.
        emptyScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is the job
        // LiveData and 1 the loading LiveData. Returning true tells the framework that a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onJobChanged((androidx.lifecycle.LiveData<Resource<com.dallarel.core.data.entity.drone.Job>>) object, fieldId);
            case 1:
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onJobChanged(androidx.lifecycle.LiveData<Resource<com.dallarel.core.data.entity.drone.Job>> ViewStateGetJobState, int fieldId) {
        // fieldId 0 denotes a change of the whole LiveData value. Any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewStateIsLoading, int fieldId) {
        // Same rule as onJobChanged, but bit 0x2 only reaches the refresh indicator branch.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears it under the lock. Bits set by callbacks during this pass
        // then survive for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallarel.core.data.state.Status jobStateGetStatus = null;
        boolean jobStateStatusSuccess = false;
        JobListViewModel viewState = this.viewState;
        com.dallarel.core.data.state.Resource jobState = null;
        com.dallarel.core.data.state.Resource viewStateGetJobStateGetValueGet = null;
        androidx.lifecycle.LiveData<Resource<com.dallarel.core.data.entity.drone.Job>> viewStateGetJobState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewStateIsLoading = null;
        java.lang.Boolean viewStateIsLoadingGetValue = null;
        boolean jobStateAndroidDatabindingViewDataBindingSafeUnboxViewStateIsLoadingGetValue = false;

        // 0x27 covers every bit that needs a view model read (0x1, 0x2, 0x4, 0x20). A lone 0x10
        // skips all reads.
        if ((dirtyFlags & 0x27L) != 0) {


            // Example: only the job LiveData changed, so the flags are 0x1. 0x1 & 0x25 is nonzero,
            // so this branch runs, while 0x1 & 0x26 is zero, so the loading read and the refresh
            // indicator stay untouched.
            if ((dirtyFlags & 0x25L) != 0) {

                if (viewState != null) {
                    // read viewState.jobState
                    viewStateGetJobState = viewState.getDetail();
                }
                // Called even when the LiveData is null. That drops any earlier observation in
                // slot 0, so an old view model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, viewStateGetJobState);


                if (viewStateGetJobState != null) {
                    // read viewState.jobState.getValue()
                    viewStateGetJobStateGetValueGet = viewStateGetJobState.getValue();
                }


                jobState = viewStateGetJobStateGetValueGet;


                // A null anywhere along viewState, LiveData, value or status leaves the status
                // null. The SUCCESS check then yields false and the list receives false.
                if (viewStateGetJobStateGetValueGet != null) {
                    // read viewState.jobState.getValue().status
                    jobStateGetStatus = viewStateGetJobStateGetValueGet.getStatus();
                }


                // read jobState.status == Status.SUCCESS
                jobStateStatusSuccess = jobStateGetStatus == com.dallarel.core.data.state.Status.SUCCESS;
            }
            if ((dirtyFlags & 0x26L) != 0) {

                if (viewState != null) {
                    // read viewState.loading
                    viewStateIsLoading = viewState.getLoading();
                }
                // Slot 1 follows the same re-registration rule as slot 0, so swapping or clearing
                // the view state moves or drops the loading observation.
                updateLiveDataRegistration(1, viewStateIsLoading);


                // A null LiveData or a null value unboxes to false through safeUnbox, so the
                // refresh indicator turns off rather than throwing.
                if (viewStateIsLoading != null) {
                    // read viewState.loading.getValue()
                    viewStateIsLoadingGetValue = viewStateIsLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewState.loading.getValue())
                jobStateAndroidDatabindingViewDataBindingSafeUnboxViewStateIsLoadingGetValue =
                        androidx.databinding.ViewDataBinding.safeUnbox(viewStateIsLoadingGetValue);
            }
        }

        if ((dirtyFlags & 0x25L) != 0) {

            // List visibility depends only on SUCCESS, while the empty screen receives the raw
            // resource, null included.
            BindingAdapters.setVisibleGone(this.itemList, jobStateStatusSuccess);
            this.emptyScreen.setResource(jobState);
        }
        // Only a full rebind applies this fixed setup; view state or LiveData changes never
        // reapply it.
        if ((dirtyFlags & 0x20L) != 0) {

            this.emptyScreen.setLoading(false);
            this.emptyScreen.setRetryListener(emptyScreenCallback);
            this.emptyScreen.setImage(getDrawableFromResource(getRoot(), R.drawable.ic_es_list_job));
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.refreshLayout.setRefreshing(jobStateAndroidDatabindingViewDataBindingSafeUnboxViewStateIsLoadingGetValue);
        }
        // Runs after the setters above so the include binds with the values just pushed into it.
        executeBindingsOn(emptyScreen);
    }

    @Override
    public final void onItemSelected(int position) {
        CompletionListener callback;
        boolean eNull;

        callback = config;


        eNull = (callback) != (null);
        if (eNull) {

            callback.onComplete();
        }
    }
}
