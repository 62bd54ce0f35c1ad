/*
 * Declares the typed handle for a claimed-points history list. The constructor passes the binding
 * component, root and local field count to ViewDataBinding, then keeps the list, swipe-to-refresh
 * container, empty-state text, progress bar and retry button as final fields. A
 * ClaimPointHistoryViewModel sits in a bindable field, and a concrete subclass binds it through
 * setViewModel.
 */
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

import app.viewmodel.ClaimPointHistoryViewModel;

public abstract class ActivityListClaimPointHistoryBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatButton retryButton;

    /**
     * Bindable so listeners can be told when it is replaced; assigned by the subclass's
     * setViewModel.
     */
    @Bindable
    public ClaimPointHistoryViewModel viewModel;

    public ActivityListClaimPointHistoryBinding(Object bindingComponent, View root, int localFieldCount,
    RelativeLayout rootLayout, TextView emptyText, RecyclerView recyclerView, ProgressBar progressBar,
    AppCompatButton retryButton, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Nullable per the annotation; the implementing subclass decides how a null or new view model
     * is reflected in the views.
     */
    public abstract void setViewModel(@Nullable ClaimPointHistoryViewModel viewModel);
}
