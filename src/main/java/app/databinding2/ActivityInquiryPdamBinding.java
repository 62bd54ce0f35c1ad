package app.databinding2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.melsato.pdam.PdamPaymentViewModel;

/** Views of activity_inquiry_pdam (customer and phone number of a water bill) and its PdamPaymentViewModel. */
public abstract class ActivityInquiryPdamBinding extends ViewDataBinding {
    @NonNull
    public final TextView customerNameText;
    @NonNull
    public final AutoCompleteTextView msisdnInput;
    @NonNull
    public final AutoCompleteTextView recipientNoInput;
    @NonNull
    public final AppCompatButton submitButton;
    @Bindable
    protected PdamPaymentViewModel mValue;

    protected ActivityInquiryPdamBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView customerNameText, AutoCompleteTextView msisdnInput, AutoCompleteTextView recipientNoInput,
            AppCompatButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customerNameText = customerNameText;
        this.msisdnInput = msisdnInput;
        this.recipientNoInput = recipientNoInput;
        this.submitButton = submitButton;
    }

    public abstract void setValue(@Nullable PdamPaymentViewModel value);
}
