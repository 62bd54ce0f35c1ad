package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CartItemViewModel;

/**
 * Binding of item_cart_product: a cart row with its check box, image, texts and the minus and plus
 * buttons, bound to a CartItemViewModel.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView minusButton;
    @NonNull
    public final ImageView plusButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView quantityView;
    @NonNull
    public final TextView variantView;
    @NonNull
    public final CheckBox checkBox;

    @Bindable
    public CartItemViewModel viewModel;

    public ItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView minusButton,
            ImageView plusButton, ImageView iconView, TextView titleView, TextView priceView,
            TextView quantityView, TextView variantView, CheckBox checkBox) {
        super(bindingComponent, root, localFieldCount);
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.priceView = priceView;
        this.quantityView = quantityView;
        this.variantView = variantView;
        this.checkBox = checkBox;
    }

    public abstract void setViewModel(@Nullable CartItemViewModel viewModel);

    @Nullable
    public CartItemViewModel getViewModel() {
        return viewModel;
    }
}
