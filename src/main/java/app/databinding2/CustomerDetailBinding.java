package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.customer.ui.CustomerItemViewModel;

/** The customer detail of activity_detail_customer and its view model. */
public abstract class CustomerDetailBinding extends ViewDataBinding {
    @Bindable
    protected CustomerItemViewModel mViewModel;

    protected CustomerDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable CustomerItemViewModel viewModel);

    @Nullable
    public CustomerItemViewModel getViewModel() {
        return mViewModel;
    }
}
