/*
 * Collects a phone number and asks the application component's generateResetPasswordOtp for a
 * password-reset OTP for it. A progress dialog that cannot be cancelled covers the request. The
 * observer either closes it with an error toast, shows the server's message, or, on status
 * "success", passes the number to ChangeSettingConfirmationActivity with type "changePassword" and
 * finishes. The request's disposable is kept so onDestroy can cancel it before dismissing the
 * dialog.
 */
package com.dallarel.android.view.account;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ClaimCallback;
import app.databinding2.ActivityForgotPasswordBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsee.Appsee;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Logout;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class ForgotPasswordActivity extends AppCompatActivity implements ClaimCallback {

    public ActivityForgotPasswordBinding binding;
    public ProgressDialog progressDialog;
    /**
     * Set by resetPassword and disposed in onDestroy. It stays null until the first submit that
     * passes the empty-input check.
     */
    private Disposable resetDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));

        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.forgot_password));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        // The dialog cannot be cancelled, so the user cannot dismiss it while the request runs.
        // Only the error callback, the callback that logs "Complete" and onDestroy close it.
        progressDialog.setCancelable(false);

        binding.submitButton.setOnClickListener(view -> resetPassword());
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops later callbacks from touching the dialog or starting an activity
        // after this screen is gone.
        if (resetDisposable != null) {
            resetDisposable.dispose();
        }
        // The dialog is created in onCreate, so it is never null here. Dismissing it also covers a
        // screen that finishes from onNext while the dialog is still showing.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void resetPassword() {
        // Only an exactly empty field is rejected. A field of spaces is still sent as the phone
        // number.
        if (binding.inputField.getText().toString().equals("")) {
            Toast.makeText(this, getString(R.string.empty_phone), Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();

        MyApplication application = MyApplication.from(this);
        // The request runs on the scheduler from getCoreBus and its results come back on the main
        // thread. The true flag delays errors, so any onNext items already queued are delivered
        // before onError.
        resetDisposable = application.getComponent()
                .generateResetPasswordOtp(binding.inputField.getText().toString())
                .subscribeOn(application.getCoreBus())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<Logout>() {
                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error: " + e);
                        // Every failure is reported as a lost internet connection, whatever its
                        // actual cause.
                        Toast.makeText(ForgotPasswordActivity.this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("Complete");
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onNext(Logout logout) {
                        Timber.d("Success " + logout.getStatus());
                        // The status must equal "success" exactly. Any other status, for example
                        // "failed", shows the server's message in a dialog that cannot be
                        // cancelled and has only an Ok button, and the user stays here to try
                        // again.
                        if(logout.getStatus().equals("success")) {
                            // The confirmation screen reads the "Phone" and "type" extras set
                            // below. Calling finish() removes this screen, so pressing back from
                            // there skips it.
                            Intent intent = new Intent(ForgotPasswordActivity.this, ChangeSettingConfirmationActivity.class);
                            intent.putExtra("Phone", binding.inputField.getText().toString());
                            intent.putExtra("type", "changePassword");
                            startActivity(intent);
                            finish();
                        } else {
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(ForgotPasswordActivity.this);
                            builder.title(R.string.failed);
                            builder.cancelable(false);
                            builder.content(logout.getMessage());
                            builder.positiveText("Ok");
                            builder.show();
                        }
                    }
                });
    }
}
