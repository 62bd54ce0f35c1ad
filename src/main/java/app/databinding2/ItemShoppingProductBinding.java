package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ProductListViewModel;

/**
 * Exposes only the list view; the ConstraintLayout argument is accepted but not kept.
 */
public abstract class ItemShoppingProductBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Subclasses apply the view model; null is allowed.
     */
    public abstract void setViewModel(@Nullable ProductListViewModel productlistviewmodel);

    public ItemShoppingProductBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }
}
