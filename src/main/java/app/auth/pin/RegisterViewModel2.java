package app.auth.pin;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.databinding.ObservableField;

import app.cart.view.DialogActionListener;
import app.util.AppUtils;
import app.util.DeviceInfo;

import com.appsee.Appsee;
import com.dallarel.android.R;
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

import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import common.util.prefs.PrefsHelper;

public class RegisterViewModel2 extends RegisterViewModel {

    /**
     * This is step 6, PIN creation, shown as "4/4" together with the confirm step. The button
     * starts disabled until a PIN is entered.
     */
    public void showCreatePinStep() {
        // reset() runs before step is assigned and bindings are refreshed, so the field values set
        // below are not cleared by it.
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
        // PIN masking is restored each time a PIN step is shown, so a previously revealed PIN
        // stays hidden.
        hidePassword();

        continueLabel.set(context.getString(R.string.continue_label));
    }
    public void hidePassword() {
        pinVisible.set(false);
        eyeIcon.set(R.drawable.ic_hide_password);
    }

    /**
     * This is step 7. It shares the "4/4" header with step 6, and only the labels and the button
     * text differ.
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
     * After this call succeeds, the server response is stored locally and the flow moves to the
     * result screen. If the call fails, only the progress dialog is dismissed.
     */
    public void register() {
        progressDialog.show();

        if (listener != null) listener.onDismiss();
        imei = AppUtils.getDeviceId(context);
        // Registration stops here when no device id is available, because the id is sent with the
        // request.
        if (imei == null || imei.isEmpty()) {
            pinError.set(context.getString(R.string.error_empty_imei));
            errorVisibility.set(View.VISIBLE);
            progressDialog.dismiss();
            return;
        }
        errorVisibility.set(View.GONE);

        Timber.d("test get static data " + DeviceInfo.describeDevice());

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

                        if (register.getStatus().equals("success")) {

                            // The token is stored with its "Bearer " prefix already attached.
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

                            // A missing cashout point is stored as 0 instead of null.
                            int cashoutPoint = register.getData().getCashout_point() != null ? register.getData().getCashout_point().intValue() : 0;

                            PrefsHelper.putInt(context, "CashoutPoint", cashoutPoint);

                            // Role ids are stored as one comma-joined string, for example "1,3". A
                            // user with no roles stores an empty string.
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

                            // The message may be a plain string. Otherwise it is joined with line
                            // breaks so it can be shown as one text.
                            if (register.getMessage() instanceof String) {
                                message = register.getMessage().toString();
                            } else {
                                message = register.getMessage() instanceof Iterable ? TextUtils.join("\n", (Iterable<?>) register.getMessage()) : TextUtils.join("\n", Arrays.asList(register.getMessage()));
                            }

                            // Any failure message that mentions "pin", in any case, sends the user
                            // back to choose a new PIN. Every other failure opens the error result
                            // screen.
                            if (message.toLowerCase().contains("pin")) {
                                pinValue.set("");
                                // Both dialog actions do the same thing: clear the retry state and
                                // restart at the create-PIN step.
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
     * This is step 4 ("2/4"). It prefills a username entered earlier so going back keeps the
     * input, and it places the cursor at the end.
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
        // suggestUsername needs a non-null fullName and phoneNumber here, so earlier steps must
        // have set both.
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
        String[] names = fullName.split(" ");
        String padded = phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length());
        return names[0].toLowerCase() + padded;
    }

    /**
     * This is step 5 ("3/4"). The field is cleared first so text from the username step does not
     * carry over when there is no saved referral code.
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
     * When loadingProgressDialog is false, this is only a live availability check. When it is
     * true, a successful check also saves the code and moves on to PIN creation.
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
                        // A non-success status marks the code as invalid and disables the continue
                        // button.
                        if (mRegister.getStatus().equals("success")) {
                            usernameValue.set("Anda diundang oleh ");
                            otpVisibility.set(View.GONE);
                            usernameVisibility.set(View.VISIBLE);

                            if (step == 5) {
                                helperVisibility.set(View.VISIBLE);
                                backVisibility.set(View.GONE);
                                setButtonEnabled(true);
                            }
                            if (mRegister.getData() != null && mRegister.getData().getFullname() != null) {
                                usernameValue.set("Anda diundang oleh " + mRegister.getData().getFullname());
                            }

                            // The referral code is saved only on the confirming call, so live
                            // checks never overwrite it.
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
     * This is step 3 ("1/4"), the first registration step. The footer shows the consent text with
     * the terms and privacy links.
     */
    public void showFullNameStep() {
        reset();
        step = 3;
        notifyChange();
        if (fullName != null) {
            nameInput.setText(fullName);
            // The cursor goes to the trimmed length, so trailing spaces end up after the cursor.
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
        // This overrides the literal label set earlier in this method, so the resource string is
        // what gets shown.
        defaultPhone.set(context.getString(R.string.fullname));
        helperVisibility.set(View.VISIBLE);
        forgotVisibility.set(View.VISIBLE);
        hintVisibility.set(View.GONE);
        sendVisibility.set(View.GONE);
        footerVisibility.set(View.VISIBLE);

        // The span offsets below depend on this exact string.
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
        ss.setSpan(syarat, tnc, tnc + lengthTnc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Skips the 7 characters of " serta " to start "kebijakan privasi" at 88, and ends at 105
        // (54 + 24 + 27). setSpan throws if an end passes the text length.
        ss.setSpan(kebijakan, tnc + lengthTnc + 7, tnc + lengthTnc + 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText = new ObservableField<>(ss);
    }

    /**
     * This follows the same pattern as checkReferralCode: with loadingProgressDialog false it only
     * shows availability, and with it true a success saves the username and moves to the referral
     * step.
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
                            // The availability labels are touched only while the username step is
                            // still showing, because a late response must not change another
                            // step's view.
                            if (step == 4) {
                                otpVisibility.set(View.GONE);
                                usernameVisibility.set(View.VISIBLE);
                                setButtonEnabled(true);
                            }
                            // The username is saved only on the confirming call.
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
                            otpVisibility.set(View.VISIBLE);
                            usernameVisibility.set(View.GONE);
                            setButtonEnabled(false);
                        }
                    }
                });
    }
}
