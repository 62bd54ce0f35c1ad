/*
 * Builds the checkout summary strings in one bindSummary pass, from the cart's shops, the chosen
 * shipping options and a discount amount. hasDiscount drives getDiscountVisibility, so the
 * discount line is shown only after a bind with a non-zero discount.
 */
package app.checkout;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import app.util.AppUtils;

import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.model.response.ShipmentResponse;

import java.util.List;

public class CheckoutSummaryViewModel extends BaseObservable {
    public ObservableField<String> subtotalLabel = new ObservableField<>("Subtotal Produk");
    public ObservableField<String> productTotal = new ObservableField<>("Rp. 0");
    public ObservableField<String> shippingTotal = new ObservableField<>("Rp. 0");
    public ObservableField<String> discountTotal = new ObservableField<>("Rp. 0");
    public ObservableField<String> grandTotal = new ObservableField<>("Rp. 0");
    public ObservableField<Boolean> hasDiscount = new ObservableField<>(false);

    /**
     * Example: one shop with products priced 10000 and 5000, plus another shop with one product
     * priced 2000, give a label of 3 Produk and an amount of 17000. Shipping of 9000 and a
     * discount of 1000 then give a total of 25000.
     */
    public void bindSummary(List<CartResponse.Shop> shops, List<ShipmentResponse.Shipping> shippings, int discount) {
        int productTotalAmount = 0;
        int shippingTotalAmount = 0;
        int amount = 0;

        for (CartResponse.Shop shop : shops) {
            // This counts product entries per shop, not their quantities, and it adds each
            // product's getPrice once.
            productTotalAmount += shop.getProducts().size();
            for (CartResponse.Product product : shop.getProducts()) {
                amount += product.getPrice();
            }
        }
        subtotalLabel.set("Subtotal Produk (" + productTotalAmount + " Produk)");
        productTotal.set("Rp. " + AppUtils.formatNumber(String.valueOf(amount), "#,###,###"));

        // A null shipping list counts as zero shipping.
        if (shippings != null) {
            for (ShipmentResponse.Shipping shipping : shippings) {
                shippingTotalAmount += shipping.getPrice();
            }
        }

        if (discount != 0){
            hasDiscount.set(true);
        } else {
            hasDiscount.set(false);
        }

        // The discount is subtracted as given, so a positive discount lowers the total.
        int total = amount + shippingTotalAmount - discount;
        shippingTotal.set("Rp. " + shippingTotalAmount);
        grandTotal.set("Rp. " + AppUtils.formatNumber(String.valueOf(total), "#,###,###"));
        discountTotal.set("Rp. " + AppUtils.formatNumber(String.valueOf(discount), "#,###,###"));
    }

    @Bindable
    public int getDiscountVisibility(){
        return hasDiscount.get() ? View.VISIBLE : View.GONE;
    }
}
