/*
 * Hosts the checkout shipping-address form. It reads an optional cart and an earlier chosen
 * address from the launch intent, hands both to an AddressFormViewModel bound to the layout, and
 * then waits for that view model's ShipmentListener callback. Area picks that arrive through
 * onActivityResult are pushed into the bound view model one level at a time. When the view model
 * reports a ready address and shipment response, the activity returns both to its caller as
 * RESULT_OK and closes.
 */
package com.dallarel.android.view.ecommerce.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.checkout.AddressFormViewModel;
import app.databinding2.ItemDetailBinding;

import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.Checkout;
import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.model.response.ShipmentResponse;

public class AlamatPengirimanActivity extends AppCompatActivity implements
        AddressFormViewModel.ShipmentListener{
    /**
     * onActivityResult reaches the view model through binding.getItem(), so the item must be set
     * in onCreate before any result arrives.
     */
    public ItemDetailBinding binding;
    public AddressFormViewModel addressPresenter;

    /**
     * The view model calls this when the address and shipping options are ready. The keys
     * "address" and "shipmentresponse" are the ones CheckoutActivity reads for request code 2.
     */
    @Override public void onShipmentReady(Checkout.Address address, ShipmentResponse shippings) {
        Intent i = new Intent();
        i.putExtra("address",address);
        i.putExtra("shipmentresponse",shippings);
        setResult(RESULT_OK,i);
        finish();
    }

    public CartResponse getCartExtra(){
        if(getIntent().getSerializableExtra("cart")!=null) {

            return (CartResponse) getIntent().getSerializableExtra("cart");
        }
        return null;
    }
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each level is applied only when its id extra is present. A result that carries only a
        // city id updates the city and leaves province and district as they were. The keys match
        // those BaseAreaSelectActivity writes.
        if(requestCode == 1 && resultCode == RESULT_OK){
            if(data.getStringExtra("provinceId")!=null){
                String provinceId = data.getStringExtra("provinceId");
                String provinceName = data.getStringExtra("provinceName");
                binding.getItem().selectProvince(provinceId, provinceName);
            }
            if(data.getStringExtra("cityId")!=null){
                String cityId = data.getStringExtra("cityId");
                String cityName = data.getStringExtra("cityName");
                binding.getItem().selectCity(cityId, cityName);
            }
            if(data.getStringExtra("districtId")!=null){
                String districtId = data.getStringExtra("districtId");
                String districtName = data.getStringExtra("districtName");
                binding.getItem().selectDistrict(districtId, districtName);
            }
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Appsee.start(getString(R.string.api_key_appsee));

        binding= DataBindingUtil.setContentView(this, R.layout.activity_alamatpengiriman);
        // The layout must be set first so the binding exists for setItem. This activity is passed
        // both as the context and as the shipment listener.
        addressPresenter = new AddressFormViewModel(this, getCartExtra(),getAddressExtra(), this);
        binding.setItem(addressPresenter);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_primary_24dp);
            setTitle(R.string.send_address);
        }
    }


    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // Closing through the up button sets no result, so the caller gets RESULT_CANCELED and
            // keeps its earlier address.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns null both when the extra is missing and when it holds null, so the view model sees a
     * single "no earlier address" case.
     */
    public Checkout.Address getAddressExtra(){
        Intent i = getIntent();
        if(i.hasExtra("address")) {
            Checkout.Address address = (Checkout.Address) i.getSerializableExtra("address");
            if(address!=null){
                return address;
            }
        }
        return null;
    }
}
