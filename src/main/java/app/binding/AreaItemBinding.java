package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.checkout.AreaItemViewModel;

/** Binding of item_alamatpengiriman_area: one area row bound to an AreaItemViewModel. */
public abstract class AreaItemBinding extends ViewDataBinding {
    @Bindable
    public AreaItemViewModel viewModel;

    public AreaItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable AreaItemViewModel viewModel);

    @Nullable
    public AreaItemViewModel getViewModel() {
        return viewModel;
    }
}
