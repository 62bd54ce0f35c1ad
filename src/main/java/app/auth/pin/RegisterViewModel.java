/*
 * Holds the shared state and step screens of the registration flow: public observable fields read
 * by a data-bound layout, the integer step, and the collected phone, full name, username, referral
 * code and PIN. Each show*Step method calls reset to hide and clear the views, sets step, calls
 * notifyChange and then turns on the views and labels for that step. checkUsername and
 * checkReferralCode call ApiService on an IO thread and handle the reply on the main thread.
 * Without the dialog flag they only update indicators for live typing; with it, an accepted value
 * is saved and the flow advances. register sends everything collected, stores the returned account
 * in preferences on success, and routes failures back to PIN creation or to an error screen.
 */
package app.auth.pin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.databinding.AdapterItem;
import app.data.ApiService;
import app.callback.SuccessCallback;
import app.cart.view.DialogActionListener;
import app.util.AppUtils;
import app.util.DeviceInfo;
import app.viewmodel.PhoneContactPicker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsee.Appsee;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.customview.CustomPinEntryEditText;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.Register;
import com.dallarel.android.view.main.WebviewActivity;
import com.dallarel.android.view.main.auth.AuthResultInfoActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import common.util.prefs.PrefsHelper;

/**
 * Observables without an initialiser here stay null until assigned elsewhere, so no step method
 * may run before that assignment.
 */
public class RegisterViewModel extends PhoneContactPicker implements AdapterItem {
    /**
     * Step values 3 (full name), 4 (username), 5 (referral), 6 (create PIN) and 7 (confirm PIN)
     * are assigned in this class; the others are assigned outside it.
     */
    public int step = 1;
    /**
     * Despite its name, this is the ApiService that serves every remote call here.
     */
    public ApiService preferences;
    public CustomPinEntryEditText pinEntry;
    public EditText nameInput;
    public ProgressDialog progressDialog;
    public MyApplication application;
    public SuccessCallback registerCallback;
    public RegisterListener listener;
    public String phoneNumber;
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableInt loadingVisibility = new ObservableInt(View.INVISIBLE);
    public ObservableField<String> inputText;
    public ObservableField<String> defaultPhone;
    public ObservableField<String> pinValue;
    public ObservableField<String> nameValue;
    public ObservableField<String> referralValue;
    public ObservableField<String> pinLabel;
    public ObservableField<String> usernameValue;
    public ObservableField<String> pinError;
    public ObservableField<String> resendText;
    public ObservableField<String> phoneHint;
    public ObservableField<String> pinText;
    public ObservableField<String> continueLabel;
    public ObservableInt maxLength;
    public ObservableField<SpannableString> termsText;
    public ObservableInt textColor = new ObservableInt(R.color.cloudy_blue);
    public ObservableInt borderRes = new ObservableInt(R.drawable.oval_white_border_grey);
    public ObservableInt nameVisibility;
    public ObservableInt pinVisibility;
    public ObservableInt confirmVisibility;
    public ObservableInt passwordVisibility;
    public String fullName;
    public ObservableInt usernameVisibility;
    public ObservableInt referralVisibility;
    public ObservableInt resendVisibility;
    public ObservableInt helperVisibility;
    public ObservableInt otpVisibility;
    public ObservableInt errorVisibility;
    public ObservableBoolean buttonEnabled;
    public ObservableField<Drawable> buttonBackground;
    public ObservableInt emailVisibility;
    public ObservableInt stepHeaderVisibility;
    public ObservableInt progressVisibility;
    public ObservableInt backVisibility;
    public ObservableInt forgotVisibility;
    public ObservableInt sendVisibility;
    public ObservableInt hintVisibility;
    public ObservableInt footerVisibility;
    public Login loginResponse;
    public ObservableBoolean passwordVisible = new ObservableBoolean(false);
    public int passwordInputType() {
        // When the PIN is shown the input is a plain number; when hidden it uses the numeric
        // password variation, which masks digits.
        return passwordVisible.get() ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }

    public ObservableBoolean pinVisible = new ObservableBoolean(false);
    public int nameInputType() {
        return pinVisible.get() ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }

    public int buttonTextColor() {
        // textColor holds a color resource id and is resolved against context on each call;
        // startResendTimer switches it between the waiting and ready colors.
        return ContextCompat.getColor(context, textColor.get());
    }

    public ObservableField<Integer> eyeIcon = new ObservableField<>(R.drawable.ic_hide_password);
    public String pin;
    public String newPin = "";
    public String confirmPin = "";
    public String imei;
    public String username;
    public String referralCode;
    public String authMode = "";
    public CountDownTimer resendTimer;
    public ObservableInt timerSeconds = new ObservableInt(15);
    public ObservableInt attempts = new ObservableInt(0);

    /**
     * In register, the first argument passed to onStepResult is a string resource id
     * (R.string.failed), not a step number.
     */
    public interface RegisterListener {
        void onStepResult(int step, String phone, DialogActionListener listener);
        void onDismiss();
        void onRetry();
    }

    /**
     * Each change pairs the enabled flag with its drawable, green when enabled and grey when
     * disabled, so the two cannot drift apart when this method is used.
     */
    public void setButtonEnabled(boolean enabled) {
        if (enabled) {
            buttonEnabled.set(true);
            buttonBackground.set(context.getResources().getDrawable(R.drawable.oval_corner_green));
        } else {
            buttonEnabled.set(false);
            buttonBackground.set(context.getResources().getDrawable(R.drawable.oval_corner_grey));
        }
    }

    public Drawable borderDrawable() {
        return ResourcesCompat.getDrawable(context.getResources(), borderRes.get(), null);
    }

    public int inputType() {
        // Keyboard per step: capitals for referral codes, plain text for usernames, capitalised
        // words for full names, and a number pad for every other step, including phone entry.
        switch (step) {
            case 5:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
            case 4:
                return InputType.TYPE_CLASS_TEXT;
            case 3:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
        }

        return InputType.TYPE_CLASS_NUMBER;
    }

    public void showLoginError(Login login) {
        String message;
        // A plain string is shown as is. A list is joined one entry per line. Anything else goes
        // through Arrays.asList and is joined one entry per line.
        if (login.getMessage() instanceof String) {
            message = login.getMessage().toString();
        } else if (login.getMessage() instanceof Iterable) {
            message = TextUtils.join("\n", (Iterable<?>) login.getMessage());
        } else {
            message = TextUtils.join("\n", Arrays.asList(login.getMessage()));
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(R.string.failed);
        builder.content(message);
        builder.positiveText("Ok");
        // The Ok action puts focus back on the PIN entry if it is visible, otherwise on the name
        // input, and toggles the soft keyboard so the user can retype.
        builder.onPositive((material_dialog, dialogAction) -> {
            if (pinVisibility.get() == View.VISIBLE) {
                pinEntry.requestFocus();
            } else if(nameVisibility.get() == View.VISIBLE) {
                nameInput.requestFocus();
            }
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
        });
        builder.show();
    }

    /**
     * reset calls this last, so every step starts with the header hidden and a 20-character limit
     * until its show method overrides them.
     */
    public void hideStepViews() {
        stepHeaderVisibility.set(View.GONE);
        maxLength.set(20);
    }

    /**
     * Returns the shared UI to a blank state before a step is shown: per-step views are hidden,
     * inputs cleared, any resend countdown stopped and the PIN masked again. step is left
     * unchanged, so text cleared here is judged by input watchers under the previous step's rules.
     */
    public void reset() {
        pinVisibility.set(View.GONE);
        confirmVisibility.set(View.GONE);
        passwordVisibility.set(View.GONE);
        usernameVisibility.set(View.GONE);
        referralVisibility.set(View.GONE);
        resendVisibility.set(View.GONE);
        otpVisibility.set(View.GONE);
        nameVisibility.set(View.GONE);
        helperVisibility.set(View.GONE);
        backVisibility.set(View.GONE);
        errorVisibility.set(View.GONE);
        footerVisibility.set(View.GONE);
        pinEntry.setText("");
        nameInput.setText("");
        nameValue.set("");
        referralValue.set("");
        pinText.set("");
        timerSeconds.set(15);
        if (resendTimer != null) resendTimer.cancel();
        passwordVisible.set(false);
        pinVisible.set(false);
        hideStepViews();
    }

    public void startResendTimer() {
        // Cancelling first means only one countdown ever writes to resendText.
        if (resendTimer != null) resendTimer.cancel();

        // Counts down one minute and ticks each second. onFinish restores the bare resend label
        // and the green color, which is the state onForgotPin in RegisterController checks before
        // allowing a resend.
        resendTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Minutes and seconds are taken from the remaining milliseconds. For example,
                // 59000 ms gives 0 minutes and 59 seconds and shows (00:59), and the first tick at
                // 60000 ms shows (01:00).
                String time = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                resendText.set(context.getString(R.string.resend_otp) + " (" + time + ")");
                textColor.set(R.color.cloudy_blue);
            }

            public void onFinish() {
                textColor.set(R.color.tree_green);
                resendText.set(context.getString(R.string.resend_otp));
                notifyChange();
            }
        }.start();


        textColor.set(R.color.cloudy_blue);
        notifyChange();
    }

    /**
     * Step 6, the first PIN entry. step is set before the entry is cleared, so watchers fired by
     * setText already see step 6. The button starts disabled, attempts goes back to 0, and the PIN
     * is masked through hidePassword.
     */
    public void showCreatePinStep() {
        reset();
        step = 6;
        notifyChange();
        pinEntry.setText("");
        pinText.set("4/4");
        phoneHint.set(context.getString(R.string.label_create_pin));
        nameValue.set(context.getString(R.string.label_desc_create_pin));
        progressVisibility.set(View.VISIBLE);
        pinVisibility.set(View.VISIBLE);
        helperVisibility.set(View.VISIBLE);
        confirmVisibility.set(View.VISIBLE);
        passwordVisibility.set(View.GONE);

        backVisibility.set(View.GONE);
        buttonEnabled.set(false);
        buttonBackground.set(context.getResources().getDrawable(R.drawable.oval_corner_grey));
        attempts.set(0);
        stepHeaderVisibility.set(View.VISIBLE);
        maxLength.set(100);
        forgotVisibility.set(View.GONE);
        sendVisibility.set(View.VISIBLE);
        hidePassword();

        continueLabel.set(context.getString(R.string.continue_label));
    }
    public void hidePassword() {
        pinVisible.set(false);
        eyeIcon.set(R.drawable.ic_hide_password);
    }

    /**
     * Step 7 repeats the step-6 layout but uses the save label and clears the entry, so the second
     * PIN is compared against the confirmPin kept from step 6.
     */
    public void showConfirmPinStep() {
        Timber.d("step confirm pin");
        reset();
        step = 7;
        notifyChange();
        pinEntry.setText("");
        pinText.set("4/4");
        phoneHint.set(context.getString(R.string.label_confirm_pin));
        nameValue.set("");
        attempts.set(8);
        progressVisibility.set(View.VISIBLE);
        pinVisibility.set(View.VISIBLE);
        helperVisibility.set(View.VISIBLE);
        confirmVisibility.set(View.VISIBLE);
        passwordVisibility.set(View.GONE);

        backVisibility.set(View.GONE);
        buttonEnabled.set(false);
        buttonBackground.set(context.getResources().getDrawable(R.drawable.oval_corner_grey));

        stepHeaderVisibility.set(View.VISIBLE);
        maxLength.set(100);
        forgotVisibility.set(View.GONE);
        sendVisibility.set(View.VISIBLE);
        hidePassword();

        continueLabel.set(context.getString(R.string.save_pin));
    }
    /**
     * Shows the blocking dialog and tells the listener to dismiss. A missing or empty IMEI shows
     * the error text, closes the dialog and sends nothing.
     */
    public void register() {
        progressDialog.show();

        if (listener != null) listener.onDismiss();
        imei = AppUtils.getDeviceId(context);
        if (imei == null || imei.isEmpty()) {
            pinError.set(context.getString(R.string.error_empty_imei));
            errorVisibility.set(View.VISIBLE);
            progressDialog.dismiss();
            return;
        }
        errorVisibility.set(View.GONE);

        Timber.d("test get static data " + DeviceInfo.describeDevice());

        // The request runs on an IO thread and results return on the main thread; the true flag
        // holds back errors until queued results are delivered. Both onComplete and onError close
        // the dialog.
        preferences.registerWithPin(username, fullName, phoneNumber, referralCode, pin, PrefsHelper.getString(context, "Device Token"), "android", imei, "2.27", DeviceInfo.model, DeviceInfo.manufacturer, DeviceInfo.brand, DeviceInfo.device, DeviceInfo.product, DeviceInfo.operatorName, DeviceInfo.simSerialNumber, DeviceInfo.line1Number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new DisposableObserver<Register>() {

                    @Override
                    public void onComplete() {
                        Timber.d("Complete");
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error: " + e);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onNext(Register register) {
                        Timber.d("Success " + register.getStatus());

                        // On success the access token is saved with a Bearer prefix, the account
                        // fields are saved to preferences, and the result screen opens in success
                        // mode.
                        if (register.getStatus().equals("success")) {

                            PrefsHelper.putString(context, "Token", "Bearer " + register.getData().getAccess_token());
                            PrefsHelper.putString(context, "USER_ID", register.getData().getId());
                            PrefsHelper.putString(context, "Username", register.getData().getUsername());
                            PrefsHelper.putString(context, "Name", register.getData().getFullname());
                            PrefsHelper.putString(context, "Phone", register.getData().getPhone_number());
                            PrefsHelper.putString(context, "Email", register.getData().getEmail());
                            PrefsHelper.putString(context, "Birthday", register.getData().getBirthday());
                            PrefsHelper.putString(context, "Points", register.getData().getPoints());
                            PrefsHelper.putString(context, "Balance", register.getData().getBalance());
                            PrefsHelper.putString(context, "Referral", register.getData().getReferral_code());

                            // A missing cashout point is stored as 0.
                            int cashoutPoint = register.getData().getCashout_point() != null ? register.getData().getCashout_point().intValue() : 0;

                            PrefsHelper.putInt(context, "CashoutPoint", cashoutPoint);

                            // Role ids are joined with commas, so ids 2 and 5 become "2,5" and an
                            // empty role list gives an empty string.
                            List<Object> ids = new ArrayList<>();

                            for (Login.User.Role r : register.getData().getRoles()) {
                                ids.add(r.getId());
                            }
                            PrefsHelper.putString(context, "Roles", TextUtils.join(",", ids));

                            Intent intent = new Intent(context, AuthResultInfoActivity.class);
                            intent.putExtra("type_view", "success");
                            context.startActivity(intent);
                        } else {
                            String message;

                            // The message is read with the same rules as showLoginError: a String
                            // as is, an Iterable one entry per line, anything else through
                            // Arrays.asList.
                            if (register.getMessage() instanceof String) {
                                message = register.getMessage().toString();
                            } else {
                                message = register.getMessage() instanceof Iterable ? TextUtils.join("\n", (Iterable<?>) register.getMessage()) : TextUtils.join("\n", Arrays.asList(register.getMessage()));
                            }

                            // A message mentioning pin in any letter case clears the PIN and asks
                            // the listener to show a failure dialog; both of its actions retry and
                            // return to PIN creation. Any other failure opens the result screen in
                            // error mode with request code 2000.
                            if (message.toLowerCase().contains("pin")) {
                                pinValue.set("");
                                listener.onStepResult(R.string.failed, message, new DialogActionListener() {

                                    @Override
                                    public void onPrimaryAction() {
                                        listener.onRetry();
                                        showCreatePinStep();
                                    }

                                    @Override
                                    public void onSecondaryAction() {
                                        listener.onRetry();
                                        showCreatePinStep();
                                    }
                                });
                            } else {
                                Intent intent = new Intent(context, AuthResultInfoActivity.class);
                                intent.putExtra("type_view", "error");
                                intent.putExtra("error_message", message);
                                ((Activity) context).startActivityForResult(intent, 2000);
                            }
                        }

                    }
                });
    }

    /**
     * Step 4 reloads a previously accepted username, so going back keeps it; because step is
     * already 4, a watcher on the input treats that text as live typing. The suggestion line calls
     * suggestUsername, so fullName and phoneNumber must be set by this point.
     */
    public void showUsernameStep() {
        reset();
        step = 4;
        notifyChange();
        if (username != null) {
            nameInput.setText(username);
            nameInput.setSelection(nameInput.getText().length());
        }
        pinText.set("2/4");
        phoneHint.set("Buat nama pengguna");
        defaultPhone.set("Nama pengguna");
        nameValue.set("rekomendasi : " + suggestUsername(fullName, phoneNumber));
        usernameValue.set("Nama pengguna tersedia");
        pinLabel.set("Nama pengguna tidak tersedia.\nBuat nama lain atau ikuti rekomendasi");
        continueLabel.set("BUAT NAMA PENGGUNA");
        timerSeconds.set(15);
        stepHeaderVisibility.set(View.VISIBLE);
        maxLength.set(50);
        nameVisibility.set(View.VISIBLE);
        helperVisibility.set(View.VISIBLE);
        progressVisibility.set(View.GONE);
        passwordVisibility.set(View.VISIBLE);
        backVisibility.set(View.GONE);
    }

    // first word of the name, lower-cased, followed by the last four digits of the phone number
    public final String suggestUsername(String fullName, String phoneNumber) {
        // For example, full name Jane Doe and phone 081234567890 give jane7890. A phone shorter
        // than four characters throws, and a name starting with a space gives an empty first word,
        // leaving only the digits.
        String[] names = fullName.split(" ");
        String padded = phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length());
        return names[0].toLowerCase() + padded;
    }

    /**
     * Step 5 clears the field and then reloads any held referral code, placing the cursor at its
     * end. Back stays visible and the helper hidden until a code is accepted, matching what
     * checkReferralCode toggles on step 5.
     */
    public void showReferralStep() {
        reset();
        step = 5;
        notifyChange();
        nameInput.setText("");
        if (referralCode != null) {
            nameInput.setText(referralCode);
            nameInput.setSelection(nameInput.getText().length());
        }
        pinText.set("3/4");
        phoneHint.set("Masukkan kode referal");
        defaultPhone.set("Kode referal");
        nameValue.set("");
        usernameValue.set("Anda diundang oleh ");
        pinLabel.set("Kode referal tidak sesuai");
        continueLabel.set("GUNAKAN KODE");
        stepHeaderVisibility.set(View.VISIBLE);
        maxLength.set(75);
        progressVisibility.set(View.GONE);
        passwordVisibility.set(View.VISIBLE);
        helperVisibility.set(View.GONE);
        nameVisibility.set(View.VISIBLE);
        backVisibility.set(View.VISIBLE);
        forgotVisibility.set(View.VISIBLE);
        sendVisibility.set(View.GONE);
        hintVisibility.set(View.GONE);
    }

    /**
     * Validates a referral code. Without the dialog flag it only updates indicators and, on step
     * 5, the button. With the flag, an accepted code is also stored in referralCode, opens PIN
     * creation and is recorded as an event. A rejected code shows the invalid label and disables
     * the button.
     */
    public void checkReferralCode(final String input, boolean loadingProgressDialog) {
        if (loadingProgressDialog) {
            progressDialog.show();
        }
        loadingVisibility.set(View.VISIBLE);
        otpVisibility.set(View.GONE);
        usernameVisibility.set(View.GONE);
        preferences.validateReferralCode(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new DisposableObserver<Login>() {

                    @Override
                    public void onComplete() {
                        // onComplete closes the dialog whether or not it was shown; onError closes
                        // it only when the flag was set.
                        progressDialog.dismiss();
                        Timber.d("Complete");
                        loadingVisibility.set(View.INVISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error: " + e);
                        loadingVisibility.set(View.INVISIBLE);
                        if (loadingProgressDialog) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(Login mRegister) {
                        Timber.d("Success " + mRegister.getStatus());
                        if (mRegister.getStatus().equals("success")) {
                            usernameValue.set("Anda diundang oleh ");
                            otpVisibility.set(View.GONE);
                            usernameVisibility.set(View.VISIBLE);

                            if (step == 5) {
                                helperVisibility.set(View.VISIBLE);
                                backVisibility.set(View.GONE);
                                setButtonEnabled(true);
                            }
                            // The inviter's name is appended when the response carries one;
                            // otherwise the label stays without a name.
                            if (mRegister.getData() != null && mRegister.getData().getFullname() != null) {
                                usernameValue.set("Anda diundang oleh " + mRegister.getData().getFullname());
                            }

                            if (loadingProgressDialog) {
                                referralCode = input;
                                helperVisibility.set(View.VISIBLE);
                                backVisibility.set(View.GONE);
                                showCreatePinStep();

                                Map<String, Object> map = new HashMap<>();
                                map.put("Phone", phoneNumber);
                                map.put("Fullname", fullName);
                                map.put("Username", username);
                                map.put("ReferralCode", referralCode);
                                map.put("CreatedAt", new Date());
                                Appsee.addEvent("Register With Referral", map);
                            }

                        } else {
                            otpVisibility.set(View.VISIBLE);
                            usernameVisibility.set(View.GONE);
                            setButtonEnabled(false);
                        }
                    }
                });
    }
    /**
     * Step 3 reloads any earlier full name and builds the consent sentence with two tappable
     * phrases, each opening WebviewActivity with its own title and page.
     */
    public void showFullNameStep() {
        reset();
        step = 3;
        notifyChange();
        if (fullName != null) {
            nameInput.setText(fullName);
            // The cursor goes to the trimmed length, so trailing spaces in fullName end up after
            // it.
            nameInput.setSelection(nameInput.getText().toString().trim().length());
        }
        pinText.set("1/4");
        phoneHint.set("Masukkan nama lengkap anda");
        defaultPhone.set("Nama lengkap");
        continueLabel.set("LANJUT");
        timerSeconds.set(30);
        stepHeaderVisibility.set(View.VISIBLE);
        maxLength.set(25);
        progressVisibility.set(View.GONE);
        nameVisibility.set(View.VISIBLE);
        defaultPhone.set(context.getString(R.string.fullname));
        helperVisibility.set(View.VISIBLE);
        forgotVisibility.set(View.VISIBLE);
        hintVisibility.set(View.GONE);
        sendVisibility.set(View.GONE);
        footerVisibility.set(View.VISIBLE);

        SpannableString ss = new SpannableString("Dengan melanjutkan proses registrasi, Anda menyetujui syarat & ketentuan pengguna serta kebijakan privasi Paynova.");
        ClickableSpan syarat = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("title", "Syarat dan Ketentuan");
                intent.putExtra("url", "https://paynova.example/syarat.html");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Turning off the underline keeps the link's default color while the text looks
                // plain.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan kebijakan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("title", "Kebijakan Privasi");
                intent.putExtra("url", "https://paynova.example/kebijakan_privasi.html");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // character offsets of the terms and privacy phrases in the consent text
        int tnc = 54;
        int lengthTnc = 27;
        // The spans cover characters 54 to 81 and 88 to 105, so any change to the sentence above
        // means recomputing both ranges.
        ss.setSpan(syarat, tnc, tnc + lengthTnc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(kebijakan, tnc + lengthTnc + 7, tnc + lengthTnc + 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText = new ObservableField<>(ss);
    }

    /**
     * Checks a username the same way checkReferralCode checks a code. The live path only updates
     * indicators on step 4. With the dialog flag, an accepted name is stored in username, the
     * referral step opens and an event is recorded.
     */
    public void checkUsername(String input, boolean loadingProgressDialog) {
        loadingVisibility.set(View.VISIBLE);
        otpVisibility.set(View.GONE);
        usernameVisibility.set(View.GONE);
        if (loadingProgressDialog) {
            progressDialog.show();
        }

        preferences.validateUsername(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new DisposableObserver<Login>() {

                    @Override
                    public void onComplete() {
                        Timber.d("Complete");
                        // Both ending callbacks close the dialog and hide the loading indicator
                        // whatever the flag was.
                        progressDialog.dismiss();
                        loadingVisibility.set(View.INVISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error: " + e);
                        progressDialog.dismiss();
                        loadingVisibility.set(View.INVISIBLE);
                    }

                    @Override
                    public void onNext(Login mRegister) {
                        Timber.d("Success " + mRegister.getStatus());
                        if (mRegister.getStatus().equals("success")) {
                            if (step == 4) {
                                otpVisibility.set(View.GONE);
                                usernameVisibility.set(View.VISIBLE);
                                setButtonEnabled(true);
                            }
                            if (loadingProgressDialog) {
                                username = input;
                                showReferralStep();

                                Map<String, Object> map = new HashMap<>();
                                map.put("Phone", phoneNumber);
                                map.put("Fullname", fullName);
                                map.put("Username", username);
                                map.put("CreatedAt", new Date());
                                Appsee.addEvent("Register Step Username", map);
                            }
                        } else {
                            // A rejected name shows the unavailable label set in showUsernameStep
                            // and disables the button.
                            otpVisibility.set(View.VISIBLE);
                            usernameVisibility.set(View.GONE);
                            setButtonEnabled(false);
                        }
                    }
                });
    }
}
