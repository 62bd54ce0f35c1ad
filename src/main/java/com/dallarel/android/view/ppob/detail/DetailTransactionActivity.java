package com.dallarel.android.view.ppob.detail;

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

/**
 * The detail of one transaction, opened from the history lists and notifications: "data" and
 * "type_detail_order" pick the fragment it shows (a bill or phone credit purchase, a gold
 * transaction, or an agro order given by "agro_order_id").
 */
public class DetailTransactionActivity extends AppCompatActivity {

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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
