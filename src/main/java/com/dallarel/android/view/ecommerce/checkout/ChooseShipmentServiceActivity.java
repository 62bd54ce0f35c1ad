/*
 * Lets the user pick one shipping service for a single shop and sends the choice back. onCreate
 * reads the shop, address text, shop index and current shipping from the intent, and binds a
 * ShippingOptionViewModel over the shop's shipping list. It then creates the adapter with the view
 * model's selected index and fills it from the view model's options. Row taps go to selectOption,
 * and the save callback returns the chosen shipping with the view model's position as "shopIndex".
 */
package com.dallarel.android.view.ecommerce.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ShippingAdapter;
import app.checkout.ShippingOptionViewModel;
import app.databinding2.RecyclerPanelBinding;

import com.dallarel.android.R;
import com.dallarel.android.model.response.ShipmentResponse;

public class ChooseShipmentServiceActivity extends AppCompatActivity implements
        ShippingOptionViewModel.ShippingSelectListener,ShippingAdapter.OnTapItemListener{
    public RecyclerPanelBinding binding;
    public ShippingAdapter adapter;

    public final void refreshShippings() {
        ShippingOptionViewModel presenter = binding.getViewModel();
        adapter.setData(presenter.options);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();
        // The "shops" extra must be present, because its shipping list is read below. The index
        // defaults to the first shop.
        ShipmentResponse.Shop shops = (ShipmentResponse.Shop) i.getSerializableExtra("shops");
        String address = i.getStringExtra("address");
        int shopIndex = i.getIntExtra("shopIndex", 0);
        ShipmentResponse.Shipping selectedShipping = (ShipmentResponse.Shipping) i.getSerializableExtra("shipment");

        binding= DataBindingUtil.setContentView(this, R.layout.activity_choose_shipment_service);
        ShippingOptionViewModel presenter = new ShippingOptionViewModel(this, this, shops.getShippings(), address, shopIndex, selectedShipping);

        binding.setViewModel(presenter);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_primary_24dp);
            setTitle(R.string.choose_shipment);
        }

        setupList();
        refreshShippings();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onTapItem(int pos) {
        binding.getViewModel().selectOption(pos);
    }

    /**
     * The keys "shipment" and "shopIndex" match what CheckoutActivity reads for request code 3.
     */
    @Override public void onTapSimpan(ShipmentResponse.Shipping shipping) {
        Intent i = new Intent();
        i.putExtra("shipment",shipping);
        i.putExtra("shopIndex", binding.getViewModel().position);
        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * Reads the bound view model's selected index, so it must run after setViewModel and before
     * refreshShippings fills the rows.
     */
    public final void setupList() {

        LinearLayoutManager llm = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(llm);

        adapter = new ShippingAdapter(this, binding.getViewModel().selectedIndex);
        binding.recyclerView.setAdapter(adapter);

        // Draws a divider between rows, in the same orientation as the linear layout manager.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                binding.recyclerView.getContext(),
                llm.getOrientation());
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
    }
}
