package com.dallarel.android.core.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import app.callback.OnSuccessListener;
import app.host.HostFragment;
import app.login.LoginView;
import common.util.prefs.PrefsHelper;

/**
 * Base of the presenter-driven screens. initPresenter, called from onCreate once the content is
 * set, prepares the progress dialog that showProgressDialog and hideProgressDialog drive. The
 * screens' presenters (LoginPresenter's subclasses) take the screen as their LoginView; the
 * HostFragments it shows reach it through their listeners.
 */
public class BaseActivity extends AppCompatActivity implements LoginView, HostFragment.LoginListener,
        HostFragment.MaintenanceListener, HostFragment.ProgressListener, HostFragment.DialogListener,
        HostFragment.MessageListener, HostFragment.ProgressDialogListener, HostFragment.MainPageListener,
        HostFragment.PageListener, HostFragment.ToastListener, HostFragment.WebviewListener,
        HostFragment.SoftkeyboardShowListener, HostFragment.SoftkeyboardHideListener {

    protected ProgressDialog progressDialog;

    public void initPresenter() {
        progressDialog = new ProgressDialog(this);
    }

    public void showProgressDialog(String message, boolean cancelable) {
        if (progressDialog == null || isFinishing()) return;
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * A dialog with a positive and, when negative is not null, a negative button; the positive
     * one calls the listener, when there is one.
     */
    public void showAlertDialog(String title, String message, String positive, String negative,
                                OnSuccessListener listener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title(title)
                .content(message)
                .positiveText(positive)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) listener.onSuccess();
                });
        if (negative != null) builder.negativeText(negative);
        builder.show();
    }

    /**
     * The stored session is cleared and the login screen opens on a new task; with finish, this
     * screen closes too.
     */
    public void handleSessionExpired(boolean finish) {
        PrefsHelper.putString(this, "Token", "");
        Intent intent = new Intent().setClassName(this, "com.dallarel.android.view.main.LoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        if (finish) finish();
    }

    @Override
    public void showStatusCode(String code, int duration) {
        Toast.makeText(this, code, duration).show();
    }

    @Override
    public void showDialog(String title, String message, String positive, String negative, OnSuccessListener onSuccessListener) {
        showAlertDialog(title, message, positive, negative, onSuccessListener);
    }

    @Override
    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    /** The presenters pass the progress message and whether it may be cancelled. */
    @Override
    public void setFlag(String flag, boolean value) {
        showProgressDialog(flag, value);
    }

    @Override
    public void setLoading(boolean show) {
        if (show) showProgressDialog(getString(com.dallarel.android.R.string.loading), false);
        else hideProgressDialog();
    }

    @Override
    public void showConfirm(String title, String body, String msg) {
        showAlertDialog(title, body, msg, null, null);
    }

    @Override
    public void showLoginScreen() {
        handleSessionExpired(true);
    }

    /** A HostFragment's setFlag: the progress message and whether it may be cancelled. */
    @Override
    public void setLoading(String flag, boolean value) {
        showProgressDialog(flag, value);
    }

    @Override
    public void showMessage(String title, String message, String positive, String negative, OnSuccessListener onSuccessListener) {
        showAlertDialog(title, message, positive, negative, onSuccessListener);
    }

    @Override
    public void showToast(String message, int duration) {
        showStatusCode(message, duration);
    }

    @Override
    public void openPage(Intent intent) {
        startActivity(intent);
    }
}
