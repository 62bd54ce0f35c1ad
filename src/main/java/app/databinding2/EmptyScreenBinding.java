package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cart.view.CompletionListener;
import com.dallarel.core.data.state.Resource;

/**
 * The binding of empty_screen_layout as callers see it: an image, a title, a message and a retry
 * button, bound from a Resource; EmptyScreenLayoutBindingImpl implements it.
 */
public abstract class EmptyScreenBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView retryButton;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected Boolean loading;

    @Bindable
    protected Drawable image;

    @Bindable
    protected CompletionListener retryListener;

    @Bindable
    protected Resource resource;

    protected EmptyScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView retryButton, TextView messageText, ImageView imageView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.messageText = messageText;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setImage(@Nullable Drawable image);

    public abstract void setRetryListener(@Nullable CompletionListener retryListener);

    public abstract void setResource(@Nullable Resource resource);
}
