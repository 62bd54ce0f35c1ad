package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.qr.confirm.ConfirmViewModel;

/** Views of activity_pay_info (a QR payment's recipient and amount) and its ConfirmViewModel. */
public abstract class ActivityPayInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton submitButton;
    @Bindable
    protected ConfirmViewModel mViewModel;

    protected ActivityPayInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
    }

    @Nullable
    public ConfirmViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ConfirmViewModel viewModel);
}
