/*
 * Keeps a pending withdrawal on screen while the customer confirms it, driving the wait with two
 * countdowns. The withdrawal id, token and expiry come from the launching intent and feed a
 * WithdrawStatusViewModel bound to the layout. One timer runs until the expiry time and then
 * replaces this screen with a failure result. A fixed 45-second timer keeps the manual
 * confirmation disabled until it runs out. The view model calls back through the
 * WithdrawStatusView methods to show dialogs, open the result screen or restart both timers with
 * fresh status data. The EventBus registration made in onCreate is undone in onDestroy, which also
 * cancels both timers, the dialog and the pulse animation.
 */
package com.dallarel.android.view.withdraw.agen.waiting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.data.ApiService;
import app.databinding2.ProgressPulseBinding;
import app.event.HistoryEvent;
import app.event.MessageEvent;
import app.withdraw.status.WithdrawStatusView;
import app.withdraw.status.WithdrawStatusViewModel;
import app.util.AppUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsee.Appsee;
import com.gigamole.library.PulseView;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.response.RequestWithdrawResponse;
import com.dallarel.android.model.response.WithdrawStatusResponse;
import com.dallarel.android.view.general.resultstate.ResultStateActivity;
import com.dallarel.android.view.withdraw.dialog.WithdrawResultActivity;

import util.logging.Logger;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitingCustomerConfirmationActivity extends AppCompatActivity implements WithdrawStatusView {

    public ProgressPulseBinding binding;
    public WithdrawStatusViewModel viewModel;
    public ProgressDialog progressDialog;
    /**
     * withdrawId can be overwritten later by handleWithdrawRequested and showWithdrawStatus, while
     * expiredAt is only ever read from the intent.
     */
    public String withdrawId, expiredAt;
    /**
     * Only one expiry timer lives at a time, because startExpiryTimer cancels the previous one
     * before assigning a new one.
     */
    public CountDownTimer expiryTimer;

    public CountDownTimer manualConfirmationTimer;
    public PulseView pulseView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        setContentView(R.layout.activity_waiting_customer_confirmation);
        // The binding returned here is the one whose progress variable receives the view model
        // below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_waiting_customer_confirmation);

        MyApplication app = MyApplication.from(this);
        ApiService api = app.getComponent();
        // requestType picks how the timers start: "send_request" takes the expiry from the
        // serialized response and "continue_request" from the withdraw_expired_at extra; any other
        // value starts no timer here.
        String requestType = getIntent().getStringExtra("request_type");
        String _pin = getIntent().getStringExtra("withdraw_pin");
        String _amount = getIntent().getStringExtra("withdraw_amount");
        String _idUser = getIntent().getStringExtra("withdraw_user_id");
        String _token = getIntent().getStringExtra("withdraw_token");
        RequestWithdrawResponse data = (RequestWithdrawResponse) getIntent().getSerializableExtra("withdraw_response_data");
        expiredAt = getIntent().getStringExtra("withdraw_expired_at");
        withdrawId = getIntent().getStringExtra("withdraw_id");
        // A non-empty withdraw_id extra wins, and the id from the response payload is used only
        // when that extra is missing or empty.
        if(TextUtils.isEmpty(withdrawId) && data != null){
            withdrawId = data.getData().getId();
        }

        viewModel = new WithdrawStatusViewModel(app, api, withdrawId, _token);
        binding.setProgress(viewModel);
        // Registers this activity as the callback target, so the view model's results arrive
        // through the WithdrawStatusView overrides below.
        viewModel.setValue(this);

        if (requestType.equals("send_request")){
            handleWithdrawRequested(data.getData());
        }else if(requestType.equals("continue_request")){
            startManualConfirmationTimer(expiredAt);
            startExpiryTimer(expiredAt);
        }

        // After this registration, a MessageEvent of any content closes the screen through
        // onReceiveNotificationFromCustomerEvent.
        EventBus.getDefault().register(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        // init pulse view
        pulseView = findViewById(R.id.pv);
        // The pulse animation runs for the whole wait and is stopped by finishPulse in onDestroy.
        pulseView.startPulse();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.dispose();
        }
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        // Both timers are cancelled here; otherwise the expiry timer's onFinish could still open
        // the failure screen after this activity is gone.
        if (manualConfirmationTimer != null) {
            manualConfirmationTimer.cancel();
        }
        if (expiryTimer != null) {
            expiryTimer.cancel();
        }
        if (pulseView != null) {
            pulseView.finishPulse();
        }

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotificationFromCustomerEvent(MessageEvent event) {
        finish();
    }

    public void handleWithdrawRequested(RequestWithdrawResponse.Data data) {
        // A null payload leaves withdrawId and both timers untouched.
        if (data != null) {
            withdrawId = data.getId();
            startManualConfirmationTimer(data.getExpiredAt());
            startExpiryTimer(data.getExpiredAt());
        }
    }

    public final void startExpiryTimer(String expiredDate) {
        if (expiryTimer != null) {
            expiryTimer.cancel();
        }

        // The countdown length is the expiry time minus the current clock. For example, an expiry
        // 90,000 ms ahead gives a 90-second countdown ticking every second. If the expiry has
        // already passed, CountDownTimer calls onFinish right away when started.
        long expiredMillis = AppUtils.toJakartaMillis(expiredDate);
        long now = System.currentTimeMillis();
        long diff = expiredMillis - now;
        expiryTimer = new CountDownTimer(diff, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remainder by subtracting each whole unit in turn. For example,
                // 125,000 ms gives 0 days, 0 hours, 2 minutes and 5 seconds, and the log line
                // shows " 2:05", because %2d pads the minutes with a space.
                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                Logger.log(String.format(AppUtils.getIndonesianLocale(), "Masa berlaku kode: %2d:%02d", minutes, seconds));
            }

            @Override
            public void onFinish() {
                // On expiry this screen is closed first, and ResultStateActivity is then opened
                // with the "failed" result type and the withdrawal error text.
                finish();
                Intent failedIntent = new Intent(WaitingCustomerConfirmationActivity.this, ResultStateActivity.class);
                failedIntent.putExtra("result_type", "failed");
                failedIntent.putExtra("result_message", getString(R.string.error_transaction_withdrawal));
                startActivity(failedIntent);
            }
        };
        expiryTimer.start();
    }

    public final void startManualConfirmationTimer(String expiredDate) {
        if (manualConfirmationTimer != null) {
            manualConfirmationTimer.cancel();
        }

        long expiredMillis = AppUtils.toJakartaMillis(expiredDate);
        long now = System.currentTimeMillis();
        long diff = expiredMillis - now;

        // The countdown is always 45,000 ms, counted from each call; every status refresh through
        // showWithdrawStatus restarts it.
        manualConfirmationTimer = new CountDownTimer(45000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                // Each tick keeps confirmation disabled and shows the remaining seconds. Within 45
                // s no whole minute is subtracted, so 32,400 ms left appears as "(0:32)".
                viewModel.getCanConfirm().set(false);
                viewModel.getStatusMessage().set("Konfirmasi Manual (0:" + (millisUntilFinished / 1000L) + ")");
            }

            @Override
            public void onFinish() {
                // Once the 45 seconds elapse, the view model allows manual confirmation and the
                // label drops its counter.
                viewModel.getCanConfirm().set(true);
                viewModel.getStatusMessage().set("Konfirmasi Manual");
            }
        };
        manualConfirmationTimer.start();
    }

    @Override
    public void openWithdrawResult(String result) {
        // Hands off to WithdrawResultActivity in "agent" mode, which checks the status of the
        // passed id; this screen then closes.
        Intent intent = new Intent(this, WithdrawResultActivity.class);
        intent.putExtra("withdraw_result", "agent");
        intent.putExtra("withdraw_id", result);
        startActivity(intent);
        finish();
    }

    @Override
    public void showProgressDialog(String message) {
        if (progressDialog != null) {
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showConfirmationDialog(String title, String message) {
        new MaterialDialog.Builder(this)
                .title(title)
                .content(message)
                .positiveText(getString(R.string.ok))
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    viewModel.checkStatus();
                })
                .negativeText(getString(R.string.btn_cancel))
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void finishWithConfirmation() {
        // HistoryEvent is posted before finishing so that subscribers can refresh history while
        // this screen closes.
        EventBus.getDefault().post(new HistoryEvent());
        finish();
    }

    @Override
    public void onBackPressed() {
        showConfirmationDialog("Batalkan tarik tunai", "Anda akan membatalkan proses penarikan tunai.");
    }

    @Override
    public void showWithdrawStatus(WithdrawStatusResponse.Data data) {
        // A status refresh adopts the returned id and restarts both timers from its expiry. The
        // start methods cancel the old timers, so no duplicates remain.
        withdrawId = data.getId();
        startManualConfirmationTimer(data.getExpiredAt());
        startExpiryTimer(data.getExpiredAt());
    }

}
