package com.dallarel.android.view.telsarix.list;

import static com.dallarel.android.view.ecommerce.ShopTesting.click;
import static com.dallarel.android.view.ecommerce.ShopTesting.shows;
import static com.dallarel.android.view.ecommerce.ShopTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import common.util.prefs.PrefsHelper;

import com.dallarel.android.R;
import com.dallarel.android.model.telsarix.TelsaRixModel;
import com.dallarel.android.view.cs.CustomerServiceDialogFragment;
import com.dallarel.android.view.ecommerce.ShopTesting;
import com.dallarel.android.view.telsarix.cart.CartTelsaRixActivity;
import com.dallarel.android.view.telsarix.detail.DetailTelsaRixActivity;
import com.dallarel.android.view.telsarix.location.AgroShopLocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The agro products of the hub type chosen on the home menu, each opening its detail; the cart and the shops. */
@RunWith(RobolectricTestRunner.class)
public class ListTelsaRixActivityTest {

    private Backend backend;
    private ActivityController<ListTelsaRixActivity> screen;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        ShopTesting.login(backend);
    }

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        backend.stop();
    }

    /** The list as the home menu opens it, after saving the menu's hub type and label. */
    private ListTelsaRixActivity open(String type, String label) {
        Context context = ApplicationProvider.getApplicationContext();
        PrefsHelper.putString(context, "offline_hub_type", type);
        PrefsHelper.putString(context, "offline_hub_type_LABEL", label);
        screen = Robolectric.buildActivity(ListTelsaRixActivity.class).setup();
        return screen.get();
    }

    @Test
    public void theTypesProductsAreListedAndOpenTheirDetailTheCartAndTheShops() {
        ListTelsaRixActivity list = open("pupuk", "Pupuk");
        View root = list.getWindow().getDecorView();
        assertTrue(shows(root, "Pupuk NPK 1 kg"));
        assertTrue(texts(root).contains("Pupuk"));
        assertFalse(texts(root).contains("Benih Padi 1 kg"));

        click(root, "Pupuk NPK 1 kg");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailTelsaRixActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p2", ((TelsaRixModel) detail.getSerializableExtra("agro_product_data")).getId());
        assertEquals("agro_order_create", detail.getStringExtra("type_agro_cart"));

        click(root, "Keranjang");
        assertEquals(CartTelsaRixActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        click(root, "Lihat lokasi toko");
        assertEquals(AgroShopLocationActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedRequestIsShownWithItsMessage() {
        backend.state.byPhone("081234567890").token = "expired";
        View root = open("pupuk", "Pupuk").getWindow().getDecorView();
        assertTrue(shows(root, "Unable to authenticate with invalid API key and token."));
    }

    @Test
    public void aDoubleTapOnContactCsShowsOneDialog() {
        ListTelsaRixActivity list = open("pupuk", "Pupuk");
        View call = list.findViewById(R.id.call_cs_btn);
        call.performClick();
        call.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CustomerServiceDialogFragment).count());
    }
}
