/*
 * Shows a postpaid bill detail from the Inquiry.Data and type string in the starting intent,
 * binding a PlnInquiryViewModel that reports back through PlnTransactionListener. A failure shows
 * a dismissible dialog only when the Ppob result has a message. A success shows a blocking dialog
 * and posts an InboxEvent on the default EventBus at once. Once Ok is pressed, it restarts
 * MainActivity as the root of a fresh task.
 */
package com.dallarel.android.view.ppob.pln;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ClaimCallback;
import app.databinding2.ButtonMessageBinding;
import app.event.InboxEvent;
import app.viewmodel.PlnInquiryViewModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.Ppob;
import com.dallarel.android.view.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class PLNPostpaidDetailActivity extends AppCompatActivity implements ClaimCallback, PlnInquiryViewModel.PlnTransactionListener {

    public ButtonMessageBinding binding;
    public PlnInquiryViewModel presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pln_postpaid_detail);
        // Reads the 'data' and 'type' extras; a missing one arrives as null, and any other
        // serializable type stored under 'data' fails the cast with ClassCastException.
        presenter = new PlnInquiryViewModel(this, this, (Inquiry.Data) getIntent().getSerializableExtra("data"), getIntent().getStringExtra("type"));
        binding.setModel(presenter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.bill_detail));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up simply finishes this screen; the call still reaches the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTransactionFailed(Ppob ppob) {
        // A failure whose message is null shows nothing, so the user gets no dialog in that case.
        if (ppob.getMessage() != null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title(R.string.failed)
                    .content(ppob.getMessage())
                    .positiveText("Ok ")
                    .show();
        }

    }

    @Override
    public void onTransactionSuccess(Ppob ppob) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.success)
                .content(getString(R.string.transaction_is_processing))
                .positiveText("Ok")
                .cancelable(false)
                .onPositive((dialog, which) -> {
                    // This lambda runs only when Ok is pressed, because the dialog cannot be
                    // dismissed any other way.
                    Intent intent = new Intent(this, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the back stack, this screen
                    // included, so Back from MainActivity cannot return to the paid bill.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                })
                .show();
        // Posted right after show(), not from onPositive, so subscribers hear of the transaction
        // even if Ok is never pressed.
        EventBus.getDefault().post(new InboxEvent());
    }

}
