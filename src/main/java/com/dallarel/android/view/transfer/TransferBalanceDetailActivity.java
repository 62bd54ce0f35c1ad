/*
 * Confirmation step of a balance transfer. It reads the full name, phone, amount and note extras
 * set by TransferBalanceActivity and hands them to TransferViewModel, which reports back through
 * the TransferListener callbacks. Confirming clears the task and reopens MainActivity with a
 * command to open the balance mutation view. Cancelling only closes this screen.
 */
package com.dallarel.android.view.transfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding2.ActivityTransferBalanceDetailBinding;
import app.viewmodel.TransferViewModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.view.main.MainActivity;

public class TransferBalanceDetailActivity extends AppCompatActivity implements TransferViewModel.TransferListener {
    public TransferViewModel presenter;
    public ActivityTransferBalanceDetailBinding binding;
    public String fullName;
    public String amount;
    public String note;
    public String phone;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Appsee.start(getString(R.string.api_key_appsee));

        // A missing extra gives null, which is passed unchanged to the view model.
        fullName = getIntent().getStringExtra("fullname");
        phone = getIntent().getStringExtra("phone");
        amount = getIntent().getStringExtra("amount");
        note = getIntent().getStringExtra("note");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_balance_detail);

        presenter = new TransferViewModel(TransferBalanceDetailActivity.this, this, fullName, phone, amount, note);
        binding.setModel(presenter);
    }

    @Override
    public void onConfirmed() {
        finish();
        Intent main = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, including both transfer
        // screens, so Back from MainActivity cannot return to them.
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // This extra tells MainActivity which view to open once it starts.
        main.putExtra("type_command", "open_mutation_balance");
        startActivity(main);
    }

    @Override
    public void onCancelled() {
        finish();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // PIN confirmation request
                case 1:
                    // Only a RESULT_OK reply to request 1 shows progress; every other request code
                    // or result is ignored.
                    presenter.showProgress();
                    break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        // While progress is visible the transfer is under way, so Back leaves the same way a
        // confirmation does; otherwise it just closes.
        if (presenter.progressVisibility.get() == View.VISIBLE)
            this.onConfirmed();
        else
            finish();
    }


    @Override
    public void onTransactionFailed(String message) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(TransferBalanceDetailActivity.this);
        dialog.title(R.string.failed);
        dialog.content(message);
        dialog.positiveText("Ok");
        dialog.show();
    }
}
