/*
 * Shows a bill's QR code and moves to a success screen once a payment notification arrives on the
 * EventBus. onCreate binds the layout, builds a QrPresenter with this activity as its
 * QrBitmapListener, registers on the default bus and passes the launching intent to the presenter.
 * onBitmapReady puts any bitmap it receives into the QR image view. A KeyValueEvent builds the
 * message and amount and starts ResultStateActivity. onDestroy releases the presenter and undoes
 * the bus registration made in onCreate.
 */
package com.dallarel.android.view.scan.bill.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.databinding2.ActivityPayDetailBillBinding;
import app.event.KeyValueEvent;
import app.qr.display.QrBitmapListener;
import app.qr.display.QrPresenter;
import app.qr.display.QrView;

import com.dallarel.android.R;
import com.dallarel.android.core.activity.BaseActivity;
import com.dallarel.android.view.general.resultstate.ResultStateActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class DetailBillActivity extends BaseActivity implements QrBitmapListener{

    public ActivityPayDetailBillBinding binding;
    public QrView presenter;

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // binding is set in onCreate, so a bitmap delivered before that would hit a null binding.
        binding.qrImageView.setImageBitmap(bitmap);
    }

    /**
     * Reports a successful QR payment; the single bill string is sent as both the amount and the
     * total extra.
     */
    public final void openResultState(String msg, String bill) {

        Intent intent = new Intent(this, ResultStateActivity.class);
        intent.putExtra("result_message", msg);
        intent.putExtra("result_type", "success_with_amount");
        intent.putExtra("type_transaction", "transaction_pay_qr");
        intent.putExtra("result_amount", bill);
        intent.putExtra("result_total", bill);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_detail_bill);
        initPresenter();
        // The presenter is held through its QrView type and receives this activity, which serves
        // as its bitmap listener.
        presenter = new QrPresenter(this);
        binding.setPresenter(presenter.getPresenter());
        EventBus.getDefault().register(this);
        setupActionBar();
        // The intent goes to the presenter only after the binding, the bus registration and the
        // action bar are set up.
        presenter.onIntentReceived(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
        // Without this unregister the default bus would keep a reference to the destroyed activity
        // and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * MAIN delivery keeps string lookup and the activity start on the UI thread whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotificationFromCustomerEvent(KeyValueEvent keyValueEvent) {
        // The base text gets " oleh " plus the key when the key is non-null. The amount defaults
        // to the presenter's clean amount and is replaced by a non-null event value. Example: key
        // null and value "50000" give the plain text with bill "50000".
        String msg = getString(R.string.bill_has_been_paid);
        if (keyValueEvent.getKey() != null) {
            msg = msg + " oleh " + keyValueEvent.getKey();
        }
        String bill = presenter.getCleanAmount();
        if (keyValueEvent.getValue() != null) {
            bill = keyValueEvent.getValue();
        }
        openResultState(msg, bill);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on every resume as well as in onCreate.
        setupActionBar();
    }

    @SuppressWarnings("ConstantConditions")
    public final void setupActionBar() {
        // Without an action bar none of the styling below is applied.
        if (getSupportActionBar() == null)
            return;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setTitle("");
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_close_primary_24dp);
        // SRC_ATOP tints the close icon's opaque pixels cloudy_blue over the white bar.
        upArrow.setColorFilter(getResources().getColor(R.color.cloudy_blue), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }
}
