package com.dallarel.android.view.general.resultstate;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.data.ApiFactory;
import app.databinding2.LayoutResultStateSuccessBindingImpl;
import app.databinding2.LayoutResultStateFailedBinding;
import app.databinding2.LayoutResultStateProcessBinding;
import app.databinding2.LayoutResultStateSuccessWithAmountBinding;
import app.databinding2.PurchaseItemBinding;
import app.event.KeyValueEvent;
import app.transaction.result.ClaimResultViewModel;
import app.transaction.result.PaymentResultViewModel;
import app.transaction.result.ProductResultViewModel;
import app.transaction.result.ResultView;
import app.transaction.result.ServiceResultViewModel;
import app.transaction.result.TransferResultViewModel;

import common.util.prefs.PrefsHelper;

import com.dallarel.android.R;
import com.dallarel.core.util.MainCommand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The result of a transaction. The layout follows the "result_type" extra: "success",
 * "success_with_amount", "success_top_up", "process" or "failed" (any other value shows the
 * failure). "result_message" is the title, "result_amount" and "result_total" the amounts,
 * "type_transaction" tells where the done button leads. The top-up error page sends "status"
 * (2 while the transaction is processed), "message" and "type" instead.
 */
public class ResultStateActivity extends AppCompatActivity implements ResultView {

    public String resultType;
    public String resultMessage;
    public String typeTransaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        resultType = intent.getStringExtra("result_type");
        resultMessage = intent.getStringExtra("result_message");
        typeTransaction = intent.getStringExtra("type_transaction");
        if (resultType == null) {
            resultType = intent.getIntExtra("status", 0) == 2 ? "process" : "failed";
            resultMessage = intent.getStringExtra("message");
            typeTransaction = intent.getStringExtra("type");
        }
        if (typeTransaction == null) {
            typeTransaction = "";
        }
        setupResultView(resultType, resultMessage, intent.getStringExtra("result_amount"), intent.getStringExtra("result_total"));
    }

    /**
     * Replaces the content view with the binding of the result type and a fresh view model.
     */
    public final void setupResultView(String type, String message, String amount, String total) {
        switch (type) {
            case "success": {
                LayoutResultStateSuccessBindingImpl binding = DataBindingUtil.setContentView(this, R.layout.layout_result_state_success);
                ServiceResultViewModel viewModel = new ServiceResultViewModel(getApplication(), ApiFactory.createApi(this), typeTransaction);
                viewModel.setValue(this);
                viewModel.getTitle().set(message);
                binding.setItem(viewModel);
                break;
            }
            case "success_with_amount": {
                LayoutResultStateSuccessWithAmountBinding binding = DataBindingUtil.setContentView(this, R.layout.layout_result_state_success_with_amount);
                TransferResultViewModel viewModel = new TransferResultViewModel();
                viewModel.setValue(this);
                viewModel.setResult(message, amount, total);
                binding.setViewModel(viewModel);
                break;
            }
            case "success_top_up": {
                PurchaseItemBinding binding = DataBindingUtil.setContentView(this, R.layout.layout_result_state_success_topup_voucher);
                PaymentResultViewModel viewModel = new PaymentResultViewModel();
                viewModel.setValue(this);
                viewModel.setResult(message, amount);
                binding.setThumbnail(viewModel);
                break;
            }
            case "process": {
                LayoutResultStateProcessBinding binding = DataBindingUtil.setContentView(this, R.layout.layout_result_state_process);
                ClaimResultViewModel viewModel = new ClaimResultViewModel(typeTransaction);
                viewModel.setValue(this);
                viewModel.getTitle().set(message);
                binding.setItem(viewModel);
                break;
            }
            default: {
                LayoutResultStateFailedBinding binding = DataBindingUtil.setContentView(this, R.layout.layout_result_state_failed);
                ProductResultViewModel viewModel = new ProductResultViewModel(typeTransaction);
                viewModel.setValue(this);
                viewModel.getTitle().set(message);
                binding.setItem(viewModel);
                break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A customer paid a bill QR while this screen is shown: the payment's result replaces it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotificationFromCustomerEvent(KeyValueEvent event) {
        if (event.getValue() == null) {
            return;
        }
        String message = getString(R.string.bill_has_been_paid);
        if (event.getKey() != null) {
            message = message + " oleh " + event.getKey();
        }
        resultType = "success_with_amount";
        typeTransaction = "transaction_pay_qr";
        setupResultView(resultType, message, event.getValue(), event.getValue());
    }

    @Override
    public void showDefaultResult() {
        openMain();
    }

    @Override
    public void showAgrochemicalResult() {
        PrefsHelper.putString(this, "main_type_command", MainCommand.OpenTabAgro.getType());
        openMain();
    }

    @Override
    public void showDroneResult() {
        PrefsHelper.putString(this, "main_type_command", MainCommand.OpenTabHistoryPurchaseDrone.getType());
        openMain();
    }

    @Override
    public void showClaimResult() {
        PrefsHelper.putString(this, "main_type_command", "open_claim");
        openMain();
    }

    /**
     * Back to the home screen as the only screen; it opens what "main_type_command" names.
     * MainActivity is named by its class name, as the notification handlers name screens.
     */
    public final void openMain() {
        Intent intent = new Intent();
        intent.setClassName(this, "com.dallarel.android.view.main.MainActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        showDefaultResult();
    }
}
