package com.dallarel.android.view.ecommerce;

import static com.dallarel.android.view.ecommerce.ShopTesting.click;
import static com.dallarel.android.view.ecommerce.ShopTesting.shows;
import static com.dallarel.android.view.ecommerce.ShopTesting.texts;
import static com.dallarel.android.view.ecommerce.ShopTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.cart.detail.CartTotalDetailDialog;
import app.databinding2.CheckoutSummaryBinding;
import backend.Backend;

import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.view.ecommerce.checkout.CheckoutActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cart (the main screen's cart action): its lines by shop, a quantity changed on the server, the totals, the checkout. */
@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        ShopTesting.login(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aQuantityChangesOnTheServerAndTheCheckedLinesGoToCheckout() {
        Map<String, Object> line = new HashMap<>();
        line.put("cart_id", "c1-101");
        line.put("product_id", "101");
        line.put("variation_id", "101");
        line.put("quantity", 2);
        backend.state.list("shop_cart:081234567890").add(line);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        View root = cart.getWindow().getDecorView();
        assertTrue(shows(root, "Pupuk Organik 5 kg"));
        assertTrue(texts(root).contains("Toko Tani"));

        click(root, "Tambah");
        until(() -> Integer.valueOf(3).equals(line.get("quantity")));
        assertEquals(3, line.get("quantity"));
        assertTrue(shows(root, "3"));

        cart.binding.checkAllCheckBox.performClick();
        cart.binding.subtotalLayout.performClick();
        until(() -> cart.getSupportFragmentManager().findFragmentByTag(CartTotalDetailDialog.PromoDialogFragment.getTAG()) != null);
        View totals = ((DialogFragment) cart.getSupportFragmentManager()
                .findFragmentByTag(CartTotalDetailDialog.PromoDialogFragment.getTAG())).requireView();
        assertTrue(texts(totals).contains("Rp45.000"));

        ((CheckoutSummaryBinding) cart.binding).checkoutButton.performClick();
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        CartResponse chosen = (CartResponse) checkout.getSerializableExtra("data");
        assertEquals("c1-101", chosen.getData().get(0).getProducts().get(0).getCart_id());
    }

    @Test
    public void selectingAllEnablesTheCheckout() {
        Map<String, Object> line = new HashMap<>();
        line.put("cart_id", "c1-101");
        line.put("product_id", "101");
        line.put("variation_id", "101");
        line.put("quantity", 1);
        backend.state.list("shop_cart:081234567890").add(line);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertTrue(shows(cart.getWindow().getDecorView(), "Pupuk Organik 5 kg"));

        cart.binding.checkAllCheckBox.performClick();
        cart.binding.executePendingBindings();
        assertTrue(((CheckoutSummaryBinding) cart.binding).checkoutButton.isEnabled());
    }

    @Test
    public void anEmptyCartSaysSoAndOpensTheShop() {
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        View root = cart.getWindow().getDecorView();
        assertTrue(shows(root, "Keranjang belanja kosong"));
        click(root, "Mulai Belanja");
        assertEquals(ShoppingActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }
}
