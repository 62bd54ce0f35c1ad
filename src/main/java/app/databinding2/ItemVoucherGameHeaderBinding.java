package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.VoucherTypeViewModel;

/**
 * Base for a voucher type cell that shows an icon and a label.
 */
public abstract class ItemVoucherGameHeaderBinding extends ViewDataBinding {
    @Bindable
    public VoucherTypeViewModel viewModel;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView textView;

    public ItemVoucherGameHeaderBinding(Object obj, View view, int i, ImageView imageView, TextView textView2) {
        super(obj, view, i);
        this.iconView = imageView;
        this.textView = textView2;
    }

    /**
     * Returns the stored view model, which is null until one is set.
     */
    @Nullable
    public VoucherTypeViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable VoucherTypeViewModel voucherTypeViewModel);
}
