/*
 * Drives the amount-entry screen for requesting a payment QR code. Each edit to the amount field
 * reformats it into amountText and checks it against a configured ceiling, which sets amountError
 * and submitEnabled. On submit, the dot-free amount and a token from preferences are posted on an
 * IO thread. The callback then runs on the main thread and either hands the returned code, amount
 * and notes to the hosting context's listener or shows a failure dialog. initialize must run
 * before a request because it resets the disposable container that requestQrCode adds to, and
 * release disposes it.
 */
package app.payqr.request;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.login.LoginPresenter;
import app.util.AppUtils;
import app.util.ReportConfig;

import com.google.gson.Gson;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.payQR.ReqQRCode;

import java.util.ArrayList;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import common.util.prefs.PrefsHelper;

public class PayQrPresenter extends LoginPresenter implements PayQrView {

    public PayQrListener listener;

    public ObservableField<String> amountText = new ObservableField<>("");
    public ObservableField<String> amountError = new ObservableField<>("");
    public ObservableField<String> rawAmount = new ObservableField<>("");
    public ObservableField<Boolean> submitEnabled = new ObservableField<>(false);

    public PayQrPresenter(Context context) {
        super(context);
        new Gson();
        new ArrayList<>();
        setContext(context);
        // The context must implement PayQrListener; any other context makes this cast throw
        // ClassCastException.
        listener = (PayQrListener) context;
    }

    @Override
    public void release() {
        disposeSubscriptions();
    }

    @Override
    public void initialize() {
        resetDisposables();
        onReady();
        // The screen starts with no error text and the submit button disabled.
        showAmountError("");
    }

    public final void onReady() {
    }

    public final void requestQrCode() {
        // A blank rawAmount sends null as the open amount instead of an empty string.
        String openAmount = null;
        if (!rawAmount.get().isEmpty()) {
            openAmount = rawAmount.get();
        }
        // The loading indicator shown here is hidden again by both onNext and onError in
        // createQrCallback.
        getView().setFlag(getString(R.string.loading), false);
        getDisposables().add(
                postQrRequest(
                        PrefsHelper.getString(context, "Token"),
                        getDigitsAmount(),
                        openAmount
                ).subscribeWith(createQrCallback())
        );
    }

    /**
     * Reads the ceiling from reference data and returns 0.0 when any link in the chain is missing,
     * when the text is empty or when the value is not positive; validateAmount treats 0.0 as no
     * limit. For example, "-5" yields 0.0 and "2500000" yields 2500000.0.
     */
    public final Double getMaxAmount() {
        if (ReportConfig.referenceData == null) return 0.0;
        if (ReportConfig.referenceData.getTransaction() == null) return 0.0;
        if (ReportConfig.referenceData.getTransaction().getQrRequestMaxAmount() == null)
            return 0.0;
        if (ReportConfig.referenceData.getTransaction().getQrRequestMaxAmount().isEmpty())
            return 0.0;
        Double max = Double.valueOf(ReportConfig.referenceData.getTransaction().getQrRequestMaxAmount());
        if (max > 0) {
            return max;
        } else {
            return 0.0;
        }
    }

    public final DisposableObserver<ReqQRCode> createQrCallback() {
        return new DisposableObserver<ReqQRCode>() {

            @Override
            public void onError(@NonNull Throwable e) {
                getView().hideProgressDialog();
                getView().showConfirm(
                        "Gagal",
                        "Jaringan bermasalah",
                        "OK"
                );
            }

            @Override
            public void onNext(@NonNull ReqQRCode response) {
                getView().hideProgressDialog();


                // Only a status of exactly "success" forwards the result; any other status shows
                // the server message, or a generic network text when that message is null.
                if (response.getStatus().equals("success")) {
                    listener.onQrGenerated(response.getData().getCode(), response.getData().getAmount(), response.getData().getNotes());
                } else {
                    String message = response.getMessage();
                    if (message == null) {
                        message = "Jaringan bermasalah";
                    }
                    getView().showConfirm(
                            "Gagal",
                            message,
                            "OK"
                    );
                }
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Removes every dot from the displayed text, so "1.500.000" is sent as "1500000".
     */
    public final String getDigitsAmount() {
        String text = amountText.get();
        return text.replace(".", "");
    }

    /**
     * Network work runs on the IO scheduler and results arrive on the main thread, so the callback
     * can touch the view.
     */
    public final Observable<ReqQRCode> postQrRequest(String token, String amount, String openAmount) {
        return MyApplication
                .requireInstance()
                .getComponent()
                .createPaymentInvoiceWithNotes(token, "request", amount, null, openAmount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final void markAmountValid() {
        amountError.set("");
        submitEnabled.set(true);
    }

    @Override
    public PayQrPresenter getPresenter() {
        return this;
    }

    public void onSubmitClicked(View view) {
        requestQrCode();
    }

    /**
     * Setting an error this way always disables submit, while markAmountValid clears the error and
     * enables it.
     */
    public final void showAmountError(String message) {
        amountError.set(message);
        submitEnabled.set(false);
    }

    @Override
    public void onAmountChanged(Editable editable) {
        String amount = editable.toString();
        if (amount.isEmpty()) {
            amountError.set("");
            submitEnabled.set(false);
            return;
        }
        // Dots are stripped before validation, so a value such as "25.000" is checked as 25000;
        // the cleaned digits are then reformatted into amountText.
        if (!amount.contains(".")) {
            validateAmount(amount);
            amountText.set(AppUtils.formatNumber(amount, "#,###,###"));
        } else {
            String cleanAmount = amount.replace(".", "");
            validateAmount(cleanAmount);
            amountText.set(AppUtils.formatNumber(cleanAmount, "#,###,###"));
        }
    }

    public final void validateAmount(String input) {
        if (input == null) {
            showAmountError("");
            return;
        }
        if (input.isEmpty()) {
            showAmountError("");
            return;
        }
        // Validate input
        Double amount = Double.valueOf(input);
        Double max = getMaxAmount();
        // A ceiling of zero, which getMaxAmount returns when none is configured, accepts any
        // amount.
        if (max <= 0) {
            // no configured max amount
            markAmountValid();
            return;
        }
        // Reject an amount above the max amount
        if (amount > max) {
            // The comparison is strict: with a ceiling of 5000000, an input of 5000000 passes and
            // 5000001 shows this message.
            showAmountError("Batas maksimal tagihan sebesar " + AppUtils.formatThousands(Double.toString(max)));
        } else {
            markAmountValid();
        }
    }
}
