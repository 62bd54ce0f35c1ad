package com.dallarel.android.view.ppob.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding2.ActivityDetailTransactionBinding;
import app.gold.detail.GoldDetailFragment;
import app.melsato.detail.DetailTransactionFragment;
import app.telsarix.adapter.DetailTransactionAgroFragment;

import com.dallarel.android.R;
import com.dallarel.android.model.response.GoldTransactionHistoryResponse;
import com.dallarel.android.model.PpobTransactionHistory;
import com.dallarel.android.model.telsarix.TransactionAgroModel;
import com.dallarel.android.view.telsarix.confirmation.ConfirmPaymentTelsaRixActivity;
import com.dallarel.android.view.telsarix.order.WaitingPaymentTelsaRixActivity;

/**
 * The detail of one transaction, opened from the history lists and notifications: "data" and
 * "type_detail_order" pick the fragment it shows (a bill or phone credit purchase, a gold
 * transaction, or an agro order given by "agro_order_id").
 */
public class DetailTransactionActivity extends AppCompatActivity implements DetailTransactionAgroFragment.DetailTransactionListener {

    public ActivityDetailTransactionBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_transaction);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Detail Transaksi");
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, detailFragment()).commit();
        }
    }

    private Fragment detailFragment() {
        String type = getIntent().getStringExtra("type_detail_order");
        if ("agrochemical".equals(type)) {
            return DetailTransactionAgroFragment.newInstance(getIntent().getStringExtra("agro_order_id"));
        } else if ("gold".equals(type)) {
            return GoldDetailFragment.Companion.newInstance((GoldTransactionHistoryResponse.Data) getIntent().getSerializableExtra("data"));
        }
        return DetailTransactionFragment.newInstance((PpobTransactionHistory.Data.History) getIntent().getSerializableExtra("data"));
    }

    /** An agro order waiting for payment or for the user's confirmation continues on that screen instead. */
    @Override
    public void showOrderWaitingPayment(TransactionAgroModel transaction) {
        startActivity(new Intent(this, WaitingPaymentTelsaRixActivity.class).putExtra("data_agro_model", transaction));
        finish();
    }

    @Override
    public void showOrderConfirmation(TransactionAgroModel transaction) {
        startActivity(new Intent(this, ConfirmPaymentTelsaRixActivity.class).putExtra("agro_order_id", transaction.getId()));
        finish();
    }

    /** This screen has no bottom tabs and no status menu: the agro fragment's other callbacks change nothing here. */
    @Override
    public void showMainBottomTab() {
    }

    @Override
    public void hideMainBottomTab() {
    }

    @Override
    public void showPendingStatus() {
    }

    @Override
    public void showSuccessStatus() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
