package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.checkout.PaymentInputViewModel;

/**
 * Base bound to a PaymentInputViewModel. It takes no views and exposes only mViewModel.
 */
public abstract class ActivityWritenotesBinding extends ViewDataBinding {

    @Bindable
    public PaymentInputViewModel mViewModel;

    public ActivityWritenotesBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable PaymentInputViewModel viewModel);

}
