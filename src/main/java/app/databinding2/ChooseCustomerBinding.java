package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.customer.ui.CustomerListViewModel;

/** The customer picker of activity_choose_customer: its list and its view model. */
public abstract class ChooseCustomerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected CustomerListViewModel mViewModel;

    protected ChooseCustomerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable CustomerListViewModel viewModel);

    @Nullable
    public CustomerListViewModel getViewModel() {
        return mViewModel;
    }
}
