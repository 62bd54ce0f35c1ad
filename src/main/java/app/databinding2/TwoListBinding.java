/*
 * Base binding for a layout with two recycler views, each in its own linear-layout container,
 * bound to a RecentSearchViewModel. The constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding and keeps the four views as final fields. A concrete
 * subclass implements setModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.RecentSearchViewModel;

public abstract class TwoListBinding extends ViewDataBinding {
    /**
     * Bindable view model that a concrete subclass receives through setModel.
     */
    @Bindable
    public RecentSearchViewModel model;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final LinearLayout firstContainer;
    @NonNull
    public final LinearLayout secondContainer;

    public TwoListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView firstList, RecyclerView secondList, LinearLayout firstContainer, LinearLayout secondContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }

    public abstract void setModel(@Nullable RecentSearchViewModel model);
}
