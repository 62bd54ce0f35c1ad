/*
 * Lists multifinance providers and opens MultifinanceActivity for the one tapped. onCreate builds
 * MultifinanceListViewModel with the application and its ApiService, registers this activity as
 * its PpobView through setValue, and then creates the list adapter. showPpobItems later fills that
 * adapter and sets the tap listener. It uses this.adapter, so it depends on setupRecyclerView
 * having run.
 */
package com.dallarel.android.view.ppob;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultifinanceProviderAdapter;
import app.data.ApiService;
import app.databinding2.RecyclerStatusBinding;
import app.cart.view.PpobView;
import app.payment.callback.MultifinanceListViewModel;

import com.appsee.Appsee;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.PpobList;
import com.dallarel.android.view.ppob.multifinance.MultifinanceActivity;

import java.io.Serializable;
import java.util.List;

public class MultifinanceProviderActivity extends AppCompatActivity implements PpobView {

    public MultifinanceListViewModel presenter;
    public RecyclerStatusBinding binding;
    public MultifinanceProviderAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Appsee.start(getString(R.string.api_key_appsee));

        binding = DataBindingUtil.setContentView(this, R.layout.activity_multifinance_provider);
        // The application's getComponent returns the ApiService handed to the view model together
        // with the application.
        MyApplication app = MyApplication.from(this);
        ApiService api = app.getComponent();
        presenter = new MultifinanceListViewModel(this, app, api);
        binding.setDetailModel(presenter);
        // Gives the view model this activity as the PpobView whose showPpobItems receives the
        // provider list.
        presenter.setValue(this);

        setupRecyclerView(binding.itemList);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.multifinance));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The adapter is kept in a field so showPpobItems can fill the list that is already on screen.
     */
    public final void setupRecyclerView(RecyclerView recyclerView) {
        this.adapter = new MultifinanceProviderAdapter();
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public void showPpobItems(List<PpobList.Data.Datappob> list) {
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The tapped item is looked up by position in the adapter's current provider list, so the
        // intent carries the same entry the row shows.
        this.adapter.setProviders(list);
        this.adapter.setListener((position, data) -> {
            Intent intent = new Intent(MultifinanceProviderActivity.this, MultifinanceActivity.class);
            // The provider is cast to Serializable to travel in the intent under the "data" key.
            intent.putExtra("data", (Serializable) this.adapter.getProviders().get(position));
            startActivity(intent);
        });
    }
}
