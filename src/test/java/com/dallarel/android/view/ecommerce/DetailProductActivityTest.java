package com.dallarel.android.view.ecommerce;

import static com.dallarel.android.view.ecommerce.ShopTesting.click;
import static com.dallarel.android.view.ecommerce.ShopTesting.shows;
import static com.dallarel.android.view.ecommerce.ShopTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import app.cart.detail.ImageFragment;
import backend.Backend;

import com.dallarel.android.R;
import com.dallarel.android.model.Product;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A product's detail: its images, description and related products; the chosen quantity goes into the cart. */
@RunWith(RobolectricTestRunner.class)
public class DetailProductActivityTest {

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
    public void theProductIsShownAndTwoGoIntoTheCart() {
        Product product = new ObjectMapper().convertValue(backend.state.list("shop_products").get(0), Product.class);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DetailProductActivity.class).putExtra("product", product);
        DetailProductActivity detail = Robolectric.buildActivity(DetailProductActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        assertTrue(shows(root, "Pupuk Organik 5 kg berkualitas."));
        assertTrue(shows(root, "Senter LED"));
        assertTrue(detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ImageFragment));

        click(root, "Tambah ke Keranjang");
        View sheet = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("DialogOptionProduct")).requireView();
        sheet.findViewById(R.id.quantityPlus).performClick();
        sheet.findViewById(R.id.save).performClick();
        List<Map<String, Object>> cart = backend.state.list("shop_cart:081234567890");
        until(() -> !cart.isEmpty());
        assertEquals("101", cart.get(0).get("product_id"));
        assertEquals(2, cart.get(0).get("quantity"));
        until(() -> "Dimasukkan ke keranjang".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Dimasukkan ke keranjang", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProductWithoutAStockFlagOpensItsPicker() {
        backend.state.list("shop_products").get(0).put("in_stock", null);
        Product product = new ObjectMapper().convertValue(backend.state.list("shop_products").get(0), Product.class);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DetailProductActivity.class).putExtra("product", product);
        DetailProductActivity detail = Robolectric.buildActivity(DetailProductActivity.class, intent).setup().get();
        click(detail.getWindow().getDecorView(), "Tambah ke Keranjang");
        View sheet = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("DialogOptionProduct")).requireView();
        assertTrue(sheet.findViewById(R.id.save).isShown());
    }
}
