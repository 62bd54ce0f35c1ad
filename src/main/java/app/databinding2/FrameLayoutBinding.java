/*
 * Base binding for a layout whose root is a single FrameLayout, bound to a PaymentPresenterImpl
 * through the abstract setItem. The constructor only forwards the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.payment.PaymentPresenterImpl;

public abstract class FrameLayoutBinding extends ViewDataBinding {

    public FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable PaymentPresenterImpl item);
}
