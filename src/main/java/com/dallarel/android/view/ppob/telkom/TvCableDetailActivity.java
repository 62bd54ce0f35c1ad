/*
 * Shows the bill details for one cable TV inquiry and reports the payment outcome. onCreate reads
 * the Inquiry.Data passed as "data" and hands it to an InquiryViewModel bound to the layout. The
 * view model reports back through onTransactionFailed or onTransactionSuccess. A success shows a
 * non-cancelable dialog whose Ok restarts MainActivity in a fresh task, and it also posts an
 * InboxEvent on the default EventBus.
 */
package com.dallarel.android.view.ppob.telkom;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding2.ButtonTextBinding;
import app.event.InboxEvent;
import app.viewmodel.InquiryViewModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.Ppob;
import com.dallarel.android.view.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class TvCableDetailActivity extends AppCompatActivity implements InquiryViewModel.PpobTransactionListener {

    public ButtonTextBinding binding;
    public InquiryViewModel presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tv_cable_detail);
        // The view model is built before the extra is checked, so it also exists on the
        // early-finish path.
        presenter = new InquiryViewModel(this, this);
        Inquiry.Data data = (Inquiry.Data) getIntent().getSerializableExtra("data");
        // Without data there is nothing to show; return skips binding, setInquiry and the action
        // bar setup.
        if (data == null) {
            finish();
            return;
        }
        binding.setViewModel(presenter);
        presenter.setInquiry(data);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.bill_detail));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up only finishes this screen; it does not call any view model method.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTransactionFailed(Ppob failed) {
        // A failure with a null message shows no dialog at all.
        if (failed.getMessage() != null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title(R.string.failed);
            builder.content(failed.getMessage());
            builder.positiveText("Ok");
            builder.show();
        }
    }

    @Override
    public void onTransactionSuccess(Ppob success) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.success);
        builder.content(getString(R.string.transaction_is_processing));
        builder.positiveText("Ok");
        // The dialog cannot be dismissed by back or an outside tap, so Ok is the only way on to
        // MainActivity.
        builder.cancelable(false);
        builder.onPositive((dialog, which) -> {
            Intent intent = new Intent(TvCableDetailActivity.this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK clears the existing task, including this screen, so back
            // cannot return to the paid bill.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
        builder.show();
        // Posted right after the dialog is shown, without waiting for Ok, so subscribers hear of
        // the transaction before the user leaves.
        EventBus.getDefault().post(new InboxEvent());
    }
}
