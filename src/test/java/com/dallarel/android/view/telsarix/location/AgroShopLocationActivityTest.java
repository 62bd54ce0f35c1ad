package com.dallarel.android.view.telsarix.location;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The agro shops around the user (the product list's "see the shops"). The shops are looked up
 * around the map's centre once the map and a location fix exist, which need Google Play services
 * and a device; here the screen runs as far as asking for the location.
 */
@RunWith(RobolectricTestRunner.class)
public class AgroShopLocationActivityTest {

    @Test
    public void theScreenAsksForTheLocation() {
        AgroShopLocationActivity shops = Robolectric.buildActivity(AgroShopLocationActivity.class).setup().get();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(shops).getLastRequestedPermission().requestedPermissions);
    }
}
