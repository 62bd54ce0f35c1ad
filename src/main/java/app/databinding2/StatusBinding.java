/*
 * Abstract binding with no stored views, only a public ProductCardViewModel named status.
 * getStatus returns that field and a concrete subclass implements setStatus.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cart.detail.ProductCardViewModel;

public abstract class StatusBinding extends ViewDataBinding {
    @Bindable
    public ProductCardViewModel status;

    public StatusBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    @Nullable
    public ProductCardViewModel getStatus() {
        return status;
    }

    public abstract void setStatus(@Nullable ProductCardViewModel status);
}
