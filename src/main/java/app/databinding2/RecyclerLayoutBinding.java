/*
 * Base binding for a list screen bound to a CategoryListViewModel. It has a recycler view inside a
 * content layout, a title, and a footer layout holding a submit button. The constructor forwards
 * the binding component, root and observed-field count to ViewDataBinding and keeps all five views
 * as final fields. The abstract setModel is where a concrete subclass receives the model.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.detail.CategoryListViewModel;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
    /**
     * Bindable view model; assigning it is left to the concrete setModel.
     */
    @Bindable
    public CategoryListViewModel model;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final AppCompatButton submitButton;

    public RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, RelativeLayout contentLayout, TextView titleText, RelativeLayout footerLayout, AppCompatButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.submitButton = submitButton;
    }

    public abstract void setModel(@Nullable CategoryListViewModel model);
}
