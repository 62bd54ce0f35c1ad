package app.checkout;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.BaseObservable;

import app.data.ApiService;
import app.event.CheckoutEvent;
import common.util.prefs.PrefsHelper;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Checkout;
import com.dallarel.android.model.SubtotalCheckout;
import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.model.response.CheckoutResponse;
import com.dallarel.android.model.response.ShipmentResponse;
import com.dallarel.android.view.general.PinActivity;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * The checkout of a cart: the shipping address and its quote, a shipping service and a note per
 * shop, the subtotals, and the order, placed after the PIN is entered.
 */
public class CheckoutViewModel extends BaseObservable {

    public interface CheckoutCallbacks {
        void showMessage(String message);
    }

    public final Context context;
    public final CheckoutCallbacks callbacks;
    public final CartResponse cart;
    public final String promoCode;
    public final int promoAmount;
    public Checkout.Address address;
    public ShipmentResponse selectedShipment;
    public List<ShipmentResponse.Shipping> shippings;
    /** A shop's entry until its service is chosen: once shippings is set, the adapter needs an entry for every shop. */
    public final ShipmentResponse.Shipping notChosen = new ShipmentResponse.Shipping();
    public List<String> notes = new ArrayList<>();
    public List<SubtotalCheckout> subtotals = new ArrayList<>();
    public int totalWeight;

    public CheckoutViewModel(Context context, CheckoutCallbacks callbacks, CartResponse cart, String promoCode, int promoAmount) {
        this.context = context;
        this.callbacks = callbacks;
        this.cart = cart;
        this.promoCode = promoCode;
        this.promoAmount = promoAmount;
        notChosen.setName(context.getString(R.string.choose_shipment));
        for (CartResponse.Shop shop : cart.getData()) {
            notes.add("");
        }
        buildSubtotals();
    }

    public void setAddress(Checkout.Address address) {
        this.address = address;
    }

    /** A new quote drops the services chosen from the previous one: none is chosen yet for any shop. */
    public void setSelectedShipment(ShipmentResponse selectedShipment) {
        this.selectedShipment = selectedShipment;
        this.shippings = new ArrayList<>();
        for (CartResponse.Shop shop : cart.getData()) {
            shippings.add(notChosen);
        }
        buildSubtotals();
    }

    public void setShipping(ShipmentResponse.Shipping shipping, int shopIndex) {
        shippings.set(shopIndex, shipping);
    }

    public void setNote(String note, int shopIndex) {
        notes.set(shopIndex, note == null ? "" : note);
    }

    /** One subtotal per shop: its products, its shipping service, and the two added up. */
    public void buildSubtotals() {
        subtotals = new ArrayList<>();
        for (int i = 0; i < cart.getData().size(); i++) {
            int products = 0;
            for (CartResponse.Product product : cart.getData().get(i).getProducts()) {
                products += product.getPrice() * Integer.parseInt(product.getQuantity());
            }
            ShipmentResponse.Shipping shipping = shippings == null ? null : shippings.get(i);
            int shippingCost = shipping == null ? 0 : shipping.getPrice();
            SubtotalCheckout subtotal = new SubtotalCheckout();
            subtotal.setSubtotal(products);
            subtotal.setPengiriman(shippingCost);
            subtotal.setTotal(products + shippingCost);
            subtotals.add(subtotal);
        }
    }

    public String buildAddressHtml() {
        if (address == null) {
            return "Pilih alamat pengiriman";
        }
        return "<b>" + address.getName() + "</b><br/>" + address.getAddress() + "<br/>"
                + address.getDistrict() + ", " + address.getCity() + ", " + address.getProvince() + " "
                + address.getPostalcode() + "<br/>" + address.getPhone();
    }

    /** Places the order only with an address and a service for every shop, after the PIN. */
    public void onClickBuatPesanan(View view) {
        if (address == null || shippings == null || shippings.contains(notChosen)) {
            callbacks.showMessage("Lengkapi alamat dan pengiriman setiap toko");
            return;
        }
        Intent intent = new Intent(context, PinActivity.class);
        intent.putExtra("typePinFunction", "ecommerce");
        context.startActivity(intent);
    }

    /** The PIN entered on the PIN screen: the order request goes back to that screen to run. */
    public void postResult(String pin) {
        ApiService api = MyApplication.from(context).getComponent();
        Observable<CheckoutResponse> request = api.createCheckout(PrefsHelper.getString(context, "Token"), "wallet",
                address.getName(), address.getAddress(), address.getProvince(), address.getCity(),
                address.getDistrict(), address.getPostalcode(), address.getPhone(), address.getAlternatephone(),
                buildShopsJson(), promoCode, pin);
        EventBus.getDefault().post(new CheckoutEvent(request));
    }

    public final String buildShopsJson() {
        List<Checkout.Shop> shops = new ArrayList<>();
        for (int i = 0; i < cart.getData().size(); i++) {
            CartResponse.Shop cartShop = cart.getData().get(i);
            Checkout.Shop shop = new Checkout.Shop();
            shop.setId(cartShop.getSlug());
            shop.setNote(notes.get(i));
            Checkout.ShipmentOption option = new Checkout.ShipmentOption();
            option.setProvider(shippings.get(i).getName());
            option.setPrice(shippings.get(i).getPrice());
            option.setWeight(totalWeight);
            shop.setShipment_option(option);
            List<String> carts = new ArrayList<>();
            for (CartResponse.Product product : cartShop.getProducts()) {
                carts.add(product.getCart_id());
            }
            shop.setCarts(carts);
            shops.add(shop);
        }
        try {
            return new ObjectMapper().writeValueAsString(shops);
        } catch (JsonProcessingException e) {
            return "[]";
        }
    }
}
