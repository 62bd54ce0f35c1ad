package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cart.view.CompletionListener;
import app.drone.history.DroneHistoryViewModel;

/**
 * Base for a pull-to-refresh list. It has two bindable values: a CompletionListener state and a
 * DroneHistoryViewModel.
 */
public abstract class FragmentHistoryDroneBinding extends ViewDataBinding {
    @Bindable
    public CompletionListener state;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    protected DroneHistoryViewModel viewModel;

    public FragmentHistoryDroneBinding(Object obj, View view, int i, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
        this.refreshLayout = swipeRefreshLayout;
    }

    /**
     * Only the view model gets an abstract setter here. The state field has no setter in this
     * class.
     */
    public abstract void setViewModel(@Nullable DroneHistoryViewModel droneHistoryViewModel);

    @Nullable
    public DroneHistoryViewModel getViewModel() {
        return viewModel;
    }
}
