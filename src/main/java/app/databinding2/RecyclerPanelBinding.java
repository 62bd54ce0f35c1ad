/*
 * Abstract binding for a panel that keeps a RelativeLayout and a RecyclerView and holds a bindable
 * ShippingOptionViewModel. A subclass implements setViewModel, and getViewModel returns the stored
 * field.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.ShippingOptionViewModel;

public abstract class RecyclerPanelBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final RelativeLayout panelLayout;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Bindable
    public ShippingOptionViewModel viewModel;

    /**
     * The panelContainer argument is accepted but not stored, so only panelLayout and recyclerView
     * are reachable as fields.
     */
    public RecyclerPanelBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout panelContainer
        , android.widget.RelativeLayout panelLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.panelLayout = panelLayout;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable ShippingOptionViewModel viewModel);

    @Nullable
    public ShippingOptionViewModel getViewModel() {
        return viewModel;
    }
}
