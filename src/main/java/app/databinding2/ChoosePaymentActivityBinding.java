package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.melsato.payment2.PpobPaymentPresenter;

/**
 * Base for the payment method screen bound to a PpobPaymentPresenter; the logo is the only view
 * the screen reaches itself.
 */
public abstract class ChoosePaymentActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logo;
    @Bindable
    public PpobPaymentPresenter presenter;

    public ChoosePaymentActivityBinding(Object bindingComponent, View root, int localFieldCount, ImageView logo) {
        super(bindingComponent, root, localFieldCount);
        this.logo = logo;
    }

    public abstract void setPresenter(@Nullable PpobPaymentPresenter presenter);
}
