/*
 * Declares the typed handle for a product list screen with a toolbar, filter bar, list,
 * empty-state text, progress bar and action button. The constructor passes the binding component,
 * root and local field count to ViewDataBinding and keeps the views this class exposes as final
 * fields. A ProductListViewModel sits in a bindable field, and a concrete subclass implements
 * setContentState to bind it.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.melsato.productlist.ProductListViewModel;

public abstract class ListWithToolbarBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout filterBar;

    /**
     * Bindable so observers learn of replacements; assigned through the subclass's
     * setContentState.
     */
    @Bindable
    public ProductListViewModel contentState;

    public ListWithToolbarBinding(Object bindingComponent, View root, int localFieldCount,
        RelativeLayout rootLayout, TextView emptyText, LinearLayout filterBar, TextView headerText,
        ProgressBar progressBar, RecyclerView recyclerView, AppCompatButton actionButton, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.filterBar = filterBar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }

    /**
     * Nullable per the annotation; how the list, empty text and progress views react is up to the
     * subclass.
     */
    public abstract void setContentState(@Nullable ProductListViewModel contentState);
}
