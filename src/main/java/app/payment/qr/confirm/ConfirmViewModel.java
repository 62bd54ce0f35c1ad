/*
 * Shows a scanned payment code for confirmation: bindIntent reads a PaymentCodeResponseData from
 * the intent, checks it, and fills the observable fields that the layout binds to. Invalid or
 * incomplete data shows a failure dialog whose success callback closes the screen. Submit passes
 * the invoice code to the navigator, so bindIntent must have stored a payment code with an invoice
 * first.
 */
package app.payment.qr.confirm;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableField;

import app.callback.OnSuccessListener;
import app.login.LoginPresenter;
import app.util.AppUtils;


import com.dallarel.android.model.Login;
import com.dallarel.android.model.response.InvoiceData;
import com.dallarel.android.model.response.PaymentCodeResponseData;

public class ConfirmViewModel extends LoginPresenter implements ConfirmPresenter {
    public ObservableField<String> recipientName = new ObservableField<>("");
    public ObservableField<String> recipientPhone = new ObservableField<>("");
    public ObservableField<String> amountText = new ObservableField<>("");
    public ObservableField<String> notes = new ObservableField<>("");
    public ObservableField<String> maskedName = new ObservableField<>("");

    public OnSuccessListener successCallback;
    public ConfirmNavigator navigator;
    public PaymentCodeResponseData paymentCode;

    public ConfirmViewModel(Context context) {
        super(context);
        this.context = context;
        // The context must implement ConfirmNavigator, or this cast throws ClassCastException.
        navigator = (ConfirmNavigator) context;
    }

    @Override
    public void initView() {
        disposeSubscriptions();
    }

    @Override
    public void onExit(View v) {
        navigator.close();
    }

    @Override
    public void onSubmit(View v) {
        // Relies on bindIntent having stored a payment code that has an invoice.
        navigator.openPayment(paymentCode.getInvoice().getCode());
    }

    public final void setupSuccessCallback() {
        successCallback = new OnSuccessListener() {
            @Override
            public void onSuccess() {
                navigator.close();
            }
        };
    }

    @Override
    public void bindIntent(Intent intent) {
        resetDisposables();
        // The callback must exist before the dialogs below are shown, since they pass it as the
        // dialog's success listener.
        setupSuccessCallback();

        // A missing "data" extra yields null; an extra of another Serializable type makes the cast
        // throw ClassCastException.
        paymentCode = (PaymentCodeResponseData) intent.getSerializableExtra("data");
        if (paymentCode == null) {
            getView().showDialog("Gagal", "Kode yang anda scan tidak valid atau sudah kadaluarsa", "OK", null, successCallback);
            return;
        }

        InvoiceData invoice = paymentCode.getInvoice();
        Login.User recipient = paymentCode.getRecipient();

        if (invoice == null || recipient == null) {
            getView().showDialog("Gagal", "Kode yang anda scan tidak valid atau sudah kadaluarsa", "OK", null, successCallback);
            return;
        }

        // Missing amount, name or phone become empty strings; missing notes become "-".
        String nominal = invoice.getAmount() == null ? "" : invoice.getAmount();
        String fullname = recipient.getFullname() == null ? "" : recipient.getFullname();
        String phone = recipient.getPhone_number() == null ? "" : recipient.getPhone_number();
        String notes = invoice.getNotes() == null ? "-" : invoice.getNotes();
        showInvoice(nominal, fullname, phone, notes);
    }

    /**
     * Null or empty notes are shown as "-". The nominal is formatted by AppUtils.formatThousands
     * and prefixed with "Rp ", and the initials come from the name just set rather than from the
     * argument directly.
     */
    public final void showInvoice(String nominal, String recipientName, String recipientPhone, String notes) {
        if (notes == null) {
            notes = "";
        }
        if (notes.length() == 0) {
            notes = "-";
        }
        String formattedNominal = AppUtils.formatThousands(nominal);
        this.recipientName.set(recipientName);
        this.recipientPhone.set(recipientPhone);
        amountText.set("Rp " + formattedNominal);
        this.notes.set(notes);
        maskedName.set(AppUtils.getInitials(this.recipientName.get()));

    }

    @Override
    public ConfirmViewModel getViewModel() {
        return this;
    }
}
