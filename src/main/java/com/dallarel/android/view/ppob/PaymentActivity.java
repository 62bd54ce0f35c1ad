/*
 * Runs the payment screen for a PPOB product. It builds PpobPaymentViewModel from intent extras,
 * titles the action bar by payment type, and reports the transaction result in dialogs through the
 * TransactionCallback methods. On success, pressing Ok makes MainActivity the root of a new task.
 * On failure, an InboxEvent is posted on the default EventBus before a dialog is shown.
 */
package com.dallarel.android.view.ppob;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.AdapterItem;
import app.databinding2.OverlayBinding;
import app.event.InboxEvent;
import app.viewmodel.PpobPaymentViewModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.PpobList;
import com.dallarel.android.view.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class PaymentActivity extends AppCompatActivity implements AdapterItem, PpobPaymentViewModel.TransactionCallback {

    public OverlayBinding binding;

    /**
     * overridePendingTransition(0, 0) is called after finish() so the closing transition runs with
     * no animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(0, 0);
    }

    public PpobPaymentViewModel presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Appsee.start(getString(R.string.api_key_appsee));

        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);
        // The constructor reads the extras type, user, data, operator, noHP and inquiry in that
        // order; any missing extra is passed as null.
        presenter = new PpobPaymentViewModel(this, this,
            getIntent().getStringExtra("type"),
            (Login.User) getIntent().getSerializableExtra("user"),
            (PpobList.Data.Datappob) getIntent().getSerializableExtra("data"),
            getIntent().getStringExtra("operator"),
            getIntent().getStringExtra("noHP"),
            (Inquiry.Data) getIntent().getSerializableExtra("inquiry")
        );

        // The customer number is set only when the "noPelanggan" extra exists; otherwise the view
        // model keeps whatever it holds by default.
        if (getIntent().hasExtra("noPelanggan")) {
            presenter.setCustomerNumber(getIntent().getStringExtra("noPelanggan"));
        }
        binding.setViewModel(presenter);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The raw typePayment string is stored on the view model even when no title matches; an
        // unknown value keeps the default title, and e.g. "plnprabayar" joins the pln and
        // pln_prepaid strings with a space.
        if (getIntent().hasExtra("typePayment")) {
            presenter.paymentType = getIntent().getStringExtra("typePayment");
            switch (getIntent().getStringExtra("typePayment")) {
                case "pulsa" :
                    getSupportActionBar().setTitle(getString(R.string.pulsa));
                    break;
                case "telkom" :
                    getSupportActionBar().setTitle(getString(R.string.telkom));
                    break;
                case "pdam" :
                    getSupportActionBar().setTitle(getString(R.string.pdam));
                    break;
                case "mobilepostpaid" :
                    getSupportActionBar().setTitle(getString(R.string.seluler_pascabayar));
                    break;
                case "plnprabayar" :
                    getSupportActionBar().setTitle(getString(R.string.pln) + " " + getString(R.string.pln_prepaid));
                    break;
                case "plnpascabayar" :
                    getSupportActionBar().setTitle(getString(R.string.pln) + " " + getString(R.string.pln_postpaid));
                    break;
                case "data" :
                    getSupportActionBar().setTitle(getString(R.string.paket_data));
                    break;
                case "multifinance" :
                    getSupportActionBar().setTitle(getString(R.string.multifinance));
                    break;
                case "bpjskesehatan" :
                    getSupportActionBar().setTitle(getString(R.string.bpjs));
                    break;
                case "gamevoucher" :
                    getSupportActionBar().setTitle(getString(R.string.voucher_game));
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow also closes without an exit animation, matching the back button.
            case android.R.id.home:
                finish();
                overridePendingTransition(0, 0);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTransactionSuccess(String message) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
        dialog.title(R.string.success);
        dialog.content(message);
        dialog.positiveText("Ok");
        // Because the dialog cannot be cancelled, it closes only through Ok.
        dialog.cancelable(false);
        dialog.onPositive((materialDialog, dialogAction) -> {
            Intent home = new Intent(PaymentActivity.this, MainActivity.class);
            // CLEAR_TASK together with NEW_TASK removes this activity and everything under it, so
            // MainActivity becomes the only screen and back cannot return to the payment.
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(home);
        });
        dialog.show();
    }

    @Override
    public void onTransactionFailed(String message) {
        // The event goes out before the dialog; this failure dialog has no Ok handler, so Ok only
        // dismisses it and the user stays on the payment screen.
        EventBus.getDefault().post(new InboxEvent());

        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
        dialog.title(R.string.failed);
        dialog.content(message);
        dialog.positiveText("Ok");
        dialog.cancelable(false);
        dialog.show();
    }
}
