package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.topup.history2.TopUpHistoryViewModel;

/**
 * Binding of activity_topup: the balance, the top-up buttons and the top-up history with its
 * loading, error and empty states, bound to a TopUpHistoryViewModel. ActivityTopupBindingImpl is the
 * layout's implementation.
 */
public abstract class ActivityTopupBinding extends ViewDataBinding {
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView emptyHint;
    @NonNull
    public final LinearLayout errorView;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @Bindable
    public TopUpHistoryViewModel viewModel;

    public ActivityTopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView balanceText, TextView emptyHint, LinearLayout errorView,
                                ProgressBar loadingView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceText = balanceText;
        this.emptyHint = emptyHint;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(@Nullable TopUpHistoryViewModel viewModel);

    @Nullable
    public TopUpHistoryViewModel getViewModel() {
        return viewModel;
    }
}
