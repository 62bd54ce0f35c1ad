/*
 * Drives a phone-number registration and PIN flow on top of inherited view-model state, where the
 * integer step selects which validation and action apply. Text watchers on the shared name input,
 * the OTP input and the PIN entry enable the continue button or fire checks as the user types.
 * submitStep performs the action for the current step when the button is pressed. Accepted steps
 * move on through show*Step methods, which reset the observable UI fields and set the next step,
 * and most steps also record an Appsee event built from the data collected so far. onBackPressed
 * walks the steps backwards, and onPermissionResult re-enters submitStep once the phone-state
 * permission is granted.
 */
package app.auth.pin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.callback.SuccessCallback;
import app.util.AppUtils;
import app.util.DeviceInfo;

import common.util.prefs.PrefsHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsee.Appsee;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.customview.CustomPinEntryEditText;
import com.onesignal.OneSignal;

import util.logging.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Every field used here is inherited, and the constructor assigns them before wiring any listener,
 * so the listeners and step methods assume construction has finished.
 */
public class RegisterController extends PinLoginViewModel {
    /**
     * Starts in the phone-entry state: the name input is visible, the button is disabled with the
     * grey drawable, and the maximum length is 20. The referral argument is kept in referralCode,
     * and submitStep later lets it replace whatever is typed at the referral step.
     */
    public RegisterController(Context context, EditText nameInput, EditText otpInput, CustomPinEntryEditText pinEntry, String referral, RegisterListener listener) {
        this.listener = listener;
        this.context = context;
        this.pinEntry = pinEntry;
        this.nameInput = nameInput;
        referralCode = referral;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);
        application = MyApplication.from(context);
        // preferences holds the ApiService taken from the application component, and the remote
        // checks and the register call all go through it.
        preferences = application.getComponent();
        new MaterialDialog.Builder(context);
        inputText = new ObservableField<>("");
        defaultPhone = new ObservableField<>("081212341234");
        pinValue = new ObservableField<>("");
        nameValue = new ObservableField<>("");
        referralValue = new ObservableField<>("");
        usernameValue = new ObservableField<>("");
        pinLabel = new ObservableField<>("");
        pinError = new ObservableField<>("");
        resendText = new ObservableField<>(context.getString(R.string.resend_otp));
        phoneHint = new ObservableField<>("Masukkan nomor telepon anda");
        buttonBackground = new ObservableField<>(context.getResources().getDrawable(R.drawable.oval_corner_grey));
        pinText = new ObservableField<>("");
        continueLabel = new ObservableField<>(context.getString(R.string.continue_label));
        maxLength = new ObservableInt(20);
        termsText = new ObservableField<>(new SpannableString(""));
        nameVisibility = new ObservableInt(View.VISIBLE);
        pinVisibility = new ObservableInt(View.GONE);
        confirmVisibility = new ObservableInt(View.GONE);
        passwordVisibility = new ObservableInt(View.GONE);
        usernameVisibility = new ObservableInt(View.GONE);
        resendVisibility = new ObservableInt(View.GONE);
        helperVisibility = new ObservableInt(View.VISIBLE);
        otpVisibility = new ObservableInt(View.GONE);
        errorVisibility = new ObservableInt(View.GONE);
        buttonEnabled = new ObservableBoolean(false);
        referralVisibility = new ObservableInt(View.GONE);
        emailVisibility = new ObservableInt(View.GONE);
        stepHeaderVisibility = new ObservableInt(View.GONE);
        progressVisibility = new ObservableInt(View.GONE);
        backVisibility = new ObservableInt(View.GONE);
        forgotVisibility = new ObservableInt(View.VISIBLE);
        sendVisibility = new ObservableInt(View.GONE);
        hintVisibility = new ObservableInt(View.GONE);
        footerVisibility = new ObservableInt(View.GONE);
        // Passed to requestPhoneStatePermission in the phone step. On success it requests the OTP,
        // sends device properties including the IMEI and SIM values from AppUtils and DeviceInfo
        // to Appsee, and records a Number Step event with the captured phone number.
        registerCallback = new SuccessCallback() {
            @Override
            public void onSuccess() {
                requestOtp();
                Map<String, Object> eventProperties = new HashMap<>();
                eventProperties.put("imei", AppUtils.getDeviceId(context));
                eventProperties.put("device_token", getDeviceToken());

                eventProperties.put("DeviceManufacturer", DeviceInfo.manufacturer);
                eventProperties.put("DeviceModel", DeviceInfo.model);
                eventProperties.put("DeviceBrand", DeviceInfo.brand);
                eventProperties.put("Device", DeviceInfo.device);
                eventProperties.put("DeviceProduct", DeviceInfo.product);
                eventProperties.put("DeviceOperator", DeviceInfo.operatorName);
                eventProperties.put("DeviceSimSerialNumber", DeviceInfo.simSerialNumber);
                eventProperties.put("DeviceLine1Number", DeviceInfo.line1Number);
                Appsee.setUserProperties(eventProperties);

                Map<String, Object> numberStepProperties = new HashMap<>();
                numberStepProperties.put("Phone", phoneNumber);
                numberStepProperties.put("imei", AppUtils.getDeviceId(context));
                numberStepProperties.put("CreatedAt", new Date());
                Appsee.addEvent("Number Step", numberStepProperties);
            }
        };

        // A completed six-digit PIN logs in straight away only at step 8. On other steps it just
        // enables the button and leaves the action to submitStep. Any other length clears the
        // loading flag and disables the button.
        pinEntry.setOnPinEnteredListener(enteredPin -> {
            if(enteredPin.length() == 6) {
                Logger.log("PIN" + step);
                if (step == 8) {
                    loginWithPin(enteredPin.toString());
                } else {
                    setButtonEnabled(true);
                }
            } else {
                loading.set(false);
                setButtonEnabled(false);
            }
        });

        pinEntry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checked on every keystroke, so deleting one digit from a full PIN disables the
                // button again; the completion listener above only reacts to entries.
                if (pinEntry.length() == 6) {
                    setButtonEnabled(true);
                } else {
                    setButtonEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        otpInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The OTP auto-submits only at step 2 while the hint is visible, at the moment the
                // fourth character is typed. For example, typing 1234 calls verifyOtpCode("1234")
                // without the button being pressed.
                if (step == 2 && hintVisibility.get() == View.VISIBLE) {
                    if (s.length() == 4) {
                        verifyOtpCode(s.toString());
                    }
                }
            }
        });


        // One input serves the phone, full-name, username and referral steps, so the rules switch
        // on step. Show methods set step before calling setText, so the text they load is judged
        // by the new step's rules.
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (step == 1) {
                    // Phone step: 8 to 13 characters enable the button, so 10 digits pass and 14
                    // do not. The buttonEnabled check avoids re-setting the drawable on every
                    // keystroke.
                    if (s.length() >= 8 && s.length() <= 13) {
                        if (!buttonEnabled.get()) setButtonEnabled(true);
                    } else {
                        setButtonEnabled(false);
                    }
                } else if (step == 3) {
                    // Name step: more than three characters is enough here; the letters-only rule
                    // is applied later, in submitStep.
                    if (s.length() > 3) {
                        if (!buttonEnabled.get()) setButtonEnabled(true);
                    } else {
                        setButtonEnabled(false);
                    }
                } else if (step == 4) {
                    // Username step: from five characters, each keystroke fires a live
                    // checkUsername without the progress dialog. That call only toggles the
                    // availability indicators and the button.
                    if (s.length() >= 5) {
                        checkUsername(s.toString(), false);
                    } else {
                        otpVisibility.set(View.GONE);
                        usernameVisibility.set(View.GONE);
                        setButtonEnabled(false);
                    }
                } else if (step == 5) {
                    // Referral step: only a full ten-character code is checked live. An empty
                    // field keeps the button enabled because submitStep treats empty input as
                    // skipping the referral. A partial code disables the button.
                    if (s.length() == 10) {
                        checkReferralCode(s.toString(), false);
                    } else if (s.length() == 0) {
                        otpVisibility.set(View.GONE);
                        usernameVisibility.set(View.GONE);
                        setButtonEnabled(true);
                        helperVisibility.set(View.GONE);
                        backVisibility.set(View.VISIBLE);
                    } else {
                        otpVisibility.set(View.GONE);
                        usernameVisibility.set(View.GONE);
                        setButtonEnabled(false);
                        helperVisibility.set(View.GONE);
                        backVisibility.set(View.VISIBLE);
                    }
                }
            }
        });

    }


    /**
     * Handles the continue button for the current step. Step 4 delegates to checkUsername with the
     * dialog flag, which advances only if the server accepts the name. Steps 2 and 8 have no case
     * and do nothing here.
     */
    public void submitStep() {
        switch (step) {
            case 1:
                if (TextUtils.isEmpty(inputText.get())) {
                    Toast.makeText(context, "No telpon masih kosong", Toast.LENGTH_SHORT).show();
                    return;
                }
                // phoneNumber is captured before the permission check, so registerCallback and
                // later steps see the number as it was at submit time.
                phoneNumber = inputText.get();
                // The OTP is requested here only when ensurePhoneStatePermission returns true;
                // after a later grant, onPermissionResult with request code 1001 runs submitStep
                // again.
                if (ensurePhoneStatePermission()) {
                    requestOtp();
                    AppUtils.setAppseeUserProperties(context);
                    AppUtils.trackEvent("Number Step", context, phoneNumber);
                }
                requestPhoneStatePermission(registerCallback);
                break;
            case 3:
                fullName = inputText.get();
                // isValidName allows only ASCII letters, apostrophes and spaces. For example,
                // "Jane O'Neil" passes and moves to the username step, while "Jane2" opens the
                // dialog and stays on step 3.
                if (isValidName(fullName)) {
                    showUsernameStep();
                    Map<String, Object> eventProperties = new HashMap<>();
                    eventProperties.put("Phone", phoneNumber);
                    eventProperties.put("Fullname", fullName);
                    eventProperties.put("CreatedAt", new Date());
                    Appsee.addEvent("Register Step Fullname", eventProperties);
                } else {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(RegisterController.this.context);
                    builder.content("Nama lengkap hanya bisa menggunakan huruf");
                    builder.positiveText("Ok");
                    builder.onPositive((material_dialog, dialogAction) -> material_dialog.dismiss());
                    builder.show();
                }
                break;
            case 4:
                checkUsername(inputText.get().toString(), true);
                break;
            case 5:
                // A held referral code, from the constructor or from an earlier accepted check,
                // replaces the typed text before the emptiness test.
                if (referralCode != null) inputText.set(referralCode);
                // Empty input means no referral: the code is cleared and the flow jumps straight
                // to PIN creation.
                if (TextUtils.isEmpty(inputText.get())) {
                    referralCode = null;
                    showCreatePinStep();
                    Map<String, Object> eventProperties = new HashMap<>();
                    eventProperties.put("Phone", phoneNumber);
                    eventProperties.put("Fullname", fullName);
                    eventProperties.put("Username", username);
                    eventProperties.put("CreatedAt", new Date());
                    Appsee.addEvent("Register Without Referral", eventProperties);
                } else {
                    // A non-empty code is checked with the dialog flag; checkReferralCode stores
                    // it and opens PIN creation only if the server accepts it.
                    checkReferralCode(inputText.get().toString(), true);
                }
                break;
            case 6:
                // The first entry is kept in confirmPin. showConfirmPinStep then clears the field,
                // so step 7 compares a fresh entry against it.
                pin = pinValue.get();
                confirmPin = pinValue.get();
                showConfirmPinStep();
                Map<String, Object> eventProperties = new HashMap<>();
                eventProperties.put("Phone", phoneNumber);
                eventProperties.put("Fullname", fullName);
                eventProperties.put("Username", username);
                eventProperties.put("CreatedAt", new Date());
                Appsee.addEvent("Register Step Create PIN", eventProperties);
                break;
            case 7:
                pin = pinValue.get();
                newPin = pinValue.get();

                // Matching entries clear the error and call register, which sends pin. A mismatch
                // stays on step 7, shows the confirmation error and leaves the entry in place.
                if (confirmPin.equals(newPin)) {
                    pinError.set("");
                    errorVisibility.set(View.GONE);
                    register();

                    Map<String, Object> confirmPinProperties = new HashMap<>();
                    confirmPinProperties.put("Phone", phoneNumber);
                    confirmPinProperties.put("Fullname", fullName);
                    confirmPinProperties.put("Username", username);
                    confirmPinProperties.put("CreatedAt", new Date());
                    Appsee.addEvent("Register Step Confirm PIN", confirmPinProperties);
                } else {
                    errorVisibility.set(View.VISIBLE);
                    pinError.set(context.getString(R.string.error_pin_confirmation));
                }
                break;
            case 9:
                // Uses the same two-entry scheme as steps 6 and 7, here for the set-PIN path: step
                // 9 stores the first entry and showConfirmPin leads to step 10.
                pin = pinValue.get().toString();
                confirmPin = pinValue.get();
                showConfirmPin();

                Map<String, Object> setPinProperties = new HashMap<>();
                setPinProperties.put("Phone", phoneNumber);
                setPinProperties.put("CreatedAt", new Date());
                Appsee.addEvent("Login With Set PIN", setPinProperties);
                break;
            case 10:
                pin = pinValue.get();
                newPin = pinValue.get();

                // verifyPin runs only when the second entry equals the first; otherwise the
                // confirmation error is shown.
                if (confirmPin.equals(newPin)) {
                    pinError.set("");
                    errorVisibility.set(View.GONE);
                    verifyPin();

                    Map<String, Object> setPinConfirmationProperties = new HashMap<>();
                    setPinConfirmationProperties.put("Phone", phoneNumber);
                    setPinConfirmationProperties.put("CreatedAt", new Date());

                    Appsee.addEvent("Login With Set PIN Confirmation", setPinConfirmationProperties);


                } else {
                    errorVisibility.set(View.VISIBLE);
                    pinError.set(context.getString(R.string.error_pin_confirmation));
                }
                break;
        }
    }


    /**
     * At step 2 the resend label equals the bare resend string only before a countdown starts or
     * after it finishes. During the countdown it carries a (mm:ss) suffix, so taps are ignored
     * until the timer ends. At step 8 a confirmation dialog comes first, and verifyOtp runs only
     * from its positive button.
     */
    public void onForgotPin() {
        if (step == 2) {
            if (resendText.get().equals(context.getString(R.string.resend_otp))) {
                verifyOtp();
            }
        }
        else if (step == 8) {
            new AlertDialog.Builder(context)
                    .setTitle("Lupa PIN?")
                    .setMessage("Kami akan mengirimkan kode verifikasi melalui SMS ke nomer yang anda pakai untuk akun Kasira")
                    .setPositiveButton("KIRIM KODE", (dialog, which) -> {
                        dialog.dismiss();
                        verifyOtp();
                    })
                    .setNegativeButton("BATAL", (dialog, which) -> dialog.dismiss()).show();
        }
    }

    public void onCancel() {
        showPhoneInput();
    }

    /**
     * Uses the token saved under Device Token and falls back to the OneSignal subscription user id
     * when the saved value is empty or missing.
     */
    public final String getDeviceToken() {
        String token = PrefsHelper.getString(context, "Device Token", "");
        if (TextUtils.isEmpty(token)) {
            token = OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
        }
        return token;
    }

    /**
     * The pattern must match the whole string with a star quantifier, so an empty name is valid
     * and accented letters are not; a null argument throws.
     */
    public final boolean isValidName(String nameStr) {
        return nameStr.matches("[a-zA-Z' ]*");
    }

    /**
     * Each registration step returns to the one before it, and steps 2, 3, 8 and 9 return to the
     * phone input. Any other step, including 1, finishes the screen, which requires context to be
     * an Activity.
     */
    public void onBackPressed(View view) {
        switch (step) {
            case 2:
            case 3:
            case 8:
            case 9:
                showPhoneInput();
                break;
            case 4:
                showFullNameStep();
                break;
            case 5:
                showUsernameStep();
                break;
            case 6:
                showReferralStep();
                break;
            case 7:
                showCreatePinStep();
                break;
            case 10:
                showCreatePin();
                break;
            default:
                ((Activity) context).finish();
        }
    }

    @Override
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request 1001 with a grant reads the IMEI. An empty IMEI shows a toast and stops;
            // otherwise submitStep runs again with the phone still in inputText. A denial or an
            // empty result array does nothing.
            case 1001:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imei = AppUtils.getDeviceId(context);
                    if (imei == null || imei.isEmpty()) {
                        Toast.makeText(context, "IMEI kosong", Toast.LENGTH_SHORT).show();
                    } else {
                        AppUtils.setAppseeUserProperties(context);
                        Logger.log("request focus after permission granted");
                        submitStep();
                    }
                }
                break;
            // Request 1 requests the OTP without looking at the grant result.
            case 1:
                requestOtp();
                break;
        }
    }

    /**
     * Drops any held referral before skipping to PIN creation, so the step-5 override in
     * submitStep cannot bring it back.
     */
    public void onClearReferral(View view) {
        referralCode = null;
        showCreatePinStep();
    }
}
