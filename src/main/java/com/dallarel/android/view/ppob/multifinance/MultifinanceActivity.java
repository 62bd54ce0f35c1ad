package com.dallarel.android.view.ppob.multifinance;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding2.ProfileFormBinding;
import app.payment.callback.MultifinanceInquiryViewModel;
import app.payment.callback.TransactionCallback;
import app.util.AppUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.PpobList;
import com.dallarel.android.model.response.Data;
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity;

import java.util.List;

/**
 * Multifinance bill inquiry for the provider picked in MultifinanceProviderActivity (the "data"
 * extra). The customer number and phone are checked by MultifinanceInquiryViewModel; a successful
 * inquiry opens ConfirmationMainActivity, a failure shows a dialog that cannot be cancelled.
 */
public class MultifinanceActivity extends AppCompatActivity implements TransactionCallback {

    public ProfileFormBinding binding;
    public MultifinanceInquiryViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_multifinance);
        MyApplication app = MyApplication.from(this);
        viewModel = new MultifinanceInquiryViewModel(this, app, app.getComponent());
        viewModel.setValue(this);
        binding.setModel(viewModel);
        // Without a provider the view model closes this screen.
        viewModel.setSelectedSku((PpobList.Data.Datappob) getIntent().getSerializableExtra("data"));

        // The customer number is sent as msisdn and the phone as recipient number, so each field
        // gets the history of its own number type.
        viewModel.checkTransaction("msisdn", "multifinance");
        viewModel.checkTransaction("recipient_no", "multifinance");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.multifinance));
        }
    }

    @Override
    public void onDestroy() {
        viewModel.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showHistory(List<Data.History> histories, String numberType) {
        ArrayAdapter<Data.History> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, histories);
        if ("msisdn".equals(numberType)) {
            binding.firstInput.setAdapter(adapter);
        } else if ("recipient_no".equals(numberType)) {
            binding.secondInput.setAdapter(adapter);
        }
    }

    @Override
    public void hideProgress() {
        AppUtils.hideKeyboard(this);
    }

    @Override
    public void showMessageRes(int resId) {
        showFailure(getString(resId));
    }

    @Override
    public void showStatusRes(int resId) {
        showFailure(getString(resId));
    }

    @Override
    public void onTransactionFailed(String message) {
        showFailure(message);
    }

    @Override
    public void onTransactionFailed(Inquiry inquiry) {
        showFailure(inquiry.getMessage());
    }

    @Override
    public void onTransactionSuccess(Inquiry inquiry) {
        Intent intent = new Intent(this, ConfirmationMainActivity.class);
        intent.putExtra("type", "type_transaction");
        intent.putExtra("typePayment", "multifinance");
        intent.putExtra("noPelanggan", inquiry.getData().getTranslate().getCustomer_number());
        intent.putExtra("inquiry", inquiry.getData());
        intent.putExtra("data", getIntent().getSerializableExtra("data"));
        startActivity(intent);
    }

    private void showFailure(String message) {
        new MaterialDialog.Builder(this)
                .title(R.string.failed)
                .content(message)
                .positiveText("Ok")
                .cancelable(false)
                .show();
    }
}
