/*
 * Shows a registration confirmation screen. It sets the layout, a loading dialog that cannot be
 * cancelled, and an action bar with the register title and an up arrow that closes the screen. The
 * confirm and resend buttons are routed to onConfirmClick and onResendClick.
 */
package com.dallarel.android.view.main;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ClaimCallback;
import app.databinding2.RegisterConfirmationBinding;

import com.appsee.Appsee;
import com.dallarel.android.R;

/**
 * Marked deprecated, so the compiler warns wherever this class is referenced.
 */
@Deprecated
public class RegisterConfirmationActivity extends AppCompatActivity implements ClaimCallback {

    public RegisterConfirmationBinding binding;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_confirmation);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        // The action bar is used without a null check, so the theme must provide one or onCreate
        // throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.register));

        getIntent().getStringExtra("Name");
        getIntent().getStringExtra("Email");
        getIntent().getStringExtra("Phone");
        getIntent().getStringExtra("Password");
        getIntent().getStringExtra("Username");
        getIntent().getStringExtra("Birthday");
        getIntent().getStringExtra("Referral");
        getIntent().getStringExtra("IMEI");

        // Each listener forwards its click to a final method of this activity, so the click
        // handling lives in those methods.
        binding.confirmButton.setOnClickListener(view -> onConfirmClick());

        binding.resendButton.setOnClickListener(view -> onResendClick());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled above finishes the screen. The event still goes to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void onConfirmClick() {
    }

    public final void onResendClick() {
    }

}
