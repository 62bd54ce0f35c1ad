package com.dallarel.android.view.telsarix.order;

import static com.dallarel.android.view.ecommerce.ShopTesting.click;
import static com.dallarel.android.view.ecommerce.ShopTesting.shows;
import static com.dallarel.android.view.ecommerce.ShopTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;

import com.dallarel.android.model.TelsaRixRequest;
import com.dallarel.android.model.telsarix.TransactionAgroModel;
import com.dallarel.android.view.ecommerce.ShopTesting;
import com.dallarel.android.view.telsarix.cart.CartTelsaRixActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An agro order waiting for payment, as the main screen opens it after the PIN: its products and
 * the QR code of its invoice for the hub, and the way back into the cart to change the order.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitingPaymentTelsaRixActivityTest {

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
    public void theOrdersQrIsShownAndTheOrderCanBeChanged() {
        TransactionAgroModel order = ShopTesting.agroOrder(backend, "waiting_payment");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WaitingPaymentTelsaRixActivity.class)
                .putExtra("data_agro_model", order);
        WaitingPaymentTelsaRixActivity waiting = Robolectric.buildActivity(WaitingPaymentTelsaRixActivity.class, intent).setup().get();
        View root = waiting.getWindow().getDecorView();
        assertTrue(shows(root, "Pupuk Urea 5 kg"));
        // The screen asks for the invoice as it opens; the stand-in answers on another thread.
        until(() -> !backend.state.list("invoices").isEmpty());
        Map<String, Object> invoice = backend.state.list("invoices").get(0);
        assertEquals("offline_hub", invoice.get("reference_type"));
        assertEquals("150000", invoice.get("amount"));

        click(root, "Ubah Pesanan");
        Intent cart = shadowOf(waiting).getNextStartedActivity();
        assertEquals(CartTelsaRixActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("agro_order_update", cart.getStringExtra("type_agro_cart"));
        TelsaRixRequest request = (TelsaRixRequest) cart.getSerializableExtra("agro_product_data_update_order");
        assertEquals(2, request.getListProduct().get(0).getQty());
    }
}
