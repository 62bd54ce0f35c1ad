package com.dallarel.android.view.ecommerce.checkout;

import static com.dallarel.android.view.ecommerce.ShopTesting.click;
import static com.dallarel.android.view.ecommerce.ShopTesting.find;
import static com.dallarel.android.view.ecommerce.ShopTesting.shows;
import static com.dallarel.android.view.ecommerce.ShopTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;

import com.dallarel.android.MyApplication;
import com.dallarel.android.model.Checkout;
import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.model.response.ShipmentResponse;
import com.dallarel.android.view.ecommerce.ShopTesting;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The checkout's shipping address: province, city and district picked from the stand-in's areas
 * (BaseAreaSelectActivity), the address handed back with the shipment quote of its district.
 */
@RunWith(RobolectricTestRunner.class)
public class AlamatPengirimanActivityTest {

    private Backend backend;
    private AlamatPengirimanActivity form;
    private View root;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        ShopTesting.login(backend);
        Map<String, Object> line = new HashMap<>();
        line.put("cart_id", "c1-101");
        line.put("product_id", "101");
        line.put("quantity", 2);
        backend.state.list("shop_cart:081234567890").add(line);
        CartResponse cart = MyApplication.from(ApplicationProvider.getApplicationContext()).getComponent()
                .getCart("Bearer t-user").blockingFirst();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AlamatPengirimanActivity.class).putExtra("cart", cart);
        form = Robolectric.buildActivity(AlamatPengirimanActivity.class, intent).setup().get();
        root = form.getWindow().getDecorView();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Taps the area field, picks the area on the list it opens, and hands the pick back to the form. */
    private void pick(String field, String area) {
        click(root, field);
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        BaseAreaSelectActivity areas = Robolectric.buildActivity(BaseAreaSelectActivity.class, asked.intent).setup().get();
        View list = areas.getWindow().getDecorView();
        assertTrue(shows(list, area));
        click(list, area);
        shadowOf(form).receiveResult(asked.intent, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
    }

    private void type(String hint, String text) {
        ((EditText) find(root, hint)).setText(text);
    }

    @Test
    public void theAddressGoesBackWithTheQuoteOfItsDistrict() {
        type("Nama penerima", "Test User");
        type("Alamat", "Jl. Merdeka 1");
        pick("Provinsi", "Jawa Barat");
        pick("Kota / Kabupaten", "Bandung");
        pick("Kecamatan", "Coblong");
        type("Kode pos", "40132");
        type("Nomor telepon", "081234567890");
        click(root, "Simpan");

        until(() -> shadowOf(form).getResultCode() == Activity.RESULT_OK);
        Intent result = shadowOf(form).getResultIntent();
        Checkout.Address address = (Checkout.Address) result.getSerializableExtra("address");
        assertEquals("jawa-barat-bandung-coblong", address.getDistrictId());
        assertEquals("Bandung", address.getCity());
        ShipmentResponse quote = (ShipmentResponse) result.getSerializableExtra("shipmentresponse");
        assertEquals("JNE REG", quote.getData().getShops().get(0).getShippings().get(0).getName());
    }

    @Test
    public void anIncompleteAddressAndACityBeforeItsProvinceAreRefused() {
        click(root, "Kota / Kabupaten");
        assertEquals("Pilih provinsi terlebih dahulu", ShadowToast.getTextOfLatestToast());
        type("Nama penerima", "Test User");
        click(root, "Simpan");
        assertEquals("Lengkapi alamat pengiriman", ShadowToast.getTextOfLatestToast());
    }
}
