package com.dallarel.android.view.telsarix.location.detail;

import static com.dallarel.android.view.ecommerce.ShopTesting.click;
import static com.dallarel.android.view.ecommerce.ShopTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;

import com.dallarel.android.model.telsarix.AgroShopModel;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * One shop, as the shop list opens it (the user's and the shop's positions and the shop): its
 * name, address and a call to its agent. The map and its route need Google Play services.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopLocationDetailActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theShopIsShownAndItsAgentCalled() {
        AgroShopModel.AgroShopData.AgroShop shop = new ObjectMapper()
                .convertValue(backend.state.list("agro.shops").get(0), AgroShopModel.AgroShopData.AgroShop.class);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ShopLocationDetailActivity.class)
                .putExtra("origin", new LatLng(-6.2, 107.1)).putExtra("destination", new LatLng(-6.3, 107.3)).putExtra("shop", shop);
        ShopLocationDetailActivity detail = Robolectric.buildActivity(ShopLocationDetailActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("Toko Tani Makmur", "Jl. Raya Karawang No. 1")));

        click(root, "Telepon agen");
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:081234567891", call.getDataString());
    }
}
