/*
 * Holds the observable state behind the OTP and PIN screens, plus the network calls that move
 * between them. The flow runs requestOtp, then showOtpStep with a 60-second resend countdown,
 * verifyOtp, showEnterPin, startSetPin for confirmation and finally savePin. The mode field tells
 * first entry (showAllType) from confirmation (showPartType). Each step method starts with
 * resetFields and then turns on only the sections it needs, so call order decides what is visible.
 * Server calls use the stored "Phone" preference, run on the application scheduler and deliver on
 * the main thread, reporting failures through toasts or dialogs.
 */
package app.payment.checkout;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.cart.view.DialogActionListener;
import app.util.AppUtils;
import app.util.ReportConfig;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dallarel.android.R;
import com.dallarel.android.customview.CustomPinEntryEditText;
import com.dallarel.android.model.Login;


import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

public class PinViewModel extends PaymentViewModel {
    public ObservableField<String> continueLabel;
    public boolean isForgotPin;
    public ObservableField<String> resendLabel;
    public ObservableField<Drawable> pinIndicator;
    public CountDownTimer resendTimer;
    /**
     * showAllType means first PIN entry and showPartType the confirmation entry. onPinSubmitted
     * and onBackPressed branch on this value.
     */
    public int mode = ReportConfig.showAllType;
    /**
     * startSetPin captures newPin before resetFields clears pinInput, and onPinSubmitted compares
     * it against confirmPin.
     */
    public String newPin = "";
    public String confirmPin = "";
    public ObservableField<String> otpCode = new ObservableField<>("");
    public ObservableField<String> otpLabel = new ObservableField<>("Kode verifikasi");
    public ObservableField<String> pinInput = new ObservableField<>("");
    public ObservableField<String> descText = new ObservableField<>("");
    public ObservableField<String> phoneText = new ObservableField<>("");
    public ObservableField<String> pinTitle = new ObservableField<>("Masukkan kode verifikasi");
    /**
     * These hold View visibility constants (VISIBLE or GONE) for data binding. resetFields hides
     * all of them except createPinVisibility, and it also leaves the separate
     * forgotButtonVisibility untouched.
     */
    public ObservableField<Integer> otpSectionVisibility, pinSectionVisibility, forgotVisibility, resendVisibility, phoneVisibility, forgotLinkVisibility, createPinVisibility;
    public ObservableInt forgotButtonVisibility;
    public CustomPinEntryEditText pinEntryView;
    public ObservableBoolean pinValidity;

    /**
     * The starting layout shows only the OTP section. pinValidity stays false until checkPinLength
     * sees six characters.
     */
    public PinViewModel() {
        ObservableField<String> showPinLabel = new ObservableField<>("Tampilkan PIN");
        continueLabel = new ObservableField<>("");
        resendLabel = new ObservableField<>("");
        otpSectionVisibility = new ObservableField<>(View.VISIBLE);
        pinSectionVisibility = new ObservableField<>(View.GONE);
        forgotVisibility = new ObservableField<>(View.GONE);
        resendVisibility = new ObservableField<>(View.GONE);
        forgotButtonVisibility = new ObservableInt(View.GONE);
        phoneVisibility = new ObservableField<>(View.GONE);
        forgotLinkVisibility = new ObservableField<>(View.GONE);
        createPinVisibility = new ObservableField<>(View.GONE);
        pinValidity = new ObservableBoolean(false);
    }

    public void cancelResendTimer() {
        if (this.resendTimer != null) {
            this.resendTimer.cancel();
        }

    }

    /**
     * A request is sent only when pinInput has at least six characters; a null, empty or shorter
     * value returns without a request or any message. observeOn with delayError true keeps an
     * error from cutting ahead of an onNext already received.
     */
    public void savePin() {
        String pinValue = pinInput.get();
        if (!TextUtils.isEmpty(pinValue)) {
            if (pinValue.length() >= 6) {
                progressDialog.show();
                api.resetPin(PrefsHelper.getString(context, "Phone"), pinValue).subscribeOn(app.subscribeScheduler()).observeOn(AndroidSchedulers.mainThread(), true).subscribe(new DisposableObserver<Login>() {
                    public void onComplete() {
                        Timber.d("Complete");
                        PinViewModel.this.progressDialog.dismiss();
                    }

                    public void onError(Throwable error) {
                        Timber.d("Error: " + error);
                        Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                        PinViewModel.this.progressDialog.dismiss();
                    }

                    public void onNext(Login response) {
                        Timber.d("Success " + response.getStatus());
                        if (response.getStatus().equals("success")) {
                            // On success, the "Is Pin Set" preference is recorded before the
                            // dialog opens. Either dialog button closes the PIN dialog, whatever
                            // intentType holds.
                            PrefsHelper.putBoolean(context, "Is Pin Set", true);
                            PinViewModel.this.view.showDialog(R.string.success, "Pin berhasil di set.", new DialogActionListener() {
                                public void onSecondaryAction() {
                                    if (TextUtils.isEmpty(PinViewModel.this.intentType)) {
                                        PinViewModel.this.view.closePinDialog();
                                    } else {
                                        PinViewModel.this.view.closePinDialog();
                                    }

                                }

                                public void onPrimaryAction() {
                                    if (TextUtils.isEmpty(PinViewModel.this.intentType)) {
                                        PinViewModel.this.view.closePinDialog();
                                    } else {
                                        PinViewModel.this.view.closePinDialog();
                                    }

                                }
                            });
                        } else {
                            // The message may be a String, or an Iterable joined with newlines, so
                            // ["a","b"] becomes "a\nb". Any other value becomes a one-item list,
                            // so its toString is shown.
                            String message = response.getMessage() instanceof String ? response.getMessage().toString() : response.getMessage() instanceof Iterable ? TextUtils.join("\n", (Iterable<?>) response.getMessage()) : TextUtils.join("\n", Arrays.asList(response.getMessage()));
                            PinViewModel.this.view.showDialog(R.string.failed, message, new DialogActionListener() {
                                public void onSecondaryAction() {
                                    // Retry returns to first PIN entry, with mode reset to
                                    // showAllType and the typed fields cleared.
                                    PinViewModel.this.view.onPinRetry();
                                    PinViewModel.this.showEnterPin();
                                }

                                public void onPrimaryAction() {
                                    PinViewModel.this.view.onPinRetry();
                                    PinViewModel.this.showEnterPin();
                                }
                            });
                        }

                    }
                });
            }

        }
    }

    /**
     * Sections are hidden and typed text is cleared, but mode, the labels, pinTitle,
     * createPinVisibility and forgotButtonVisibility are left for the caller to set. Cancelling
     * the timer here stops a running countdown from overwriting resendLabel after the step
     * changes.
     */
    public final void resetFields() {
        pinSectionVisibility.set(View.GONE);
        forgotVisibility.set(View.GONE);
        resendVisibility.set(View.GONE);
        phoneVisibility.set(View.GONE);
        forgotLinkVisibility.set(View.GONE);
        otpSectionVisibility.set(View.GONE);
        otpCode.set("");
        pinInput.set("");
        descText.set("");
        phoneText.set("");
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        numericInput.set(false);
        notifyChange();
    }

    /**
     * This method does not show the progress dialog itself; onResendClick shows it first, and both
     * terminal callbacks dismiss it. Success goes back through showOtpStep, which clears otpCode
     * and restarts the countdown.
     */
    public void requestOtp() {
        api.generateOtpCode(PrefsHelper.getString(context, "Phone"), "pin").subscribeOn(app.subscribeScheduler()).observeOn(AndroidSchedulers.mainThread(), true).subscribe(new DisposableObserver<Login>() {
            public void onComplete() {
                Timber.d("Complete");
                PinViewModel.this.progressDialog.dismiss();
            }

            public void onError(Throwable error) {
                Timber.d("Error: " + error);
                Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                PinViewModel.this.progressDialog.dismiss();
            }

            public void onNext(Login response) {
                Timber.d("Success " + response.getStatus());
                if (response.getStatus().equals("success")) {
                    PinViewModel.this.showOtpStep();
                } else {
                    String message = response.getMessage() instanceof String ? response.getMessage().toString() : response.getMessage() instanceof Iterable ? TextUtils.join("\n", (Iterable<?>) response.getMessage()) : TextUtils.join("\n", Arrays.asList(response.getMessage()));
                    MaterialDialog.Builder dialog = new MaterialDialog.Builder(context);
                    dialog.title(R.string.failed);
                    dialog.content(message);
                    dialog.positiveText("Ok");
                    dialog.show();
                }

            }
        });
    }

    public final void startResendTimer() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }

        // A 60-second countdown that ticks once per second; any earlier timer is cancelled first
        // so two never update the label at once.
        resendTimer = new CountDownTimer(60000L, 1000L) {
            public void onFinish() {
                PinViewModel.this.resendLabel.set(context.getString(R.string.resend_otp));
            }

            public void onTick(long millisUntilFinished) {
                // The remaining time is formatted as minutes and seconds within the hour. For
                // example, 45,000 ms gives 0 minutes and 45 seconds, "00:45", and 60,000 ms gives
                // "01:00".
                String remaining = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                // The suffix makes resendLabel differ from the plain resend text. That difference
                // is what stops onResendClick from requesting a new code until onFinish restores
                // the plain text.
                PinViewModel.this.resendLabel.set(context.getString(R.string.resend_otp) + " (" + remaining + ")");
            }
        };
        resendTimer.start();
    }

    /**
     * Order matters: newPin must be read before resetFields clears pinInput. Setting mode to
     * showPartType makes the next submit compare against it.
     */
    public void startSetPin() {
        mode = ReportConfig.showPartType;
        newPin = pinInput.get();
        resetFields();
        continueLabel.set(context.getString(R.string.save_pin));
        pinSectionVisibility.set(View.VISIBLE);
        forgotVisibility.set(View.VISIBLE);
        pinTitle.set(context.getString(R.string.label_confirm_pin));
        descText.set(context.getString(R.string.set_desc_code_pin));
        // In forgot-PIN mode, resendLabel becomes "LUPA PIN?", so a click on that link opens the
        // forgot dialog in onResendClick instead of requesting an OTP.
        if (isForgotPin) {
            forgotLinkVisibility.set(View.VISIBLE);
            resendLabel.set("LUPA PIN?");
            resendVisibility.set(View.VISIBLE);
            forgotButtonVisibility.set(View.GONE);
        } else {
            resendVisibility.set(View.VISIBLE);
            resendVisibility.set(View.GONE);
            forgotButtonVisibility.set(View.VISIBLE);
        }
        pinEntryView.requestFocus();
        // The keyboard toggle is posted to the view's message queue so it runs after the focus
        // request has been handled.
        pinEntryView.post(() -> {
            AppUtils.toggleKeyboard(context);
        });
        notifyChange();
    }

    /**
     * The OTP step shows only the code section, phone number and resend link. It always starts a
     * fresh 60-second countdown, so the resend link stays blocked right after each successful code
     * request.
     */
    public void showOtpStep() {
        resetFields();
        notifyChange();
        errorMessage.set("");
        pinTitle.set("Masukkan kode verifikasi");
        otpSectionVisibility.set(View.VISIBLE);
        otpLabel.set("Kode verifikasi");
        forgotLinkVisibility.set(View.VISIBLE);
        resendVisibility.set(View.VISIBLE);
        descText.set("Kode verifikasi terkirim ke :");
        phoneVisibility.set(View.VISIBLE);
        phoneText.set(PrefsHelper.getString(context, "Phone"));
        startResendTimer();
    }

    /**
     * This is the first-entry PIN step. mode is reset to showAllType, so the next onPinSubmitted
     * starts confirmation. isForgotPin decides the title and whether the forgot button or the
     * resend/forgot link is shown.
     */
    public void showEnterPin() {
        resetFields();
        mode = ReportConfig.showAllType;
        if (!isForgotPin) {
            pinTitle.set(context.getString(R.string.create_new_pin));
            createPinVisibility.set(View.VISIBLE);
            resendVisibility.set(View.GONE);
            forgotButtonVisibility.set(View.VISIBLE);
        } else {
            pinTitle.set(context.getString(R.string.input_pin));
            createPinVisibility.set(View.GONE);
            resendVisibility.set(View.VISIBLE);
            forgotButtonVisibility.set(View.GONE);
        }
        pinSectionVisibility.set(View.VISIBLE);
        forgotVisibility.set(View.VISIBLE);
        descText.set(context.getString(R.string.set_desc_code_pin));
        if (isForgotPin) {
            forgotLinkVisibility.set(View.VISIBLE);
            resendLabel.set("LUPA PIN?");
        }
        continueLabel.set(context.getString(R.string.continue_label));
        pinEntryView.requestFocus();
        pinEntryView.post(() -> {
            AppUtils.toggleKeyboard(context);
        });
        notifyChange();
    }

    /**
     * Sends whatever otpCode holds, with no length check here. A non-success status clears
     * otpCode once the dialog action is pressed.
     */
    public void verifyOtp() {
        progressDialog.show();
        api.verifyOtpCode(PrefsHelper.getString(context, "Phone"), otpCode.get(), "pin").subscribeOn(app.subscribeScheduler()).observeOn(AndroidSchedulers.mainThread(), true).subscribe(new DisposableObserver<Login>() {
            public void onError(Throwable error) {
                Timber.d("Error: " + error);
                PinViewModel.this.progressDialog.dismiss();
                PinViewModel.this.showDialog(context, context.getString(R.string.failed), context.getString(R.string.api_default_error));
            }

            public void onComplete() {
                Timber.d("Complete");
                PinViewModel.this.progressDialog.dismiss();
            }

            public void onNext(Login response) {
                Timber.d("Success " + response.getStatus());
                // Success moves on to PIN entry. Transport errors instead show the generic API
                // error through showDialog, not a server message.
                if (response.getStatus().equals("success")) {
                    PinViewModel.this.showEnterPin();
                } else {
                    String message = response.getMessage() instanceof String ? response.getMessage().toString() : response.getMessage() instanceof Iterable ? TextUtils.join("\n", (Iterable<?>) response.getMessage()) : TextUtils.join("\n", Arrays.asList(response.getMessage()));
                    MaterialDialog.Builder dialog = new MaterialDialog.Builder(context);
                    dialog.title(R.string.failed);
                    dialog.content(message);
                    dialog.positiveText("Ok");
                    dialog.onPositive((shownDialog, action) -> {
                        otpCode.set("");
                    });
                    dialog.show();
                }

            }
        });
    }


    /**
     * One link serves two roles, told apart by the resendLabel text. The plain resend text, shown
     * once the countdown has ended, requests a new OTP; otherwise, in forgot-PIN mode, it offers
     * to send a code. During a running countdown outside forgot mode, a click does nothing.
     */
    public void onResendClick(View view) {
        if (resendLabel.get().equals(context.getString(R.string.resend_otp))) {
            progressDialog.show();
            requestOtp();
        } else if (isForgotPin) {
            (new AlertDialog.Builder(context)).setTitle("Lupa PIN?").setMessage("Kami akan mengirimkan kode verifikasi melalui SMS ke nomer yang anda pakai untuk akun Kasira").setPositiveButton("KIRIM KODE", (dialogInterface, which) -> {
                dialogInterface.dismiss();
                // Confirming clears isForgotPin, so after OTP verification the flow creates a new
                // PIN, and in PinEntryViewModel a six-character entry no longer triggers the
                // payment dispatch. showOtpStep starts the countdown before requestOtp, and a
                // successful request starts it again.
                this.isForgotPin = false;
                showOtpStep();
                requestOtp();
            }).setNegativeButton("BATAL", (dialogInterface, which) -> {
                dialogInterface.dismiss();
            }).show();
        }
    }
}
