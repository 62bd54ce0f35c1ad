package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.balance.history.BalanceHistoryViewModel;

/**
 * Binding of activity_balance_mutation: a list with its loading, empty and error states, bound to
 * a BalanceHistoryViewModel. RetryStateBinding is the layout's implementation.
 */
public abstract class StateBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout emptyView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ImageView errorIconIv;
    @NonNull
    public final RelativeLayout errorView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView errorTitleTv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final TextView retryLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @Bindable
    public BalanceHistoryViewModel viewModel;

    public StateBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                            RelativeLayout emptyView, TextView emptyText, ImageView errorIconIv,
                            RelativeLayout errorView, TextView messageText, TextView errorTitleTv,
                            RecyclerView recyclerView, ProgressBar loadingView, TextView retryLayout,
                            SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.emptyText = emptyText;
        this.errorIconIv = errorIconIv;
        this.errorView = errorView;
        this.messageText = messageText;
        this.errorTitleTv = errorTitleTv;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.retryLayout = retryLayout;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable BalanceHistoryViewModel viewModel);

    @Nullable
    public BalanceHistoryViewModel getViewModel() {
        return viewModel;
    }
}
