package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.transaction.result.ProductResultViewModel;

/**
 * Pairs an image view and a text view with a bindable result item.
 */
public abstract class LayoutResultStateFailedBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @Bindable
    public ProductResultViewModel item;

    @NonNull
    public final TextView textView;

    /**
     * Subclasses apply the item; null is allowed.
     */
    public abstract void setItem(@Nullable ProductResultViewModel productresultviewmodel);

    public LayoutResultStateFailedBinding(Object obj, View view, int i, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.imageView = imageView;
        this.textView = textView;
    }
}
