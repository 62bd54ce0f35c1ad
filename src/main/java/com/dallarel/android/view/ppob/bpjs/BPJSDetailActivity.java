/*
 * Shows a BPJS bill built from the serialized Inquiry.Data in the "data" extra, bound to a
 * BpjsInquiryViewModel that reports results through the PdamTransactionListener methods. A failure
 * that carries a message opens a dismissible dialog. Success shows a dialog that cannot be
 * cancelled, whose OK button restarts MainActivity in a fresh task, and posts an InboxEvent on the
 * default EventBus.
 */
package com.dallarel.android.view.ppob.bpjs;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.AdapterItem;
import app.databinding2.BpjsDetailActivityBinding;
import app.event.InboxEvent;
import app.melsato.bpjs.BpjsInquiryViewModel;
import app.viewmodel.PdamInquiryViewModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.Ppob;
import com.dallarel.android.view.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class BPJSDetailActivity extends AppCompatActivity implements AdapterItem, PdamInquiryViewModel.PdamTransactionListener {

    public BpjsInquiryViewModel      presenter;
    public BpjsDetailActivityBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bpjs_detail);
        // The extra is cast to Inquiry.Data, so the caller must store an object of that type under
        // "data"; a missing extra arrives as null.
        presenter = new BpjsInquiryViewModel(this, this,(Inquiry.Data) getIntent().getSerializableExtra("data"));
        binding.setViewModel(presenter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.bill_detail));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTransactionFailed(Ppob throwable) {
        // A failure without a message shows nothing. Unlike the success dialog, this one can be
        // cancelled.
        if (throwable.getMessage() != null) {
            MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
            dialog.title(R.string.failed);
            dialog.content(throwable.getMessage());
            dialog.positiveText("Ok");
            dialog.show();
        }
    }

    @Override
    public void onTransactionSuccess(Ppob item) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
        dialog.title(R.string.success);
        dialog.content(getString(R.string.transaction_is_processing));
        dialog.positiveText("Ok");
        dialog.cancelable(false);
        dialog.onPositive((dialog1, which) -> {
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back from
            // MainActivity cannot return to this bill.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
        dialog.show();
        // The event is posted as soon as the dialog appears, before the user taps OK.
        EventBus.getDefault().post(new InboxEvent());
    }
}
