package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.checkout.PaymentSaveViewModel;

/**
 * Exposes no views, only the PaymentSaveViewModel variable.
 */
public abstract class ActivityPaymentmethodBinding extends ViewDataBinding  {

    // variables
    @Bindable
    public PaymentSaveViewModel viewModel;

    public ActivityPaymentmethodBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(@Nullable app.checkout.PaymentSaveViewModel viewModel);

}
