/*
 * Lets the user type an amount for a QR bill and reacts to the outcome. onCreate binds a
 * PayQrPresenter to the form and sends every edit of usernameInput to onAmountChanged. It then
 * registers on the default EventBus and calls presenter.initialize; onDestroy releases the
 * presenter and unregisters. When the presenter reports a generated code, DetailBillActivity opens
 * with the code, amount and invoice type. When a KeyValueEvent arrives with a value,
 * ResultStateActivity opens with a paid message. The action bar is restyled in both onCreate and
 * onResume.
 */
package com.dallarel.android.view.scan.bill.create;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.databinding2.CredentialsFormBinding;
import app.event.KeyValueEvent;
import app.payqr.request.PayQrListener;
import app.payqr.request.PayQrPresenter;
import app.payqr.request.PayQrView;

import com.dallarel.android.R;
import com.dallarel.android.core.activity.BaseActivity;
import com.dallarel.android.view.general.resultstate.ResultStateActivity;
import com.dallarel.android.view.scan.bill.detail.DetailBillActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateBillActivity extends BaseActivity implements PayQrListener {

    public PayQrView presenter;
    public CredentialsFormBinding binding;

    // Accessors used by the amount text watcher.
    public static PayQrView getPresenter(CreateBillActivity activity) {
        return activity.presenter;
    }

    public static CredentialsFormBinding getBinding(CreateBillActivity activity) {
        return activity.binding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_input_bill);

        initPresenter();
        presenter = new PayQrPresenter(this);
        binding.setCredentials(presenter.getPresenter());

        binding.usernameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The presenter sees each edit before the cursor is moved.
                getPresenter(CreateBillActivity.this).onAmountChanged(editable);
                // The length is read after onAmountChanged, so it reflects any text the presenter
                // set; for "1000" the cursor goes to position 4, keeping input at the end.
                int position = getBinding(CreateBillActivity.this).usernameInput.getText().length();
                getBinding(CreateBillActivity.this).usernameInput.setSelection(position);
            }
        });
        binding.usernameInput.requestFocus();

        setupActionBar();

        // EventBus holds this activity until unregister in onDestroy, so the two calls must stay
        // paired.
        EventBus.getDefault().register(this);
        presenter.initialize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
        // Unregistering here stops events reaching a destroyed activity, which would otherwise try
        // to start ResultStateActivity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * MAIN mode delivers on the UI thread, which the handler needs because it builds strings and
     * starts an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotificationFromCustomerEvent(KeyValueEvent event) {
        String message = getString(R.string.bill_has_been_paid);
        // A non-null key is appended after " oleh "; for key "A" the message ends with " oleh A".
        if (event.getKey() != null)
            message += " oleh " + event.getKey();

        // Without a value no screen opens, even though the message was built.
        if (event.getValue() != null)
            openResultState(message, event.getValue());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The styling is reapplied on every resume, not only in onCreate, so it is restored after
        // returning from DetailBillActivity or ResultStateActivity.
        setupActionBar();
    }

    @Override
    public void onQrGenerated(String code, String amount, String invoiceType) {
        Intent intent = new Intent(this, DetailBillActivity.class);
        intent.putExtra("code", code);
        // The amount travels under the "bill" key and the invoice type under "info".
        intent.putExtra("bill", amount);
        intent.putExtra("info", invoiceType);
        startActivity(intent);
    }

    public final void openResultState(String message, String amount) {
        Intent intentToMain = new Intent(this, ResultStateActivity.class);
        intentToMain.putExtra("result_message", message);
        // The same amount string fills both result_amount and result_total, and the two fixed type
        // strings mark this as a paid QR result.
        intentToMain.putExtra("result_type", "success_with_amount");
        intentToMain.putExtra("type_transaction", "transaction_pay_qr");
        intentToMain.putExtra("result_amount", amount);
        intentToMain.putExtra("result_total", amount);
        startActivity(intentToMain);
    }

    @Override
    public void onBackPressed() {
        // Back just finishes, with no result set.
        finish();
    }

    public final void setupActionBar() {
        // Does nothing without an action bar; otherwise it makes a flat white bar with an empty
        // title and a cloudy_blue back arrow.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setTitle("");
            Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_primary_24dp);
            upArrow.setColorFilter(getResources().getColor(R.color.cloudy_blue), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
    }
}
