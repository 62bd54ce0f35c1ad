package app.client.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.AttributeViewModel;

/**
 * Binding of item_create_attributes_product as its caller sees it: one product variation, its name
 * from an AttributeViewModel and the list of its options.
 */
public abstract class ProductVariationBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected AttributeViewModel mViewModel;

    protected ProductVariationBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @Nullable
    public AttributeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable AttributeViewModel viewModel);
}
