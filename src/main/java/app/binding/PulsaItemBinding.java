package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ppob.skuitem.SkuItemViewModel;

/** Views of item_list_pulsa, one product (SKU) row, and the SkuItemViewModel they bind. */
public abstract class PulsaItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final View overlayView;
    @Bindable
    protected SkuItemViewModel mViewModel;

    protected PulsaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, TextView nameText, TextView descriptionText, TextView statusText,
            TextView priceText, View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
        this.priceText = priceText;
        this.overlayView = overlayView;
    }

    @Nullable
    public SkuItemViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable SkuItemViewModel viewModel);
}
