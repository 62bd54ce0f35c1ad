package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ClaimPointItemViewModel;

/** A claim row of item_list_iconclaimpoint and its view model. */
public abstract class ClaimPointItemBinding extends ViewDataBinding {
    @Bindable
    protected ClaimPointItemViewModel mViewModel;

    protected ClaimPointItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable ClaimPointItemViewModel viewModel);

    @Nullable
    public ClaimPointItemViewModel getViewModel() {
        return mViewModel;
    }
}
