/*
 * Shows the details of one sales history entry, received through the launching intent, as a
 * vertical list with an up button that closes the screen. onCreate reads the entry into the
 * history field before setupRecyclerView hands it to a new adapter, so that order must stay. The
 * activity is registered with the default EventBus from onCreate until onDestroy.
 */
package com.dallarel.android.view.dgw;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ClaimCallback;
import app.adapter.SalesHistoryDetailAdapter;
import app.databinding2.ActivitySalesHistoryDetailBinding;
import app.event.AvailabilityEvent;

import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.SalesHistory;
import com.dallarel.android.util.WrapContentLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalesHistoryDetailActivity extends AppCompatActivity implements ClaimCallback {
    public SalesHistory.Data.History history;
    public ActivitySalesHistoryDetailBinding binding;

    public final void setupRecyclerView(RecyclerView recyclerView) {
        SalesHistoryDetailAdapter adapter = new SalesHistoryDetailAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter gets whatever the history field holds at this moment, so the field has to be
        // assigned before this method runs.
        adapter.setHistory(history);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Appsee.start(getString(R.string.api_key_appsee));
        // The launching intent must carry extras with a serializable History under "data"; without
        // any extras getExtras() returns null and this line throws.
        history = (SalesHistory.Data.History) getIntent().getExtras().getSerializable("data");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sales_history_detail);
        setupRecyclerView(binding.itemList);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Detail Penjualan");
        // EventBus throws when registering a class that has no public @Subscribe method, and
        // onMessageEvent is that method here; the unregister in onDestroy balances this call.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AvailabilityEvent event) {
    }
}
