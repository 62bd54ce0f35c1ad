/*
 * Hosts a top-up payment screen whose logic lives in a TopUpPaymentPresenter, while this activity
 * acts as that presenter's TopUpNavigator. The presenter receives the launch intent and later
 * calls back either showHistoryDetail, which opens the confirmation screen for a result, or
 * showError, which opens a result-state page. Both callbacks first post a WishlistEvent on the
 * default EventBus. When the confirmation screen returns, this screen closes with RESULT_OK.
 */
package com.dallarel.android.view.topup.choosePayment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import app.databinding2.LinearGridBinding;
import app.event.WishlistEvent;
import app.topup.history.TopUpNavigator;
import app.topup.history.TopUpPaymentPresenter;
import app.topup.history.TopUpPresenter;

import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.core.activity.BaseActivity;
import com.dallarel.android.model.TopUpHistory;
import com.dallarel.android.view.general.resultstate.ResultStateActivity;
import com.dallarel.android.view.topup.confirmation.TopUpConfirmationActivity;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class TopupChoosePaymentActivity extends BaseActivity implements TopUpNavigator {

    /**
     * Declared as TopUpPresenter but assigned a TopUpPaymentPresenter in onCreate; it is null
     * before then.
     */
    public TopUpPresenter presenter;
    public LinearGridBinding binding;

    @Override
    public void showHistoryDetail(TopUpHistory.Data.History history) {
        EventBus.getDefault().post(new WishlistEvent());
        Intent intent = new Intent(this, TopUpConfirmationActivity.class);
        intent.putExtra("data", history);
        // Request code 3 is the only one onActivityResult reacts to.
        startActivityForResult(intent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any return from the confirmation screen, including a cancel,
        // finishes this screen with RESULT_OK and hands back the intent it was started with.
        if (requestCode == 3) {
            hideProgressDialog();
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult gives the caller RESULT_CANCELED, unlike the path through
        // onActivityResult.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_topup_choose_payment);
        // The presenter must exist before the binding can take its view model. bindIntent runs
        // last, after the toolbar is set up.
        presenter = new TopUpPaymentPresenter(this);
        binding.setViewModel(presenter.getViewModel());
        initPresenter();
        setupToolbar();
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
            // Routes the toolbar up arrow through onBackPressed, so both close the screen the same
            // way.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbar();
    }

    public final void setupToolbar() {
        // Without an action bar in the theme this is null and the toolbar is left unstyled.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setTitle("");
            Drawable upArrow = getResources().getDrawable(R.drawable.ic_left_arrow);
            upArrow.setColorFilter(getResources().getColor(R.color.success_status_text), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
    }

    @Override
    public void showError(int resultStatus, String response) {
        // open error page
        EventBus.getDefault().post(new WishlistEvent());
        Intent intent = new Intent(this, ResultStateActivity.class);
        intent.putExtra("status", resultStatus);
        intent.putExtra("message", response);
        // The status, message and "topup" type extras are read by ResultStateActivity.
        intent.putExtra("type", "topup");
        openActivity(intent);
    }
}
