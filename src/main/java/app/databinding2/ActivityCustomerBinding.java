/*
 * Declares the typed handle for a customer list screen. The constructor passes the binding
 * component, root and local field count to ViewDataBinding, then stores the located views as final
 * fields for direct access: a search input, a swipe-to-refresh list, an empty-state text, a
 * progress bar and a retry button. The CustomerViewModel lives in a bindable field, and a concrete
 * subclass implements setListViewModel to push it into the layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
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

import app.customer.ui.CustomerViewModel;

public abstract class ActivityCustomerBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatButton retryButton;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @Bindable
    public CustomerViewModel listViewModel;

    public ActivityCustomerBinding(Object bindingComponent, View root, int localFieldCount,
    RelativeLayout rootLayout, TextView emptyText, RecyclerView recyclerView, ProgressBar progressBar,
    AppCompatButton retryButton, EditText searchInput, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.searchInput = searchInput;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Accepts null, as the annotation allows; how the new view model reaches the views and when
     * rebinding happens is up to the implementing subclass.
     */
    public abstract void setListViewModel(@Nullable CustomerViewModel listViewModel);
}
