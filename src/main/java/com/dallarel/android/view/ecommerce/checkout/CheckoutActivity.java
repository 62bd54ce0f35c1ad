/*
 * Drives the checkout summary. It builds a CheckoutViewModel from the cart, promo code and promo
 * amount in the launch intent, shows each shop in a CheckoutAdapter, and opens child screens for
 * the address, shipment service, notes and payment. Each child result is first written into the
 * view model and then copied into the adapter by a refresh method that reads view-model fields
 * such as shippings, notes, subtotals and totalWeight. Between onCreate and onDestroy the activity
 * is registered on the default EventBus, so LabelEvent labels reach the view model.
 */
package com.dallarel.android.view.ecommerce.checkout;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CheckoutAdapter;
import app.checkout.CheckoutViewModel;
import app.databinding2.RecyclerViewBinding;
import app.event.LabelEvent;
import com.dallarel.android.view.ppob.choosePayment.ChoosePaymentActivity;

import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.Checkout;
import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.model.response.ShipmentResponse;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckoutActivity extends AppCompatActivity implements
        CheckoutAdapter.CheckoutListener, CheckoutViewModel.CheckoutCallbacks {
    public RecyclerViewBinding binding;
    public CheckoutViewModel presenter;

    @Override
    public void onTapProduct() {
        Intent i = new Intent(this, ChoosePaymentActivity.class);
        startActivity(i);
    }

    /**
     * Passes the current cart and address so the form can be prefilled.
     */
    @Override public void onTapAddress() {
        Intent i = new Intent(this, AlamatPengirimanActivity.class);
        i.putExtra("cart",binding.getViewModel().cart);
        i.putExtra("address",binding.getViewModel().address);
        startActivityForResult(i,2);
    }

    /**
     * Every refresh method casts the RecyclerView's adapter to CheckoutAdapter, so this must run
     * before any of them.
     */
    public final void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(new CheckoutAdapter(this));
        recyclerView.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Pushes the whole shippings list to the adapter. shopIndex is not read.
     */
    public final void refreshSelectedShipment(final int shopIndex) {
        CheckoutAdapter checkoutAdapter = ((CheckoutAdapter)binding.recyclerView.getAdapter());
        checkoutAdapter.setShippings(binding.getViewModel().shippings);
    }

    public final void refreshShopList() {
        CheckoutAdapter checkoutAdapter = ((CheckoutAdapter)binding.recyclerView.getAdapter());
        // The address row shows the HTML text the view model builds from its current address.
        checkoutAdapter.setAddress(binding.getViewModel().buildAddressHtml());
    }

    // Request codes: 2 = shipping address, 3 = shipment service, 4 = notes
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 2){
            // A cancelled form, or a result without "address", leaves the stored address and
            // shipment unchanged.
            if(resultCode == RESULT_OK && data.hasExtra("address")){
                Checkout.Address address = (Checkout.Address) data.getSerializableExtra("address");
                ShipmentResponse shipment = (ShipmentResponse) data.getSerializableExtra("shipmentresponse");
                binding.getViewModel().setAddress(address);
                // Storing the shipment response here is what later allows onTapShipment to open
                // the service picker.
                binding.getViewModel().setSelectedShipment(shipment);
                refreshShopList();
            }
        }
        else if(requestCode == 3) {
            if (resultCode == RESULT_OK) {
                ShipmentResponse.Shipping shipping = (ShipmentResponse.Shipping) data.getSerializableExtra("shipment");
                int shopIndex = data.getIntExtra("shopIndex", 0);

                binding.getViewModel().setShipping(shipping, shopIndex);
                // Subtotals are rebuilt after the shipping change and before refreshShippingCosts
                // hands them to the adapter.
                binding.getViewModel().buildSubtotals();
                refreshSelectedShipment(shopIndex);
                refreshShippingCosts();
            }
        }
        else if(requestCode == 4){
            if (resultCode == RESULT_OK) {
                String note = data.getStringExtra("note");
                int shopIndex = data.getIntExtra("shopIndex", 0);
                binding.getViewModel().setNote(note, shopIndex);
                refreshNotes();
            }
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Appsee.start(getString(R.string.api_key_appsee));

        binding= DataBindingUtil.setContentView(this, R.layout.activity_checkout);

        Intent i = getIntent();

        // response must not be null, because its getData() list seeds the shop rows below.
        // use_credit defaults to 0, and voucher_code may be null.
        CartResponse response = (CartResponse)i.getSerializableExtra("data");
        int use_credit = i.getIntExtra("promo_amount",0);
        String voucher_code = i.getStringExtra("promo_code");

        presenter = new CheckoutViewModel(this,this, response, voucher_code, use_credit);
        binding.setViewModel(presenter);

        setupActionBar();
        setupRecyclerView(binding.recyclerView);

        // The first fill goes in this order: shops, then address, shipping costs and insurance,
        // all read from the newly built view model.
        CheckoutAdapter adapter =((CheckoutAdapter) binding.recyclerView.getAdapter());
        adapter.setShops(response.getData());
        refreshShopList();
        refreshShippingCosts();
        refreshInsurance();

        // Registered after the view model is bound, so a LabelEvent that arrives finds it in
        // place.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it the bus would keep delivering
        // events to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. The event is skipped when the binding has no view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LabelEvent event) {
        if(binding.getViewModel() != null) {
            presenter.postResult(event.getLabel());
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    /**
     * Prefills the notes screen with this shop's note. notes must hold an entry at shopIndex.
     */
    @Override public void onTapCatatan(int shopIndex) {
        Intent i = new Intent(this, WritenotesActivity.class);
        i.putExtra("shopIndex",shopIndex);
        i.putExtra("note",binding.getViewModel().notes.get(shopIndex));
        startActivityForResult(i,4);
    }

    @Override public void onTapShipment(int shopIndex) {
        // The services come from the shipment response returned with the address, so both must be
        // set before the picker can open.
        if(binding.getViewModel().address == null || binding.getViewModel().selectedShipment == null) {
            showMessage(getString(R.string.please_fill_adress));
            return;
        }
        Intent intent = new Intent(this, ChooseShipmentServiceActivity.class);
        // Sends only this shop's entry from the shipment response, plus its current shipping so
        // the picker can mark it.
        intent.putExtra("shops", (Serializable) binding.getViewModel().selectedShipment.getData().getShops().get(shopIndex));
        intent.putExtra("address", this.binding.getViewModel().buildAddressHtml());
        intent.putExtra("shopIndex", shopIndex);
        intent.putExtra("shipment", binding.getViewModel().shippings.get(shopIndex));
        startActivityForResult(intent, 3);
    }

    public final void refreshNotes() {
        CheckoutAdapter adapter = (CheckoutAdapter) binding.recyclerView.getAdapter();
        adapter.setNotes(binding.getViewModel().notes);
    }

    public final void refreshInsurance() {
        CheckoutAdapter adapter = (CheckoutAdapter) binding.recyclerView.getAdapter();
        // The insurance row is driven by the view model's total weight.
        adapter.setInsurance(binding.getViewModel().totalWeight);
    }

    public final void refreshShippingCosts() {
        CheckoutAdapter adapter = (CheckoutAdapter) binding.recyclerView.getAdapter();
        adapter.setSubtotals(binding.getViewModel().subtotals);
    }

    public final void setupActionBar() {
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Checkout");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * A cancelable dialog with one Close button that only dismisses it.
     */
    public final void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);

        builder.setCancelable(true);
        builder.setNegativeButton(
                "Close",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
