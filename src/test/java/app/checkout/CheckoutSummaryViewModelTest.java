package app.checkout;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.model.response.ShipmentResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The order summary of the checkout: products, shipping of every shop, discount, grand total. */
public class CheckoutSummaryViewModelTest {

    private static CartResponse.Shop shop(int... prices) {
        CartResponse.Shop shop = new CartResponse.Shop();
        List<CartResponse.Product> products = new ArrayList<>();
        for (int price : prices) {
            CartResponse.Product product = new CartResponse.Product();
            product.setPrice(price);
            products.add(product);
        }
        shop.setProducts(products);
        return shop;
    }

    private static ShipmentResponse.Shipping shipping(int price) {
        ShipmentResponse.Shipping shipping = new ShipmentResponse.Shipping();
        shipping.setPrice(price);
        return shipping;
    }

    @Test
    public void addsProductsAndShippingOfEveryShopLessTheDiscount() {
        CheckoutSummaryViewModel summary = new CheckoutSummaryViewModel();
        summary.bindSummary(Arrays.asList(shop(45000, 60000), shop(25000)),
                Arrays.asList(shipping(18000), shipping(30000)), 5000);
        assertEquals("Subtotal Produk (3 Produk)", summary.subtotalLabel.get());
        assertEquals("Rp. 130.000", summary.productTotal.get());
        assertEquals("Rp. 48000", summary.shippingTotal.get());
        assertEquals("Rp. 173.000", summary.grandTotal.get());
        assertEquals(View.VISIBLE, summary.getDiscountVisibility());
    }

    @Test
    public void beforeAnyServiceIsChosenShippingCountsAsNothingAndNoDiscountRowShows() {
        CheckoutSummaryViewModel summary = new CheckoutSummaryViewModel();
        summary.bindSummary(Arrays.asList(shop(45000)), null, 0);
        assertEquals("Rp. 45.000", summary.grandTotal.get());
        assertEquals(View.GONE, summary.getDiscountVisibility());
    }
}
