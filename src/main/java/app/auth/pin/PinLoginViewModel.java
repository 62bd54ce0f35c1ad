/*
 * Drives a phone-number login and registration flow as a series of screens numbered by step: 1
 * phone input, 2 OTP, 8 PIN entry, 9 create PIN and 10 confirm PIN. requestOtp checks the number
 * with the server and keeps that reply in loginResponse. The code of that reply later decides
 * where verifyOtpCode goes next, while authMode, set along the way, is sent with the OTP requests.
 * Each server call runs on the io scheduler, reports back on the main thread and shows
 * progressDialog while in flight. A successful loginWithPin saves the session to preferences and
 * restarts into MainActivity, and a 424 reply loops through OTP and then retries with the saved
 * PIN.
 */
package app.auth.pin;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import app.cart.view.DialogActionListener;
import app.util.AppUtils;
import app.util.DeviceInfo;
import app.data.DeviceSession;

import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.Login;
import com.dallarel.android.util.error.NoConnectivityException;
import com.dallarel.android.view.main.MainActivity;


import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import common.util.prefs.PrefsHelper;

/**
 * Works on inherited state (step, pin, phoneNumber, authMode, loginResponse, pinEntry and the
 * observable UI fields), so each show method changes values that the other methods read.
 */
public class PinLoginViewModel extends RegisterViewModel {
    /** The PIN of a login refused for a new device, tried again once the OTP confirms the device. */
    public String pendingPin;

    /**
     * Sends phoneNumber and the chosen pin to resetPin. A success reply on the confirm screen logs
     * in with the same pin, and any other status shows the server message and sends the user back
     * to create a PIN. Network failures only show a toast.
     */
    public void verifyPin() {
        progressDialog.show();
        // The true flag makes observeOn delay errors behind items already emitted, so a reply that
        // arrived is still handled in onNext before onError runs.
        preferences.resetPin(phoneNumber, pin).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true).subscribe(new DisposableObserver<Login>() {
            @Override
            public void onComplete() {
                Timber.d("Complete");
            }

            @Override
            public void onError(Throwable e) {
                Timber.d("Error: "+e);
                Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }

            @Override
            public void onNext(Login loginResponse) {
                Timber.d("Success "+loginResponse.getStatus());
                progressDialog.dismiss();
                // Step 10 is the confirm-PIN screen; on any other step a success only closes the
                // dialog.
                if (loginResponse.getStatus().equals("success")) {
                    if (step == 10) {
                        loginWithPin(pin);
                    }
                } else {
                    String message;
                    // The message may be a string or a list; a list of two lines is joined with a
                    // newline between them, and any other value goes through Arrays.asList and is
                    // joined the same way.
                    if (loginResponse.getMessage() instanceof String) {
                        message = loginResponse.getMessage().toString();
                    } else if (loginResponse.getMessage() instanceof Iterable) {
                        message = TextUtils.join("\n", (Iterable<?>) loginResponse.getMessage());
                    } else {
                        message = TextUtils.join("\n", Arrays.asList(loginResponse.getMessage()));
                    }

                    // Both buttons do the same thing: they return to create PIN, focus pinEntry
                    // and toggle the keyboard once the view runs the posted action.
                    listener.onStepResult(R.string.failed, message, new DialogActionListener() {
                        @Override
                        public void onPrimaryAction() {
                            showCreatePin();
                            pinEntry.requestFocus();
                            pinEntry.post(() -> AppUtils.toggleKeyboard(context));
                        }

                        @Override
                        public void onSecondaryAction() {
                            showCreatePin();
                            pinEntry.requestFocus();
                            pinEntry.post(() -> AppUtils.toggleKeyboard(context));
                        }
                    });
                }
            }
        });
    }

    /**
     * Step 8, for a number that already has a PIN. The resend link is shown here with its own
     * text, and the keyboard is toggled on pinEntry's queue 200 ms after the focus request.
     */
    private void showPinEntry() {
        reset();
        step = 8;
        pinText.set("");
        phoneHint.set("Masukkan PIN anda");
        pinVisibility.set(View.VISIBLE);
        confirmVisibility.set(View.VISIBLE);
        passwordVisibility.set(View.VISIBLE);
        nameValue.set("PIN bersifat rahasia. Pihak Examplepay tidak pernah meminta PIN maupun kode OTP anda.");
        helperVisibility.set(View.GONE);
        hintVisibility.set(View.GONE);
        forgotVisibility.set(View.VISIBLE);
        resendVisibility.set(View.VISIBLE);
        backVisibility.set(View.GONE);
        borderRes.set(R.drawable.empty_shape);
        textColor.set(R.color.tree_green);
        resendText.set("LUPA PIN?");
        pinEntry.requestFocus();
        pinEntry.postDelayed(() -> AppUtils.toggleKeyboard(context), 200);
        notifyChange();
    }

    /**
     * Step 9 clears the entry, resets attempts to 0 and shows the send button. A failed verifyPin
     * lands here, and so does a verified OTP whose phone check had code 201, or code 200 outside
     * new-device mode.
     */
    public void showCreatePin() {
        reset();
        step = 9;
        pinText.set("");
        phoneHint.set("Buat PIN baru");
        confirmVisibility.set(View.VISIBLE);
        passwordVisibility.set(View.VISIBLE);
        nameValue.set(context.getString(R.string.label_desc_create_pin));
        pinVisibility.set(View.VISIBLE);
        helperVisibility.set(View.VISIBLE);
        continueLabel.set(context.getString(R.string.continue_label));
        forgotVisibility.set(View.GONE);
        hintVisibility.set(View.GONE);
        sendVisibility.set(View.VISIBLE);
        attempts.set(0);
        pinEntry.post(() -> AppUtils.toggleKeyboard(context));
        notifyChange();
    }

    /**
     * Step 10, the only step on which a successful verifyPin goes on to loginWithPin. attempts is
     * set to 8 here, not 0 as on step 9.
     */
    public void showConfirmPin() {
        reset();
        step = 10;
        pinText.set("");
        phoneHint.set(context.getString(R.string.label_confirm_pin));
        confirmVisibility.set(View.VISIBLE);
        pinVisibility.set(View.VISIBLE);
        helperVisibility.set(View.VISIBLE);
        continueLabel.set(context.getString(R.string.save_pin));
        forgotVisibility.set(View.GONE);
        hintVisibility.set(View.GONE);
        sendVisibility.set(View.VISIBLE);
        attempts.set(8);
        Timber.d("pinvisibility = "+passwordVisible.get());
        pinEntry.post(() -> AppUtils.toggleKeyboard(context));
        notifyChange();
    }

    /**
     * Back to step 1 with pin, username, fullName and referralCode cleared, so a new run of the
     * flow carries no data from the last one. phoneNumber is kept and refilled into nameInput.
     */
    public void showPhoneInput() {
        pin = null;
        this.username = null;
        this.fullName = null;
        this.referralCode = null;
        step = 1;
        reset();
        hideStepViews();
        notifyChange();
        setButtonEnabled(false);
        if (phoneNumber != null) {
            nameInput.setText(phoneNumber);
            // Moves the cursor to the end of the refilled number so typing continues after it.
            nameInput.setSelection(nameInput.getText().length());
        }
        phoneHint.set("Masukkan nomor telepon anda");
        defaultPhone.set("081212341234");
        continueLabel.set("LANJUT");
        timerSeconds.set(15);
        nameVisibility.set(View.VISIBLE);
        helperVisibility.set(View.VISIBLE);
        forgotVisibility.set(View.VISIBLE);
        sendVisibility.set(View.GONE);
        hintVisibility.set(View.GONE);
        progressVisibility.set(View.GONE);
    }

    /**
     * Step 2 shows the OTP field with the masked number in the referral slot, sets timerSeconds to
     * 15 and starts the resend countdown.
     */
    private void showOtpInput() {
        step = 2;
        reset();
        notifyChange();
        phoneHint.set("Masukkan kode verifikasi");
        nameVisibility.set(View.VISIBLE);
        defaultPhone.set("Kode verifikasi");
        resendVisibility.set(View.VISIBLE);
        passwordVisibility.set(View.VISIBLE);
        nameValue.set("Kode verifikasi terkirim ke :");
        referralVisibility.set(View.VISIBLE);
        referralValue.set(AppUtils.maskNumber(phoneNumber));
        forgotVisibility.set(View.GONE);
        hintVisibility.set(View.VISIBLE);
        timerSeconds.set(15);
        startResendTimer();
    }

    /**
     * Checks phoneNumber against the platform phone pattern before any network work. An invalid
     * number only opens a dialog whose buttons both call listener.onRetry.
     */
    public void requestOtp() {
        Boolean isValid = Patterns.PHONE.matcher(phoneNumber).matches();
        if (!isValid) {
            listener.onStepResult(R.string.failed, "Nomor handphone tidak valid", new DialogActionListener() {
                @Override
                public void onPrimaryAction() {
                    listener.onRetry();
                }

                @Override
                public void onSecondaryAction() {
                    listener.onRetry();
                }
            });
            return;
        }

        progressDialog.show();
        // A new session id for each request; the token is built from the context and that same id,
        // and both are sent with the number.
        String sessionId = DeviceSession.newSessionId();
        String token = DeviceSession.buildToken(context, sessionId);
        preferences.identifyPhoneNumber(token, sessionId, phoneNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true).subscribe(new DisposableObserver<Login>() {
            @Override
            public void onComplete() {
                Timber.d("Complete");
                // The dialog is closed on completion or error, so it stays up while the next
                // screen is set up in onNext.
                progressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                Timber.d("Error: "+e);
                if (e instanceof NoConnectivityException) {
                    Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                    Toast.makeText(context, context.getString(R.string.error_connect_timeout), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.api_default_error), Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onNext(Login login) {
                Timber.d("Success "+login.getStatus());
                if (login.getStatus().equals("success")) {
                    // Kept in the inherited field because verifyOtpCode branches on this reply's
                    // code after the OTP step, and the new-device path of loginWithPin relies on
                    // the field still holding it.
                    loginResponse = login;
                    // 200: registered with a PIN; 201: needs OTP before creating a PIN; otherwise register
                    if (login.getCode() == 200) {
                        authMode = "pin";
                        showPinEntry();
                    } else {
                        // Codes 201 and others both go to OTP; only the auth mode later sent to
                        // the server differs.
                        if (login.getCode() == 201) {
                            authMode = "pin";
                        } else {
                            authMode = "register";
                        }
                        showOtpInput();
                    }
                } else {
                    showLoginError(login);
                }
            }
        });
    }

    /**
     * Asks the server to send an OTP for phoneNumber under the current authMode. It serves both as
     * resend and as the first send: on step 2 it only restarts the countdown, otherwise it moves
     * to step 2.
     */
    public void verifyOtp() {
        progressDialog.show();
        preferences.generateOtpCode(phoneNumber, authMode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true).subscribe(new DisposableObserver<Login>() {
            @Override
            public void onComplete() {
                Timber.d("Complete");
                progressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                Timber.d("Error: "+e);
                Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }

            @Override
            public void onNext(Login loginResponse) {
                Timber.d("Success " + loginResponse.getStatus());
                if (loginResponse.getStatus().equals("success")) {
                    if (step == 2) {
                        startResendTimer();
                    } else {
                        showOtpInput();
                    }
                } else {
                    showLoginError(loginResponse);
                }
            }
        });
    }

    /**
     * Logs in with the given pin, the device token saved in preferences (empty if none) and device
     * and SIM details from DeviceInfo. Called from verifyPin after a new PIN is saved and from
     * verifyOtpCode with pendingPin after a new-device OTP.
     */
    public void loginWithPin(String pin) {
        String deviceData = "test get static data "+DeviceInfo.describeDevice();
        Timber.d(deviceData);

        // Logs the imei value held before the reassignment on the next line.
        Timber.d(imei);
        imei = AppUtils.getDeviceId(context);
        // Unlike the other calls, this one checks for a null or already open dialog before showing
        // it.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        errorVisibility.set(View.GONE);
        preferences.loginWithPin(phoneNumber, pin, PrefsHelper.getString(context, "Device Token", ""), "android", imei, "2.27", "com.examplepay.android", DeviceInfo.model, DeviceInfo.manufacturer, DeviceInfo.brand, DeviceInfo.device, DeviceInfo.product, DeviceInfo.operatorName, DeviceInfo.simSerialNumber, DeviceInfo.line1Number).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true).subscribe(new DisposableObserver<Login>() {
            @Override
            public void onComplete() {
                Timber.d("Complete");
                progressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                Timber.d("Error: "+e);
                // After a new-device attempt, a failed request returns to PIN entry so the PIN can
                // be typed again.
                if (authMode.equalsIgnoreCase("login_new_device")) {
                    showPinEntry();
                }

                progressDialog.dismiss();
                Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Login loginResponse) {
                // Each reply, successful or not, is recorded as an Appsee event with the phone,
                // status and time.
                Map<String, Object> eventProperties = new HashMap<>();
                eventProperties.put("Phone", phoneNumber);
                eventProperties.put("Status", loginResponse.getStatus());
                eventProperties.put("CreatedAt", new Date());
                Appsee.addEvent("Login With PIN", eventProperties);
                if (loginResponse.getStatus().equals("success")) {
                    if (listener != null) {
                        listener.onDismiss();
                    }
                    // The access token is stored with a Bearer prefix, so abc becomes "Bearer
                    // abc"; the profile fields are copied as given and DateBanner is cleared.
                    PrefsHelper.putString(context, "Token", "Bearer " + loginResponse.getData().getAccess_token());
                    PrefsHelper.putString(context, "USER_ID", loginResponse.getData().getId());
                    PrefsHelper.putString(context, "Username", loginResponse.getData().getUsername());
                    PrefsHelper.putString(context, "Name", loginResponse.getData().getFullname());
                    PrefsHelper.putString(context, "Phone", loginResponse.getData().getPhone_number());
                    PrefsHelper.putString(context, "Email", loginResponse.getData().getEmail());
                    PrefsHelper.putString(context, "Birthday", loginResponse.getData().getBirthday());
                    PrefsHelper.putString(context, "Points", loginResponse.getData().getPoints());
                    PrefsHelper.putString(context, "Balance", loginResponse.getData().getBalance());
                    PrefsHelper.putString(context, "Referral", loginResponse.getData().getReferral_code());
                    PrefsHelper.putString(context, "DateBanner", "");
                    PrefsHelper.putInt(context, "CashoutPoint", loginResponse.getData().getCashout_point().intValue());
                    PrefsHelper.putString(context, "status_upgrade", loginResponse.getData().getStatus_upgrade());

                    // Only role ids are kept, joined by commas: roles with ids 1 and 3 are stored
                    // as "1,3".
                    List<String> roles = new ArrayList<>();
                    for (Login.User.Role role : loginResponse.getData().getRoles()) {
                        roles.add(role.getId());
                    }

                    PrefsHelper.putString(context, "Roles", TextUtils.join(",", roles));
                    loading.set(false);
                    errorVisibility.set(View.GONE);
                    Intent intent = new Intent(context, MainActivity.class);
                    // CLEAR_TASK works only together with NEW_TASK; the pair starts MainActivity
                    // in a new task and drops the login screens from the back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                } else if (loginResponse.getCode() == 424) {
                    // login from a new device: verify by OTP, then retry with the same PIN
                    pendingPin = pin;
                    // The onNext parameter shadows the loginResponse field, so the field still
                    // holds the phone-check reply, whose code 200 makes verifyOtpCode call
                    // loginWithPin(pendingPin) once the OTP is accepted.
                    authMode = "login_new_device";
                    showOtpInput();
                } else {
                    // A refused login in new-device mode first returns to PIN entry, then shows
                    // the server message under the PIN field and clears the entry for another try.
                    if (authMode.equalsIgnoreCase("login_new_device")) {
                        showPinEntry();
                    }
                    String message;
                    if (loginResponse.getMessage() instanceof String) {
                        message = loginResponse.getMessage().toString();
                    } else if (loginResponse.getMessage() instanceof Iterable) {
                        message = TextUtils.join("\n", (Iterable<?>) loginResponse.getMessage());
                    } else {
                        message = TextUtils.join("\n", Arrays.asList(loginResponse.getMessage()));
                    }
                    pinError.set(message);
                    errorVisibility.set(View.VISIBLE);
                    loading.set(true);
                    pinValue.set("");
                    pinEntry.setText("");
                    pinEntry.requestFocus();
                }
            }
        });
    }

    /**
     * Sends the entered code with authMode. On success, the next screen is chosen from the code of
     * the stored phone-check reply, not from this reply. For example, code 201 goes to create PIN,
     * while code 200 logs in with pendingPin only in login_new_device mode. Codes other than 200,
     * 201, 202 and 204 lead nowhere once the dialog closes.
     */
    public void verifyOtpCode(String otp) {
        AppUtils.setAppseeUserProperties(context);
        AppUtils.trackEvent("Input OTP", context, phoneNumber);
        progressDialog.show();
        preferences.verifyOtpCode(phoneNumber, otp, authMode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true).subscribe(new DisposableObserver<Login>() {
            @Override
            public void onComplete() {
                Timber.d("Complete");
            }

            @Override
            public void onError(Throwable e) {
                Timber.d("Error: "+e);
                Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }

            @Override
            public void onNext(Login login) {
                Timber.d("Success "+login.getStatus());
                // The dialog is closed here and in onError, since onComplete does not close it.
                progressDialog.dismiss();
                if (login.getStatus().equals("success")) {
                    // next step depends on the code of the earlier phone check
                    if (loginResponse.getCode() == 204) {
                        showFullNameStep();
                    } else if (loginResponse.getCode() == 201) {
                        showCreatePin();
                    } else if (loginResponse.getCode() == 200) {
                        if (authMode.equalsIgnoreCase("login_new_device")) {
                            loginWithPin(pendingPin);
                        } else {
                            showCreatePin();
                        }
                    } else if (loginResponse.getCode() == 202) {
                        // Prefills fullName from the reply's data when present; otherwise whatever
                        // fullName already holds is kept.
                        if (loginResponse.getData() != null && loginResponse.getData().getFullname() != null) {
                            fullName = loginResponse.getData().getFullname();
                        }
                        showFullNameStep();
                    }
                } else {
                    showLoginError(login);
                    // Clears the OTP input so the code is typed again after the error.
                    inputText.set("");
                }
            }
        });
    }
}
