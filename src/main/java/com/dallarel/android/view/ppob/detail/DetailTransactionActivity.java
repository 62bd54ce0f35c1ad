package com.dallarel.android.view.ppob.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding2.ActivityDetailTransactionBinding;
import app.event.ActionViewEvent;
import app.gold.detail.GoldDetailFragment;
import app.melsato.detail.DetailTransactionFragment;
import app.telsarix.adapter.DetailTransactionAgroFragment;
import app.util.ReportConfig;

import com.dallarel.android.R;
import com.dallarel.android.model.response.GoldTransactionHistoryResponse;
import com.dallarel.android.model.PpobTransactionHistory;
import com.dallarel.android.model.telsarix.TransactionAgroModel;
import com.dallarel.android.view.telsarix.confirmation.ConfirmPaymentTelsaRixActivity;
import com.dallarel.android.view.telsarix.order.WaitingPaymentTelsaRixActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The detail of one transaction, opened from the history lists and notifications: "data" and
 * "type_detail_order" pick the fragment it shows (a bill or phone credit purchase, a gold
 * transaction, or an agro order given by "agro_order_id"). A bill's fragment tells whether its
 * receipt can be shared (onPrintRequested); the menu's share, print and download actions then go
 * to it as an ActionViewEvent of the bill's type.
 */
public class DetailTransactionActivity extends AppCompatActivity implements DetailTransactionFragment.PrinterListener,
        DetailTransactionAgroFragment.DetailTransactionListener {

    public ActivityDetailTransactionBinding binding;
    public boolean receiptActions;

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
    public void onPrintRequested(int visibility) {
        receiptActions = visibility == View.VISIBLE;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (receiptActions) getMenuInflater().inflate(R.menu.menu_detail_transaction, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        String action = item.getItemId() == R.id.action_share ? ReportConfig.actionShare
                : item.getItemId() == R.id.action_print ? ReportConfig.actionPrint
                : item.getItemId() == R.id.action_download ? ReportConfig.actionDownload : null;
        Object data = getIntent().getSerializableExtra("data");
        if (action != null && data instanceof PpobTransactionHistory.Data.History) {
            EventBus.getDefault().post(new ActionViewEvent(action, ((PpobTransactionHistory.Data.History) data).getType()));
        }
        return super.onOptionsItemSelected(item);
    }
}
