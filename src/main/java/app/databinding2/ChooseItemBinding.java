package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.customer.ui.ChooseItemViewModel;

/** The item picker of activity_choose_item: its list and its view model. */
public abstract class ChooseItemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;
    @Bindable
    protected ChooseItemViewModel mViewModel;

    protected ChooseItemBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }

    public abstract void setViewModel(@Nullable ChooseItemViewModel viewModel);

    @Nullable
    public ChooseItemViewModel getViewModel() {
        return mViewModel;
    }
}
