/*
 * Abstract binding pairing an ImageView and a caption TextView with a public
 * PaymentResultViewModel variable named thumbnail. Both views are stored straight from the
 * constructor. A concrete subclass must implement setThumbnail, and since no getter is declared,
 * the field itself is the only read path here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.transaction.result.PaymentResultViewModel;

public abstract class LayoutResultStateSuccessTopupVoucherBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView captionText;
    @Bindable
    public PaymentResultViewModel thumbnail;

    public LayoutResultStateSuccessTopupVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView captionText
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.imageView = imageView;
        this.captionText = captionText;
    }

    public abstract void setThumbnail(@Nullable PaymentResultViewModel thumbnail);
}
