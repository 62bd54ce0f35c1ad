package com.dallarel.android.view.ecommerce.checkout;

import static com.dallarel.android.view.ecommerce.ShopTesting.click;
import static com.dallarel.android.view.ecommerce.ShopTesting.find;
import static com.dallarel.android.view.ecommerce.ShopTesting.shows;
import static com.dallarel.android.view.ecommerce.ShopTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import app.data.ApiService;
import backend.Backend;
import common.util.prefs.PrefsHelper;

import com.dallarel.android.MyApplication;
import com.dallarel.android.model.Checkout;
import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.model.response.OrderResponse;
import com.dallarel.android.model.response.ShipmentResponse;
import com.dallarel.android.view.ecommerce.ShopTesting;
import com.dallarel.android.view.ecommerce.detail.DefaultDetailTransactionActivity;
import com.dallarel.android.view.general.PinActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The checkout of the cart's chosen lines: the shipping address with its quote, a shipping service
 * and a note for the shop (each on its own screen, answered back), then the PIN that pays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CheckoutActivityTest {

    private Backend backend;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        ShopTesting.login(backend);
        Map<String, Object> line = new HashMap<>();
        line.put("cart_id", "c1-101");
        line.put("product_id", "101");
        line.put("quantity", 2);
        backend.state.list("shop_cart:081234567890").add(line);
        api = MyApplication.from(ApplicationProvider.getApplicationContext()).getComponent();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The checkout as the cart opens it. */
    private CheckoutActivity open() {
        CartResponse cart = api.getCart("Bearer t-user").blockingFirst();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CheckoutActivity.class)
                .putExtra("data", cart).putExtra("promo_amount", 0).putExtra("promo_code", "");
        return Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
    }

    /** Runs the screen the checkout opened for a result and hands its answer back. */
    private static <T extends Activity> T answer(CheckoutActivity checkout, Class<T> screen, java.util.function.Consumer<T> act) {
        ShadowActivity.IntentForResult asked = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(screen.getName(), asked.intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, asked.intent).setup().get();
        act.accept(opened);
        shadowOf(checkout).receiveResult(asked.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        return opened;
    }

    /** Answers the address row's screen with an address and the stand-in's quote for the shops. */
    private void chooseAddress(CheckoutActivity checkout, String shops) {
        click(checkout.getWindow().getDecorView(), "Pilih alamat pengiriman");
        ShadowActivity.IntentForResult asked = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(AlamatPengirimanActivity.class.getName(), asked.intent.getComponent().getClassName());
        Checkout.Address address = new Checkout.Address();
        address.setName("Test User");
        address.setAddress("Jl. Merdeka 1");
        address.setDistrict("Coblong");
        address.setCity("Bandung");
        address.setProvince("Jawa Barat");
        address.setPostalcode("40132");
        address.setPhone("081234567890");
        ShipmentResponse quote = api.getShipmentFee("Bearer t-user", shops).blockingFirst();
        shadowOf(checkout).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra("address", address).putExtra("shipmentresponse", quote));
    }

    /** Chooses a shipping service on the screen the shown label opens. */
    private void chooseService(CheckoutActivity checkout, String label, String service) {
        click(checkout.getWindow().getDecorView(), label);
        answer(checkout, ChooseShipmentServiceActivity.class, screen -> {
            click(screen.getWindow().getDecorView(), service);
            click(screen.getWindow().getDecorView(), "Simpan");
        });
    }

    /** Writes the first shop's note on its screen. */
    private void writeNote(CheckoutActivity checkout, String note) {
        click(checkout.getWindow().getDecorView(), "Tulis catatan");
        answer(checkout, WritenotesActivity.class, screen -> {
            ((EditText) find(screen.getWindow().getDecorView(), "Tulis catatan untuk penjual")).setText(note);
            click(screen.getWindow().getDecorView(), "Simpan");
        });
    }

    @Test
    public void addressServiceAndNoteAreChosenThenThePinIsAsked() {
        CheckoutActivity checkout = open();
        View root = checkout.getWindow().getDecorView();

        chooseAddress(checkout, "[{\"shop_id\":\"toko-tani\",\"destination\":\"coblong\"}]");
        // The address as HTML renders it, as on the shipment service screen.
        assertTrue(shows(root, "Test User\nJl. Merdeka 1\nCoblong, Bandung, Jawa Barat 40132\n081234567890"));

        chooseService(checkout, "Pilih Pengiriman", "JNE YES : Rp 30000");
        assertTrue(shows(root, "JNE YES : Rp. 30000"));
        assertTrue(shows(root, "Rp. 120.000"));

        writeNote(checkout, "Kirim pagi");
        assertTrue(shows(root, "Kirim pagi"));

        click(root, "Buat Pesanan");
        Intent pin = shadowOf(checkout).getNextStartedActivity();
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals("ecommerce", pin.getStringExtra("typePinFunction"));
    }

    @Test
    public void twoShopsEachHaveTheirServiceAndTheOrderIsPlacedWithThePin() {
        Map<String, Object> line = new HashMap<>();
        line.put("cart_id", "c2-201");
        line.put("product_id", "201");
        line.put("quantity", 1);
        backend.state.list("shop_cart:081234567890").add(line);
        CheckoutActivity checkout = open();
        View root = checkout.getWindow().getDecorView();
        chooseAddress(checkout, "[{\"shop_id\":\"toko-tani\",\"destination\":\"coblong\"},"
                + "{\"shop_id\":\"toko-elektro\",\"destination\":\"coblong\"}]");

        chooseService(checkout, "Pilih Pengiriman", "JNE REG : Rp 18000");
        assertTrue(shows(root, "Pilih Pengiriman : Rp. 0") && texts(root).contains("JNE REG : Rp. 18000"));
        click(root, "Buat Pesanan");
        assertEquals("Lengkapi alamat dan pengiriman setiap toko", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        chooseService(checkout, "Pilih Pengiriman : Rp. 0", "JNE YES : Rp 30000");
        assertTrue(shows(root, "JNE YES : Rp. 30000") && texts(root).contains("JNE REG : Rp. 18000"));
        writeNote(checkout, "Kirim pagi");

        click(root, "Buat Pesanan");
        // The account has its PIN set, as after a login.
        PrefsHelper.putBoolean(checkout, "Is Pin Set", true);
        PinActivity pin = Robolectric.buildActivity(PinActivity.class, ShopTesting.started(checkout, PinActivity.class)).setup().get();
        pin.binding.pinEntry.setText("123456");
        List<Map<String, Object>> orders = backend.state.list("shop_orders:081234567890");
        ShopTesting.until(() -> !orders.isEmpty());
        assertEquals("Toko Tani, Toko Elektro", orders.get(0).get("shop"));
        assertEquals("163000", orders.get(0).get("total"));
        assertEquals("Kirim pagi", orders.get(0).get("note"));
        assertEquals(2, ((List<?>) orders.get(0).get("products")).size());

        // The order's detail names the address's city, district and province.
        OrderResponse.Order placed = api.getOrders("Bearer t-user", null).blockingFirst().getData().get(0);
        DefaultDetailTransactionActivity detail = Robolectric.buildActivity(DefaultDetailTransactionActivity.class,
                new Intent(checkout, DefaultDetailTransactionActivity.class).putExtra("data", placed)).setup().get();
        assertTrue(shows(detail.getWindow().getDecorView(), "Bandung, Coblong, Jawa Barat"));
    }

    @Test
    public void withoutAnAddressNeitherServiceNorOrderCanBeChosen() {
        CheckoutActivity checkout = open();
        View root = checkout.getWindow().getDecorView();
        click(root, "Pilih Pengiriman");
        assertEquals("Silakan isi alamat pengiriman terlebih dahulu", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        click(root, "Buat Pesanan");
        assertEquals("Lengkapi alamat dan pengiriman setiap toko", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
