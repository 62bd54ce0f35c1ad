/*
 * Hosts the BPJS payment form. onCreate binds the layout to a BpjsPaymentViewModel built with the
 * app's ApiService, and the view model reports back through the BpjsPaymentCallback methods below.
 * Month lists fill the spinner, and phone and recipient histories become adapters on the two
 * inputs. A successful inquiry hands its data to ConfirmationMainActivity, while failures open a
 * dialog that cannot be cancelled. The view model is released in onDestroy, pairing with its
 * creation in onCreate.
 */
package com.dallarel.android.view.ppob.bpjs;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.data.ApiService;
import app.databinding2.ActivityBpjsBinding;
import app.melsato.bpjs.BpjsPaymentViewModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsee.Appsee;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.response.Data;
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity;

import java.util.List;

public class BPJSActivity extends AppCompatActivity implements BpjsPaymentViewModel.BpjsPaymentCallback {

    public ActivityBpjsBinding               binding;
    public BpjsPaymentViewModel presenter;

    @Override
    public void onMonthsLoaded(List<String> item) {
        // The list is wrapped as given, so its order is the order shown in the spinner; an empty
        // list leaves the spinner with no entries.
        ArrayAdapter<String> arrayAdapterGroup = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, item );
        arrayAdapterGroup.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(arrayAdapterGroup);
    }

    @Override
    public void onPhoneHistory(List<Data.History> item) {
        // ArrayAdapter shows non-text items through their toString, so each History entry appears
        // as that string in the suggestions.
        final ArrayAdapter<Data.History> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, item);
        binding.firstInput.setAdapter(adapter);
    }

    @Override
    public void onRecipientHistory(List<Data.History> item) {
        final ArrayAdapter<Data.History> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, item);
        binding.secondInput.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bpjs);

        MyApplication application = MyApplication.from(this);
        ApiService api = application.getComponent();

        // The activity is passed both as context and as the callback. binding is created first,
        // since every callback writes into it.
        presenter = new BpjsPaymentViewModel(this, api, application, this);
        binding.setViewModel(presenter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.bpjs));
    }

    @Override
    public void onDestroy() {
        // The view model is disposed before the activity's own teardown runs.
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish() closes the screen, but the item still goes to super, whose result is
            // returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTransactionFailed(Inquiry item) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
        dialog.title(R.string.failed);
        dialog.content(item.getMessage());
        dialog.positiveText("Ok");
        dialog.cancelable(false);
        dialog.show();
    }

    @Override
    public void onTransactionSuccess(Inquiry item) {
        // typePayment is fixed to bpjskesehatan and noPelanggan is read from the inquiry's
        // va_number, so getData() and getTranslate() must be non-null here.
        Intent intent = new Intent(this, ConfirmationMainActivity.class);
        intent.putExtra("type", "type_transaction");
        intent.putExtra("typePayment", "bpjskesehatan");
        intent.putExtra("noPelanggan", item.getData().getTranslate().getVa_number());
        intent.putExtra("inquiry", item.getData());
        startActivity(intent);
    }

    @Override
    public void onTransactionFailed(String throwableMessage) {
        // This is the same dialog as the Inquiry overload, but for a plain message such as an
        // error text. With cancelable(false) it closes only through its button.
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
        dialog.title(R.string.failed);
        dialog.content(throwableMessage);
        dialog.positiveText("Ok");
        dialog.cancelable(false);
        dialog.show();
    }
}
