/*
 * Holds the state of an amount-entry screen for a payment code: the recipient taken from a
 * PaymentCodeResponseData, the typed input and the amount string, each exposed as LiveData.
 * setPaymentCode stores the code and fills the name fields; buildPaymentCode writes the parsed
 * amount into that same stored object and returns it. Setters use setValue, so they must be called
 * on the main thread.
 */
package app.payment.qr.input;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.util.AppUtils;

import com.dallarel.android.model.Login;
import com.dallarel.android.model.response.PaymentCodeResponseData;

import kotlin.text.StringsKt;

public final class InputViewModel extends ViewModel {

    public PaymentCodeResponseData paymentCode;
    public final MutableLiveData<Boolean> valid = new MutableLiveData<>();
    public final MutableLiveData<String> amount = new MutableLiveData<>();
    public final MutableLiveData<String> inputValue = new MutableLiveData<>();
    public final MutableLiveData<String> maskedRecipientName = new MutableLiveData<>();
    public final MutableLiveData<String> recipientName = new MutableLiveData<>();

    public final LiveData<String> getInputValue() {
        return inputValue;
    }
    public final LiveData<String> getAmount() {
        return amount;
    }
    public final LiveData<String> getMaskedRecipientName() {
        return maskedRecipientName;
    }
    public final LiveData<String> getRecipientName() {
        return recipientName;
    }
    {
        recipientName.setValue("");
        maskedRecipientName.setValue("");
        amount.setValue("");
        inputValue.setValue("");
        valid.setValue(false);
        paymentCode = new PaymentCodeResponseData();
    }
    public final MutableLiveData<Boolean> getValid() {
        return valid;
    }


    public final void setInputValue(String value) {
        inputValue.setValue(value);
    }
    public final void setAmount(String result) {
        amount.setValue(result);
    }

    public final void setPaymentCode(PaymentCodeResponseData responseData) {
        paymentCode = responseData;
        Login.User recipient = responseData.getRecipient();
        // A null recipient passes null to AppUtils.getInitials.
        maskedRecipientName.setValue(AppUtils.getInitials(recipient != null ? recipient.getFullname() : null));
        MutableLiveData<String> nameData = recipientName;
        String name;
        if (recipient != null) {
            String fullname = recipient.getFullname();
            if (fullname != null) {
                name = fullname;
                nameData.setValue(name);
                return;
            }
        }
        // A missing recipient or fullname shows "-" instead.
        name = "-";
        nameData.setValue(name);
    }

    public InputViewModel() {
    }

    /**
     * A null or empty amount parses as 0. Integer.parseInt throws NumberFormatException if the result of     * StringsKt.replace is not a plain int, including values above Integer.MAX_VALUE.
     */
    public final PaymentCodeResponseData buildPaymentCode() {
        String value = amount.getValue();
        // The amount is shown with "." as thousands separator.
        String nominalString = "0";
        if (value != null && !value.isEmpty()) {
            // Example: "1.500.000" becomes "1500000", which parses to 1500000.
            nominalString = StringsKt.replace(value, ".", "", false);
        }
        // The nominal is set on the stored object itself, so the returned value is the same
        // instance that was given to setPaymentCode.
        paymentCode.setNominal(Integer.parseInt(nominalString));
        return paymentCode;
    }
}
