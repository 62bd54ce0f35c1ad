package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.transaction.result.TransferResultViewModel;

/**
 * Base for a transfer result cell that shows an icon and a text.
 */
public abstract class LayoutResultStateSuccessWithAmountBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView textView;
    @Bindable
    public TransferResultViewModel viewModel;

    /**
     * The image view maps to iconView and the text view to textView.
     */
    public LayoutResultStateSuccessWithAmountBinding(Object obj, View view, int i, ImageView imageView, TextView textView2) {
        super(obj, view, i);
        this.iconView = imageView;
        this.textView = textView2;
    }

    public abstract void setViewModel(@Nullable TransferResultViewModel transferResultViewModel);
}
