package app.databinding2;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.callback.MultifinanceInquiryViewModel;

/**
 * Base of ProfileFormBinding, the binding of activity_multifinance: the customer number and phone
 * inputs and the submit button, on a MultifinanceInquiryViewModel.
 */
public abstract class ProfileFormBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final AutoCompleteTextView firstInput;

    @NonNull
    public final AutoCompleteTextView secondInput;

    @Bindable
    public MultifinanceInquiryViewModel model;

    public ProfileFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton submitButton, AutoCompleteTextView firstInput,
            AutoCompleteTextView secondInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    public abstract void setModel(@Nullable MultifinanceInquiryViewModel model);
}
