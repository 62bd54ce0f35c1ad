/*
 * Confirmation screen for a QR payment that leads on to PIN entry. onCreate binds the layout,
 * creates a ConfirmViewModel with this activity as its ConfirmNavigator, binds the resulting view
 * model and hands it the launching intent through bindIntent. The two navigator methods are the
 * ways out: openPayment starts PinActivity for the given QR id and close finishes. The action bar
 * is restyled on every resume, and onDestroy calls initView on the presenter after the superclass
 * teardown.
 */
package com.dallarel.android.view.scan.pay;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.databinding2.ActivityPayInfoBinding;
import app.payment.qr.confirm.ConfirmNavigator;
import app.payment.qr.confirm.ConfirmPresenter;
import app.payment.qr.confirm.ConfirmViewModel;

import com.dallarel.android.R;
import com.dallarel.android.core.activity.BaseActivity;
import com.dallarel.android.model.payQR.PaymentCodeRequest;
import com.dallarel.android.view.general.PinActivity;

public class PayInfoActivity extends BaseActivity implements ConfirmNavigator {

    public ActivityPayInfoBinding binding;
    public ConfirmPresenter presenter;

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_info);
        initPresenter();
        // The presenter gets this activity as its navigator, so openPayment and close below are
        // the calls it can make back into the screen.
        presenter = new ConfirmViewModel(this);
        binding.setViewModel(presenter.getViewModel());
        presenter.bindIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home item finishes the screen, and the item is still passed on to the
            // superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshState();
    }

    /**
     * The action bar's look, set again on every resume as the other QR screens do.
     */
    @SuppressWarnings("ConstantConditions")
    public final void refreshState() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.pale_grey)));
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setTitle("");
        // The back arrow is tinted cloudy_blue against the pale_grey bar background.
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_primary_24dp);
        upArrow.setColorFilter(getResources().getColor(R.color.cloudy_blue), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }

    @Override
    public void openPayment(String id) {
        // The QR id travels twice: as the plain "qr_id" extra and inside a PaymentCodeRequest
        // under "pin_qr_data" whose other three fields are null. Because putExtra accepts it, the
        // request must be Parcelable or Serializable.
        Intent intent = new Intent(this, PinActivity.class);
        intent.putExtra("typePinFunction", "payQR");
        intent.putExtra("qr_id", id);
        intent.putExtra("pin_qr_data", new PaymentCodeRequest(id, null, null, null));
        startActivity(intent);
    }

    @Override
    public void close() {
        // Finishing returns to whichever screen started this one.
        finish();
    }
}
