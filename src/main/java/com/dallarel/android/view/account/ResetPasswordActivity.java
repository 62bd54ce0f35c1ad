package com.dallarel.android.view.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.account.edit.ResetPasswordViewModel;
import app.databinding2.TextInputBinding;

import com.dallarel.android.R;

/**
 * Sets a new password after the reset OTP was verified; the OTP screen hands on the code as
 * "codeOtp" and the phone as "Phone".
 */
public class ResetPasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextInputBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        binding.setInputModel(new ResetPasswordViewModel(this,
                getIntent().getStringExtra("codeOtp"), getIntent().getStringExtra("Phone")));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.reset_password);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
