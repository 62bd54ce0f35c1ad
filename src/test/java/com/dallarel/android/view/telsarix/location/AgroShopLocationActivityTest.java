package com.dallarel.android.view.telsarix.location;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import agro.shop.list.ShopListViewModel;
import backend.Backend;
import com.dallarel.android.Poll;
import com.dallarel.android.util.InjectorUtils;
import com.dallarel.android.view.ecommerce.ShopTesting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The agro shops around the user (the product list's "see the shops"). The shops are looked up
 * around the map's centre once the map and a location fix exist, which need Google Play services
 * and a device; here the screen runs as far as asking for the location, and its view model asks
 * for the shops around a position as the screen does.
 */
@RunWith(RobolectricTestRunner.class)
public class AgroShopLocationActivityTest {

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
    public void theScreenAsksForTheLocation() {
        AgroShopLocationActivity shops = Robolectric.buildActivity(AgroShopLocationActivity.class).setup().get();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(shops).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void withoutPlayServicesTheUserIsToldOnce() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<AgroShopLocationActivity> screen = Robolectric.buildActivity(AgroShopLocationActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("Google Play services"));
        screen.pause().stop().destroy();
    }

    @Test
    public void onlyTheShopsWithinTheRadiusOfTheMapsCentreAreListed() {
        ShopListViewModel shops = new ShopListViewModel(InjectorUtils.INSTANCE.provideAgroRepository());
        shops.loadShops("-6.25", "107.25", "20", 1);
        Poll.until(() -> shops.observeShops().getValue());
        assertEquals(1, shops.getShopList().size());
        assertEquals("Toko Tani Makmur", shops.getShopList().get(0).getName());
    }
}
