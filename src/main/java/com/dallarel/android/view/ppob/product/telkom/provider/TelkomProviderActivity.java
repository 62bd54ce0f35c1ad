/*
 * Lists Telkom providers. onCreate builds a SkuListViewModel, binds it as the layout's state model
 * and hands it this activity as its ProviderListView. It then gives the RecyclerView an empty
 * ProviderAdapter with a vertical layout. When items arrive through showProviders, they replace
 * the adapter's list along with a click listener. That listener opens TelkomActivity with the
 * tapped provider. showProviders writes into the adapter field that setupRecyclerView creates.
 */
package com.dallarel.android.view.ppob.product.telkom.provider;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ApiService;
import app.databinding2.ProgressListBinding;
import app.melsato.provider.ProviderAdapter;
import app.melsato.provider.ProviderListView;
import app.melsato.provider.SkuListViewModel;

import com.appsee.Appsee;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.PpobList;
import com.dallarel.android.view.ppob.product.telkom.main.TelkomActivity;

import java.io.Serializable;
import java.util.List;

public class TelkomProviderActivity extends AppCompatActivity implements ProviderListView {

    public SkuListViewModel presenter;
    public ProgressListBinding binding;
    public ProviderAdapter adapter;

    @Override
    public void showProviders(final List<PpobList.Data.Datappob> items) {
        ArrayAdapter<PpobList.Data.Datappob> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The list stored here is the one the listener below reads back via getProviders, so a
        // click position indexes this same list.
        this.adapter.setProviders(items);
        this.adapter.setListener((position, item) -> {
            Intent intent = new Intent(this, TelkomActivity.class);
            // The item is cast to Serializable so it can travel as an intent extra under 'data';
            // an item type that does not implement Serializable would throw ClassCastException
            // here.
            intent.putExtra("data", (Serializable) this.adapter.getProviders().get(position));
            startActivity(intent);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_telkom_provider);
        MyApplication app = MyApplication.from(this);
        ApiService api = app.getComponent();
        presenter = new SkuListViewModel(this, app, api);
        binding.setStateModel(presenter);
        // Hands this activity, as a ProviderListView, to the view model.
        presenter.setValue(this);
        setupRecyclerView(binding.itemList);
        // The action bar is null when the theme provides none; in that case the up arrow and title
        // are skipped instead of crashing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.telkom));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setupRecyclerView(RecyclerView view) {
        // Starts empty; rows appear only once showProviders fills it. The LinearLayoutManager is
        // vertical and not reversed, so providers run top to bottom in list order.
        adapter = new ProviderAdapter();
        view.setAdapter(adapter);
        view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }
}
