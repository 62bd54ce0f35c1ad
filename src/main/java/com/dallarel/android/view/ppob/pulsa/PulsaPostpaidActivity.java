/*
 * Hosts the postpaid pulsa form, binding a PulsaPostpaidViewModel built with null data and a fixed
 * transaction type. A failed inquiry shows a blocking dialog with its message. A successful one
 * opens PulsaPostpaidDetailActivity, passing the inquiry data as 'data' and the same type as
 * 'type'. That screen reads both from its intent.
 */
package com.dallarel.android.view.ppob.pulsa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding2.InputFormBinding;
import app.viewmodel.PulsaPostpaidViewModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.Inquiry;

@Deprecated
public class PulsaPostpaidActivity extends AppCompatActivity implements PulsaPostpaidViewModel.PpobPaymentListener {

    public PulsaPostpaidViewModel presenter;
    public InputFormBinding binding;
    /**
     * Set to the activity itself at the start of onCreate; both callbacks build their dialog or
     * intent from it.
     */
    public Context context;
    /**
     * The same value is given to the view model at creation and forwarded as the 'type' extra, so
     * the detail screen sees the type this form used.
     */
    public String transactionType = "type_transaction";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pulsa_postpaid);
        presenter = new PulsaPostpaidViewModel(this, this, null, transactionType);
        binding.setFormModel(presenter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.pulsa_postpaid));
    }

    @Override
    public void onTransactionFailed(Inquiry inquiry) {
        // Non-cancelable, so the user must press Ok; the body is the failed inquiry's message.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(R.string.failed)
                .content(inquiry.getMessage())
                .positiveText("Ok")
                .cancelable(false)
                .show();
    }

    @Override
    public void onTransactionSuccess(Inquiry inquiry) {
        // The detail screen casts 'data' back to Inquiry.Data, so the extra must keep that type.
        Intent intent = new Intent(context, PulsaPostpaidDetailActivity.class);
        intent.putExtra("data", inquiry.getData());
        intent.putExtra("type", transactionType);
        startActivity(intent);
    }
}
