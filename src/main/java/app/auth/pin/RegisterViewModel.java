package app.auth.pin;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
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
import app.viewmodel.PhoneContactPicker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.customview.CustomPinEntryEditText;
import com.dallarel.android.model.Login;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * View-model state for a numbered sign-up and PIN-login flow. Observables without an initializer
 * here must be created by a subclass before any method below runs, or calls such as reset() fail
 * on null.
 */
public class RegisterViewModel extends PhoneContactPicker implements AdapterItem {
    /**
     * Steps used by RegisterController: 1 phone, 2 OTP, 3 full name, 4 username, 5 referral, 6
     * create PIN, 7 confirm PIN, 8 PIN login, 9 and 10 set and confirm a PIN at login.
     */
    public int step = 1;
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
    /**
     * Numeric keyboard either way. The password variation masks the digits unless passwordVisible
     * is set.
     */
    public int passwordInputType() {
        return passwordVisible.get() ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }

    public ObservableBoolean pinVisible = new ObservableBoolean(false);
    /**
     * Masking here follows pinVisible, not passwordVisible.
     */
    public int nameInputType() {
        return pinVisible.get() ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }

    /**
     * textColor holds a color resource id, so it has to be resolved against the context here.
     */
    public int buttonTextColor() {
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

    public interface RegisterListener {
        void onStepResult(int step, String phone, DialogActionListener listener);
        void onDismiss();
        void onRetry();
    }

    /**
     * Keeps the enabled flag and the background in step: green when enabled, grey when disabled.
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

    /**
     * Keyboard per step: caps-characters for 5, plain text for 4, cap-words for 3. Every other
     * step, including phone and PIN steps, gets the number keyboard.
     */
    public int inputType() {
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
        // On OK, focus returns to the visible input, with the PIN entry checked first, and the
        // soft keyboard is toggled so the user can type again.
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
     * Also restores the 20-character input limit that the constructor starts with.
     */
    public void hideStepViews() {
        stepHeaderVisibility.set(View.GONE);
        maxLength.set(20);
    }

    /**
     * Blanks the screen between steps. Callers then show only the next step's views. Cancelling
     * the timer keeps a running countdown from rewriting resendText after the step changes.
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

    /**
     * Only one timer may write resendText. Two live timers would interleave their ticks.
     */
    public void startResendTimer() {
        if (resendTimer != null) resendTimer.cancel();

        // 60-second countdown ticking once per second.
        resendTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                // mm:ss with minutes taken within the hour and seconds within the minute. For
                // example, 60,000 ms gives "01:00" and 59,000 ms gives "00:59".
                String time = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                resendText.set(context.getString(R.string.resend_otp) + " (" + time + ")");
                textColor.set(R.color.cloudy_blue);
            }

            // Restoring the bare resend text matters. onForgotPin resends only when resendText
            // equals it exactly, so this is what re-enables resending.
            public void onFinish() {
                textColor.set(R.color.tree_green);
                resendText.set(context.getString(R.string.resend_otp));
                notifyChange();
            }
        }.start();


        // Grey while the countdown runs.
        textColor.set(R.color.cloudy_blue);
        notifyChange();
    }
}
