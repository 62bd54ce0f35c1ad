/*
 * Binds a job history screen to a JobHistoryViewModel. It observes the view model's submission and
 * refreshing LiveData, shows the job list only when the submission status is SUCCESS, hands the
 * same submission resource to an included empty-screen binding, and drives the swipe-refresh
 * spinner. Setters and LiveData callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later snapshots those bits, updates just the views whose masks match, and then
 * runs the included binding. The empty screen's retry listener is a PositionCallbackTask built
 * with this binding as its callback, and onItemSelected forwards to whichever CompletionListener
 * is current.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallarel.android.R;
import com.dallarel.core.data.entity.drone.JobSubmission;
import com.dallarel.core.data.state.Resource;
import com.dallarel.core.data.state.Status;

import app.adapter.BindingAdapters;
import app.cart.view.CompletionListener;
import app.listener.PositionCallbackTask;
import app.ui.jobhistory.JobHistoryViewModel;

public class JobSubmissionBinding extends FragmentHistoryJobBinding implements PositionCallbackTask.PositionCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray INCLUDED_IDS = null;

    static {
        // The include sits inside binding index 1 (rootLayout) and its binding lands at index 3,
        // which the constructor reads back as emptyScreen.
        INCLUDED_LAYOUTS.setIncludes(1,
                new String[]{"empty_screen_layout"},
                new int[]{3},
                new int[]{R.layout.empty_screen_layout});
    }
    @Nullable
    public final EmptyScreenBinding emptyScreen;
    @NonNull
    public final FrameLayout rootLayout;
    @Nullable
    public final CompletionListener positionCallback;
    // one bit per observed value that needs to be bound again
    public long dirtyFlags = -1L;

    public JobSubmissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 refresh layout, 1 root FrameLayout, 2 job list, 3 included empty screen;
        // mapBindings fills them from the inflated view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, INCLUDED_IDS));
    }

    public JobSubmissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up matches the two observed slots, local ids 0 (submission) and 1
        // (refreshing), which onFieldChange dispatches on.
        super(bindingComponent, root, 2, (RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[0]);
        this.jobList.setTag(null);
        this.rootLayout = (FrameLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.emptyScreen = (EmptyScreenBinding) bindings[3];
        // Registered as a contained binding; invalidateAll, hasPendingBindings, setLifecycleOwner
        // and executeBindings below also forward to it explicitly.
        setContainedBinding(this.emptyScreen);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // The task is created with this binding as its PositionCallback and slot 1, and
        // executeBindings installs it as the empty screen's retry listener.
        positionCallback = new PositionCallbackTask(this, 1);
        // Marks everything dirty so the first executeBindings fills every view, including the
        // one-time empty-screen setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit and every view mask in executeBindings (0x25, 0x26,
            // 0x20) contains it, so assigning it alone is enough to rebind all views.
            dirtyFlags = 0x20L;
        }
        emptyScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any own bit is set or the included empty screen still has work of its
            // own.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids fall through and return false, telling the caller this layout has
        // no such variable.
        if (14 == variableId) {
            setResource((Resource) variable);
        } else if (27 == variableId) {
            setViewModel((JobHistoryViewModel) variable);
        } else if (16 == variableId) {
            setCompletionListener((CompletionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Nothing is stored or marked dirty here; the empty screen's resource comes from the view
     * model's submission LiveData in executeBindings.
     */
    public void setResource(@Nullable Resource resource) {

    }

    @Override
    public void setViewModel(@Nullable JobHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in both 0x25 and 0x26, so a new view model makes executeBindings re-read
            // and re-register both of its LiveData values.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setCompletionListener(@Nullable CompletionListener completionListener) {
        this.completionListener = completionListener;
        synchronized (this) {
            // No branch of executeBindings tests 0x10; onItemSelected reads the field when it
            // runs, so the new listener applies to the next call.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onItemSelected(int position) {
        // Copied to a local so a concurrent setCompletionListener(null) between the null check and
        // the call cannot null out the reference being used.
        CompletionListener completionListener = this.completionListener;
        if (completionListener != null) {
            completionListener.onComplete();
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        emptyScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateLiveDataRegistration slots in executeBindings: 0 for the
        // submission LiveData, 1 for refreshing; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeSubmission((LiveData<Resource<JobSubmission>>) object, fieldId);
            case 1:
                return onChangeRefreshing((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSubmission(LiveData<Resource<JobSubmission>> LiveDataSubmission, int fieldId) {
        // Only the whole-value notification (fieldId 0) marks bit 0x1, which executeBindings
        // reaches through mask 0x25.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRefreshing(MutableLiveData<Boolean> MutableLiveDataRefreshing, int fieldId) {
        // Bit 0x2 is reached only through mask 0x26, so a refreshing change updates just the
        // spinner.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Boolean viewModelRefresh = null;
        boolean submissionSucceeded = false;
        Status SubmissionResourceStatus = null;
        Resource<JobSubmission> viewModelSubmissionValue = null;
        boolean refreshInt = false;
        synchronized (this) {
            // Snapshot and clear under the lock: changes that arrive during the pass set fresh
            // bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        JobHistoryViewModel viewModel = this.viewModel;

        // Example: after setViewModel dirtyFlags is 0x4, which matches both 0x25 and 0x26, so both
        // LiveData are read; a lone refreshing change (0x2) matches only 0x26.
        if ((dirtyFlags & 0x27L) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                LiveData<Resource<JobSubmission>> viewModelSubmission = viewModel != null ? viewModel.getSubmission() : null;
                // Re-registering slot 0 moves observation to the current view model's LiveData, or
                // stops it when that LiveData is null.
                updateLiveDataRegistration(0, viewModelSubmission);
                viewModelSubmissionValue = viewModelSubmission != null ? viewModelSubmission.getValue() : null;
                SubmissionResourceStatus = viewModelSubmissionValue != null ? viewModelSubmissionValue.getStatus() : null;
                // A null view model, LiveData, value or status all leave this false.
                submissionSucceeded = SubmissionResourceStatus == Status.SUCCESS;
            }
            if ((dirtyFlags & 0x26L) != 0) {
                LiveData<Boolean> viewModelRefresh1 = viewModel != null ? viewModel.getRefreshing() : null;
                updateLiveDataRegistration(1, viewModelRefresh1);
                viewModelRefresh = viewModelRefresh1 != null ? viewModelRefresh1.getValue() : null;
                // safeUnbox turns a null Boolean into false, so the spinner stops when there is no
                // value.
                refreshInt = ViewDataBinding.safeUnbox(viewModelRefresh);
            }
        }

        if ((dirtyFlags & 0x25L) != 0) {
            // The list's visibility and the empty screen's resource are updated together from the
            // same submission value.
            BindingAdapters.setVisibleGone(this.jobList, submissionSucceeded);
            this.emptyScreen.setResource(viewModelSubmissionValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full refresh (0x20): these values never come from observed data, so
            // setting them once after invalidateAll is enough.
            this.emptyScreen.setLoading(false);
            this.emptyScreen.setRetryListener(positionCallback);
            this.emptyScreen.setImage(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.ic_es_drone));
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.refreshLayout.setRefreshing(refreshInt);
        }
        // Runs on every pass, after the values above are pushed in, so the included binding
        // applies them.
        ViewDataBinding.executeBindingsOn(emptyScreen);
    }

}
