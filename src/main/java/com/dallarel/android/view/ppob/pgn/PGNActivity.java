/*
 * Hosts the PGN payment form. onCreate builds a PgnViewModel from the application's ApiService and
 * binds it to the layout, handing this activity over as its PgnListener. The view model then calls
 * back here. The two history callbacks fill the autocomplete suggestions of the first and second
 * inputs. A failed transaction shows a blocking dialog, whether it comes as an Inquiry or as a
 * plain string. A successful one opens ConfirmationMainActivity with the inquiry data. onDestroy
 * disposes the view model before the activity is torn down.
 */
package com.dallarel.android.view.ppob.pgn;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.data.ApiService;
import app.databinding2.AutoCompleteBinding;
import app.payment.pgn.PgnViewModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsee.Appsee;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.response.Data;
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity;

import java.util.List;

public class PGNActivity extends AppCompatActivity implements PgnViewModel.PgnListener {
    public PgnViewModel presenter;
    public AutoCompleteBinding binding;

    @Override
    public void showMsisdnHistory(List<Data.History> items) {
        // Each history entry is drawn with its toString in the stock dialog item layout, and
        // offered as a suggestion while the user types into firstInput.
        ArrayAdapter<Data.History> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, items);
        binding.firstInput.setAdapter(adapter);
    }

    @Override
    public void showRecipientHistory(List<Data.History> items) {
        // Same as showMsisdnHistory, but the suggestions go to the recipient field, secondInput.
        ArrayAdapter<Data.History> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, items);
        binding.secondInput.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pgn);
        MyApplication app = MyApplication.from(this);
        ApiService api = app.getComponent();
        // The activity is passed to the view model, which is how the PgnListener callbacks below
        // reach it; setModel must come after this so the layout binds to a live object.
        presenter = new PgnViewModel(this, api, app, this);
        binding.setModel(presenter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.pgn));
    }

    @Override
    public void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen, returning to whichever activity started it; the event
        // still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTransactionFailed(Inquiry inquiry) {
        // Non-cancelable, so only Ok dismisses it; the body is the inquiry's own message.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.failed)
                .content(inquiry.getMessage())
                .positiveText("Ok")
                .cancelable(false)
                .show();
    }

    @Override
    public void onTransactionSuccess(Inquiry inquiry) {
        // The confirmation screen receives fixed 'type' and 'typePayment' values naming this flow,
        // plus the whole inquiry data and, under noPelanggan, the customer name from its translate
        // part.
        Intent intent = new Intent(this, ConfirmationMainActivity.class);
        intent.putExtra("type", "type_transaction");
        intent.putExtra("typePayment", "pgn");
        intent.putExtra("noPelanggan", inquiry.getData().getTranslate().getCustomer_name());
        intent.putExtra("inquiry", inquiry.getData());
        startActivity(intent);
    }

    @Override
    public void onTransactionFailed(String s) {
        // Overload for failures that carry only text, shown in the same blocking dialog as the
        // Inquiry version.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.failed)
                .content(s)
                .positiveText("Ok")
                .cancelable(false)
                .show();
    }
}
