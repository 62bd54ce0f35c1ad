package app.databinding2;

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
import com.dallarel.core.data.state.Resource;
import com.dallarel.core.data.state.Status;

import app.adapter.BindingAdapters;
import app.cart.view.CompletionListener;
import app.drone.history.DroneHistoryViewModel;

/**
 * Binds fragment_history_drone: the order list shows on a successful result, the included empty
 * screen shows the result's error, the refresh spinner follows isRefreshing. Bits: 0x1 result,
 * 0x2 isRefreshing, 0x4 view model, 0x8 state, 0x10 full rebind.
 */
public class FragmentHistoryDroneBindingImpl extends FragmentHistoryDroneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    static {
        sIncludes.setIncludes(1, new String[]{"empty_screen_layout"}, new int[]{3},
                new int[]{R.layout.empty_screen_layout});
    }

    @NonNull
    public final FrameLayout emptyContainer;
    @Nullable
    public final EmptyScreenBinding emptyScreen;
    public long mDirtyFlags = -1L;

    public FragmentHistoryDroneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentHistoryDroneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[0]);
        this.recyclerView.setTag(null);
        this.emptyContainer = (FrameLayout) bindings[1];
        this.emptyContainer.setTag(null);
        this.emptyScreen = (EmptyScreenBinding) bindings[3];
        setContainedBinding(this.emptyScreen);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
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
        return emptyScreen.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (27 == variableId) {
            setViewModel((DroneHistoryViewModel) variable);
        } else if (28 == variableId) {
            setState((CompletionListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable DroneHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setState(@Nullable CompletionListener state) {
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DroneHistoryViewModel viewModel = this.viewModel;
        Resource result = null;
        boolean success = false;
        boolean refreshing = false;
        if ((dirtyFlags & 0x15L) != 0) {
            LiveData<? extends Resource> resultLiveData = viewModel != null ? viewModel.getResult() : null;
            updateLiveDataRegistration(0, resultLiveData);
            result = resultLiveData != null ? resultLiveData.getValue() : null;
            success = result != null && result.getStatus() == Status.SUCCESS;
        }
        if ((dirtyFlags & 0x16L) != 0) {
            MutableLiveData<Boolean> refreshingLiveData = viewModel != null ? viewModel.isRefreshing() : null;
            updateLiveDataRegistration(1, refreshingLiveData);
            refreshing = safeUnbox(refreshingLiveData != null ? refreshingLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.setVisibleGone(this.recyclerView, success);
            this.emptyScreen.setResource(result);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.emptyScreen.setRetryListener(state);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.emptyScreen.setLoading(false);
            this.emptyScreen.setImage(getDrawableFromResource(getRoot(), R.drawable.ic_es_drone));
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        executeBindingsOn(emptyScreen);
    }
}
