package com.dallarel.android.view.ecommerce.detail;

import static com.dallarel.android.view.ecommerce.ShopTesting.click;
import static com.dallarel.android.view.ecommerce.ShopTesting.shows;
import static com.dallarel.android.view.ecommerce.ShopTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;

import com.dallarel.android.MyApplication;
import com.dallarel.android.model.response.OrderResponse;
import com.dallarel.android.view.ecommerce.ShopTesting;
import com.dallarel.android.view.ecommerce.detailAllProduct.DetailAllProductActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A shop order's detail from the stand-in (three of its products), and all its products on their own screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DefaultDetailTransactionActivityTest {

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
    public void theOrderIsShownAndAllItsProductsOnTheirScreen() {
        List<Map<String, Object>> products = new ArrayList<>();
        for (String name : new String[]{"Pupuk A", "Pupuk B", "Pupuk C", "Pupuk D"}) {
            products.add(Map.of("name", name, "image", "", "attr", "", "qty", 1, "price", 10000, "sub_total", 10000));
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", "1");
        order.put("trx_id", "ECM1001");
        order.put("status", "processing");
        order.put("total", "58000");
        order.put("date", "2026-12-16 10:00:00");
        order.put("sub_total", 40000);
        order.put("shipping_fee", 18000);
        order.put("promo", 0);
        order.put("shipping_provider", "JNE");
        order.put("shipping_address", Map.of("name", "Test User", "address", "Jl. Merdeka 1", "postalcode", "40132",
                "city", "Bandung", "district", "Coblong", "province", "Jawa Barat"));
        order.put("products", products);
        backend.state.list("shop_orders:081234567890").add(order);
        OrderResponse.Order listed = MyApplication.from(ApplicationProvider.getApplicationContext()).getComponent()
                .getOrders("Bearer t-user", null).blockingFirst().getData().get(0);

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DefaultDetailTransactionActivity.class).putExtra("data", listed);
        DefaultDetailTransactionActivity detail = Robolectric.buildActivity(DefaultDetailTransactionActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        assertTrue(shows(root, "Jl. Merdeka 1", true));
        assertTrue(texts(root).contains("Rp 58.000"));
        assertTrue(texts(root).contains("Pupuk C"));
        assertTrue(!texts(root).contains("Pupuk D"));

        click(root, "Lihat Semua");
        Intent all = shadowOf(detail).getNextStartedActivity();
        assertEquals(DetailAllProductActivity.class.getName(), all.getComponent().getClassName());
        DetailAllProductActivity allProducts = Robolectric.buildActivity(DetailAllProductActivity.class, all).setup().get();
        assertTrue(shows(allProducts.getWindow().getDecorView(), "Pupuk D"));
    }
}
