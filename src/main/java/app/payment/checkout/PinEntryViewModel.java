/*
 * Drives the PIN dialog that gates a payment. The constructor wires two input listeners, then
 * opens either the PIN-entry step (isForgotPin true) or the OTP step with a fresh code request.
 * Six characters in the custom PIN view are routed by intentType to one of the inherited payment
 * calls, and four characters in the plain text view trigger OTP verification. onPinSubmitted and
 * onBackPressed use the shared mode field to move between first entry and confirmation of a new
 * PIN. submitCheckout reports a checkout result back to the PinActions host.
 */
package app.payment.checkout;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.cart.view.DialogActionListener;
import app.storage.prefs.AppPreferences;
import app.event.LabelEvent;
import app.util.ReportConfig;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.customview.CustomPinEntryEditText;
import com.dallarel.android.data.entity.ParamOption;
import com.dallarel.android.model.telsarix.TransactionAgroModel;
import com.dallarel.android.model.db.TempOrderDB;
import com.dallarel.android.model.response.CheckoutResponse;

import io.reactivex.Observable;

import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class PinEntryViewModel extends PinViewModel {
    public PinEntryViewModel(Context context, PinActions view, CustomPinEntryEditText customView, EditText pinView, Boolean isForgotPin) {
        this.context = context;
        this.view = view;
        this.isForgotPin = isForgotPin;
        // pinEntryView is assigned before showEnterPin runs below, because that step requests
        // focus on it and posts the keyboard toggle through it.
        this.pinEntryView = customView;
        // The dialog cannot be cancelled, so the user cannot dismiss it while a request runs; each
        // request path dismisses it in its completion or error callback.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);
        app = MyApplication.from(context);
        api = app.getComponent();
        continueLabel = new ObservableField<>(context.getString(R.string.continue_label));
        resendLabel = new ObservableField<>(context.getString(R.string.resend_otp));
        AppPreferences prefs = new AppPreferences(context.getApplicationContext());
        repository = TempOrderDB.getDatabase(context).telsaRixDao();
        pinIndicator = new ObservableField<>(context.getResources().getDrawable(R.drawable.oval_corner_grey));
        // In the forgot-PIN case the user goes straight to typing the existing PIN. Otherwise the
        // OTP step is shown and a code is requested, and a successful request calls showOtpStep
        // again, which restarts the resend countdown.
        if (isForgotPin) {
            showEnterPin();
        } else {
            showOtpStep();
            requestOtp();
        }
        // Below six characters the listener only logs. At exactly six it notifies the host first
        // and then dispatches.
        customView.setOnPinEnteredListener(value -> {
            Timber.d("pin length = " + value.length());
            if (value.length() == 6) {
                Timber.d("pin length == 6");
                view.onPinEntered();
                if (!this.isForgotPin) {
                    String pinValue = pinInput.get();
                } else {
                    Timber.d("TestPaymentMulai");
                    // intentType selects the payment call, and paired labels share one handler:
                    // "payQR" and "pay_qr_static" both pass the same six characters to
                    // submitPaymentPin. Any unmatched type posts the PIN in a LabelEvent on the
                    // default EventBus for whichever subscriber listens there.
                    switch (intentType) {
                        case "transfer": {
                            transferFunds(value.toString());
                            break;
                        }
                        case "withdraw_regular": {
                            fetchUserInfo(value.toString());
                            break;
                        }
                        case "withdraw_agent": {
                            requestWithdraw(value.toString());
                            break;
                        }
                        case "agro_product": {
                            submitAgroOrder(value.toString());
                            break;
                        }
                        case "gold":
                        case "drone_service": {
                            payDroneService(value.toString());
                            break;
                        }
                        case "payQR":
                        case "pay_qr_static": {
                            submitPaymentPin(value.toString());
                            break;
                        }
                        case "ppob": {
                            payByType(value.toString());
                            break;
                        }
                        default: {
                            EventBus.getDefault().post(new LabelEvent(value.toString()));
                            break;
                        }
                    }
                }
            } else {
                Timber.d("pin length < 6 ");
            }
        });
        pinView.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // This fires on any edit that leaves exactly four characters, so deleting from five
            // back to four sends another verification. Three or five characters do nothing.
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 4) {
                    verifyOtp();
                }
            }
        });
    }

    /**
     * In first-entry mode, startSetPin stores the typed value as newPin and switches to
     * confirmation. In confirmation mode the new entry must equal newPin: 123456 then 123456 calls
     * savePin, while 123456 then 123465 shows the confirmation error and stays in confirmation
     * mode.
     */
    public void onPinSubmitted() {
        if (mode == ReportConfig.showAllType) {
            startSetPin();
        } else if (mode == ReportConfig.showPartType) {
            confirmPin = pinInput.get();
            Timber.d("pinConfirmValue entered");
            if (newPin.equals(confirmPin)) {
                errorVisibility.set(View.GONE);
                errorMessage.set("");
                savePin();
            } else {
                errorVisibility.set(View.VISIBLE);
                errorMessage.set(context.getString(R.string.error_pin_confirmation));
            }
        }
    }

    /**
     * Validity is recomputed on each read, so the indicator turns green once pinInput holds six or
     * more characters. It is grey otherwise, including when pinInput is empty or null.
     */
    public ObservableField<Drawable> getPinDrawable() {
        if (this.checkPinLength().get()) {
            pinIndicator.set(ContextCompat.getDrawable(this.context, R.drawable.oval_corner_green));
        } else {
            pinIndicator.set(ContextCompat.getDrawable(this.context, R.drawable.oval_corner_grey));
        }
        return pinIndicator;
    }

    /**
     * Only the lower bound is checked, so seven characters also count as valid. The same shared
     * pinValidity instance is updated and returned each time.
     */
    public ObservableBoolean checkPinLength() {
        String pinValue = pinInput.get();
        if (TextUtils.isEmpty(pinValue)) {
            pinValidity.set(false);
        } else if (pinValue.length() < 6) {
            pinValidity.set(false);
        } else {
            pinValidity.set(true);
        }
        return pinValidity;
    }

    /**
     * From confirmation, back clears the error and returns to first entry; showEnterPin empties
     * pinInput but leaves newPin until the next startSetPin overwrites it. From first entry, back
     * closes the dialog.
     */
    public void onBackPressed(View view) {
        if (mode == ReportConfig.showPartType) {
            errorVisibility.set(View.GONE);
            errorMessage.set("");
            showEnterPin();
        } else if (mode == ReportConfig.showAllType) {
            this.view.closePinDialog();
        }
    }

    /**
     * The request runs on the application's scheduler and is observed on the main thread so the
     * callbacks can touch views. The progress dialog is dismissed only in onComplete or onError,
     * not in onNext.
     */
    public void submitCheckout(Observable<CheckoutResponse> request) {
        progressDialog.show();
        request.subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CheckoutResponse>() {
            @Override
            public void onComplete() {
                Timber.d("Complete");
                progressDialog.dismiss();
            }

            @Override
            public void onError(Throwable error) {
                Timber.d("Error: " + error);
                progressDialog.dismiss();
                if (view != null) {
                    view.onPinFailed();
                }
            }

            @Override
            public void onNext(CheckoutResponse rsp) {
                Timber.d("Success " + rsp.getStatus());
                // Any status other than the exact string "success" is shown as a failed result
                // tagged "ecommerce", carrying the server message.
                if (rsp.getStatus().equals("success")) {
                    view.showSuccessMessage(context.getString(R.string.success_pay_ecommerce), null);
                } else {
                    view.showResult(rsp.getMessage(), false, "ecommerce");
                }
            }
        });
    }

    /**
     * Only request code 1 is handled, and it requests a new OTP whatever grantResults holds. Other
     * codes are ignored.
     */
    @Override
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                requestOtp();
                break;
        }
    }

    /**
     * These are callbacks the hosting screen implements. The calls shown here come from listeners
     * or main-thread observers and report progress, results, retries and dialog closing.
     */
    public interface PinActions {
        void onPinRetry();

        void onPinEntered();

        void onPinFlowEnd();

        void showResult(String message, boolean success, String addditionalMessage);

        void showInfo(String title, String message);

        void closePinDialog();

        void showPaymentResult(String title, String message, ParamOption transactionType);

        void showDialog(int title, String msg, DialogActionListener callback);

        void showError(String errorMessage);

        void showTransactionResult(String status, String logoName, String errorLabelTitle, String transactionID);

        void showAgroResult(TransactionAgroModel transactionAgroModel);

        void showNotice(String normal, String style);

        void showSuccessMessage(String success_loan, String title);

        void onPinFailed();

        void onPinCancelled();

        void onPaymentError();
    }
}
