package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.customer.ui.SalesOrderViewModel;

/** The sale to confirm of activity_sales_confirmation: its order list and its view model. */
public abstract class SalesConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected SalesOrderViewModel mViewModel;

    protected SalesConfirmationBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable SalesOrderViewModel viewModel);

    @Nullable
    public SalesOrderViewModel getViewModel() {
        return mViewModel;
    }
}
