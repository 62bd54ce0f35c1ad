package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.AreaListViewModel;

/** Binding of activity_areaselect: the area list bound to an AreaListViewModel. */
public abstract class AreaSelectBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public AreaListViewModel viewModel;

    public AreaSelectBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable AreaListViewModel viewModel);

    @Nullable
    public AreaListViewModel getViewModel() {
        return viewModel;
    }
}
