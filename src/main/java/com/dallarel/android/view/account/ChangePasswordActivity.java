package com.dallarel.android.view.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.account.edit.ChangePasswordViewModel;
import app.databinding2.FormInputBinding;

import com.dallarel.android.R;

/** Changes the password: the old one, the new one and its confirmation. */
public class ChangePasswordActivity extends AppCompatActivity {

    private ChangePasswordViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FormInputBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        viewModel = new ChangePasswordViewModel(this);
        binding.setFormViewModel(viewModel);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.change_password);
        }
    }

    @Override
    protected void onDestroy() {
        viewModel.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
