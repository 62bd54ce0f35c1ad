package com.dallarel.android.core.activity;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the presenter-driven screens. initPresenter, called from onCreate once the content is
 * set, prepares the progress dialog that showProgressDialog and hideProgressDialog drive.
 */
public class BaseActivity extends AppCompatActivity {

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
}
