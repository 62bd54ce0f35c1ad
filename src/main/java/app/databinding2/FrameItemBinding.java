/*
 * Base binding for a layout whose root is a single FrameLayout, bound to a PaymentInfoPresenter
 * through the abstract setItem. The constructor only forwards the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.melsato.payment.info.PaymentInfoPresenter;

public abstract class FrameItemBinding extends ViewDataBinding {

    public FrameItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable PaymentInfoPresenter item);
}
