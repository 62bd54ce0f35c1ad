/*
 * Drives an OTP screen whose behaviour depends on the flow string, either "changePassword" or
 * "changeNoHP". The constructor makes the pin view call verifyOtp once a 6-character pin is
 * entered, and it starts a 60-second countdown that rewrites the resend label every second. After
 * the countdown ends, a resend click asks the server for a new code and restarts the countdown if
 * the server reports success. Verifying either checks a reset-password OTP and opens
 * ResetPasswordActivity, or submits the phone change and stores the returned user in prefs. Every
 * request shows the progress dialog and dismisses it on error or on completion.
 */
package app.account.edit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import app.ClaimCallback;
import app.event.NotificationEvent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.Logout;
import com.dallarel.android.view.account.ResetPasswordActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

public class OtpViewModel extends BaseObservable implements ClaimCallback {

    /**
     * The code sent for verification is read from this field, not from the pin passed to the pin
     * listener.
     */
    public ObservableField<String> otpCode;
    public ObservableField<String> resendText;

    /**
     * flow selects which requests resend and verify send; only "changePassword" and "changeNoHP"
     * start a request. phone goes with each OTP request and with the phone change.
     */
    public String flow, phone;
    public Context context;
    public ProgressDialog progressDialog;
    /**
     * Not set by the constructor. The "changeNoHP" resend reads its fields, so a caller must
     * assign it before that path runs.
     */
    public Login.User user;
    /**
     * Kept so startCountdown can cancel the running timer before starting a new one, which leaves
     * only one timer writing the label.
     */
    public CountDownTimer timer;

    public OtpViewModel(Context context, String phone, String flow, PinEntryEditText pinView) {
        this.context = context;
        this.phone = phone;
        this.flow = flow;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);

        otpCode = new ObservableField<>("");
        // Initial label, shown until the first tick writes the resend_otp string followed by the
        // remaining time.
        resendText = new ObservableField<>("Kirim Ulang (00:59)");


        pinView.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence pin) {
                // Only a pin of exactly 6 characters triggers verification; shorter entries are
                // ignored.
                if (pin.length()==6) {
                    verifyOtp();
                }
            }
        });
        pinView.requestFocus();

        startCountdown();
    }

    public void onResendClick(View v) {
        // Resending is only possible once the countdown has finished
        if (resendText.get().toLowerCase().equals(context.getString(R.string.resend_otp).toLowerCase())) {
            progressDialog.show();

            // "changePassword" asks for a new reset-password OTP. "changeNoHP" resends by
            // submitting the profile edit again with the fields of user.
            switch (flow) {
                case "changePassword":
                    logoutUser();
                    break;
                case "changeNoHP":
                    updateProfile();
                    break;
            }
        }
    }

    public void verifyOtp() {
        // A null flow leaves verification with nothing to do, and the switch below is never
        // reached with null.
        if (flow!=null) {
            progressDialog.show();

            switch (flow) {
                case "changePassword":
                    openResetPassword();
                    break;
                case "changeNoHP":
                    changePhoneNumber();
                    break;
            }
        }
    }

    /**
     * Requests a reset-password OTP for phone. A "success" status restarts the countdown; any
     * other status shows the server message in a dialog that cannot be cancelled. onComplete
     * dismisses the progress dialog in both cases.
     */
    private void logoutUser() {
        MyApplication application = MyApplication.from(context);
        application.getComponent().generateResetPasswordOtp(phone)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<Logout>() {
                    @Override
                    public void onNext(Logout logout) {
                        Timber.d("Success "+logout.getStatus());
                        if (logout.getStatus().equals("success")) {
                            resetCountdown();
                        }
                        else {
                            new MaterialDialog.Builder(context)
                                    .title(R.string.failed)
                                    .cancelable(false)
                                    .content(logout.getMessage())
                                    .positiveText("Ok")
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error: "+e);
                        Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("Complete");
                        progressDialog.dismiss();
                    }
                });
    }

    private void updateProfile() {
        MyApplication application = MyApplication.from(context);
        // Sends the stored token along with the username, full name, email, phone number and
        // birthday of user. A "success" status restarts the countdown, which is how this flow
        // resends a code.
        application.getComponent().editUser(PrefsHelper.getString(context, "Token"), user.getUsername(), user.getFullname(), user.getEmail(), user.getPhone_number(), user.getBirthday())
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<Login>() {
                    @Override
                    public void onNext(Login login) {
                        Timber.d("Success "+login.getStatus());
                        if (login.getStatus().equals("success")) {
                            resetCountdown();
                        }
                        else {
                            String message;
                            // The message is normalised as in the other handlers: a string as it
                            // is, an iterable as one item per line, anything else wrapped in a
                            // list first.
                            if (login.getMessage() instanceof String)
                                message = login.getMessage().toString();
                            else if (login.getMessage() instanceof Iterable)
                                message = TextUtils.join("\n", (Iterable) login.getMessage());
                            else
                                message = TextUtils.join("\n", Arrays.asList(login.getMessage()));

                            new MaterialDialog.Builder(context)
                                    .title(R.string.failed)
                                    .content(message)
                                    .positiveText("Ok")
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error: "+e);
                        Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("Complete");
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Restarting is the same as starting, because startCountdown cancels any timer already
     * running.
     */
    private void resetCountdown() {
        startCountdown();
    }

    private void startCountdown() {
        if (timer!=null)
            timer.cancel();

        // 60000 ms in total, ticking every 1000 ms. onFinish then puts back the plain resend
        // label, which enables onResendClick.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Stops ticking once the activity is finishing, so a closing screen gets no more
                // label updates.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    cancel();
                    return;
                }
                // Minutes are taken within the hour and seconds within the minute. For l = 59998:
                // minutes are 0 - 0 = 0 and seconds 59 - 0 = 59, giving "00:59". For l = 4500 the
                // result is "00:04".
                String time = String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l)),
                        TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l)));

                resendText.set(context.getString(R.string.resend_otp)+" ("+time+")");
            }

            @Override
            public void onFinish() {
                // Leaving out the time suffix is what lets the equality check in onResendClick
                // pass.
                resendText.set(context.getString(R.string.resend_otp));
            }
        }.start();
    }

    private void changePhoneNumber() {
        MyApplication application = MyApplication.from(context);
        // Sends the stored token, the entered code and the new phone.
        application.getComponent().editPhoneNumber(PrefsHelper.getString(context, "Token"), otpCode.get(), phone)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<Login>() {
                    @Override
                    public void onNext(Login login) {
                        Timber.d("Success "+login.getStatus());
                        if (login.getStatus().equals("success")) {
                            // Overwrites every stored user pref from the response data, so later
                            // reads of these keys see the updated user, including the new phone.
                            PrefsHelper.putString(context, "USER_ID", login.getData().getId());
                            PrefsHelper.putString(context, "Username", login.getData().getUsername());
                            PrefsHelper.putString(context, "Name", login.getData().getFullname());
                            PrefsHelper.putString(context, "Email", login.getData().getEmail());
                            PrefsHelper.putString(context, "Birthday", login.getData().getBirthday());
                            PrefsHelper.putString(context, "Phone", login.getData().getPhone_number());

                            // Lets EventBus subscribers know the stored user has changed.
                            EventBus.getDefault().post(new NotificationEvent());

                            // The success dialog cannot be dismissed except with OK. OK sets
                            // RESULT_OK and finishes the activity, so the calling screen learns
                            // the change succeeded.
                            new MaterialDialog.Builder(context)
                                    .title(R.string.success)
                                    .content(R.string.success_edit_profile)
                                    .positiveText("Ok")
                                    .onPositive((dialog, which) -> {
                                        ((Activity) context).setResult(Activity.RESULT_OK);
                                        ((Activity) context).finish();
                                    })
                                    .cancelable(false)
                                    .show();
                        }
                        else {
                            String message;
                            if (login.getMessage() instanceof String)
                                message = login.getMessage().toString();
                            else if (login.getMessage() instanceof Iterable)
                                message = TextUtils.join("\n", (Iterable) login.getMessage());
                            else
                                message = TextUtils.join("\n", Arrays.asList(login.getMessage()));

                            new MaterialDialog.Builder(context)
                                    .title(R.string.failed)
                                    .content(message)
                                    .positiveText("Ok")
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error: "+e);
                        Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("Complete");
                        progressDialog.dismiss();
                    }
                });
    }

    private void openResetPassword() {
        MyApplication application = MyApplication.from(context);
        // Checks the reset-password OTP for phone. No token is sent on this path.
        application.getComponent().verifyResetPasswordOtp(otpCode.get(), phone)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<Login>() {
                    @Override
                    public void onNext(Login login) {
                        Timber.d("Success "+login.getStatus());
                        if (login.getStatus().equals("success")) {
                            // Passes the verified code as "codeOtp" and the phone as "Phone". The
                            // OTP screen then finishes, so going back does not return to it.
                            Intent resetPassword = new Intent(context, ResetPasswordActivity.class);
                            resetPassword.putExtra("codeOtp", otpCode.get());
                            resetPassword.putExtra("Phone", phone);
                            context.startActivity(resetPassword);
                            ((Activity)context).finish();
                        }
                        else {
                            String message;
                            if (login.getMessage() instanceof String)
                                message = login.getMessage().toString();
                            else if (login.getMessage() instanceof Iterable)
                                message = TextUtils.join("\n", (Iterable) login.getMessage());
                            else
                                message = TextUtils.join("\n", Arrays.asList(login.getMessage()));

                            // This failure dialog keeps the builder's default cancel behaviour,
                            // unlike the non-cancelable one in logoutUser.
                            new MaterialDialog.Builder(context)
                                    .title(R.string.failed)
                                    .content(message)
                                    .positiveText("Ok")
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error: "+e);
                        Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("Complete");
                        progressDialog.dismiss();
                    }
                });
    }
}
