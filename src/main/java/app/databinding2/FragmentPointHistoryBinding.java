package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.PointHistoryViewModel;

/** The views and view model of fragment_point_history, as PointHistoryBinding binds them. */
public abstract class FragmentPointHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout emptyContainer;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final AppCompatButton retryButton;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    protected PointHistoryViewModel viewModel;

    protected FragmentPointHistoryBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout emptyContainer, TextView emptyText, RecyclerView listView,
            ProgressBar loadingView, AppCompatButton retryButton, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emptyContainer = emptyContainer;
        this.emptyText = emptyText;
        this.listView = listView;
        this.loadingView = loadingView;
        this.retryButton = retryButton;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable PointHistoryViewModel viewModel);

    @Nullable
    public PointHistoryViewModel getViewModel() {
        return viewModel;
    }
}
