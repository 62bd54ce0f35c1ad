package com.dallarel.android.view.telsarix.confirmation;

import static com.dallarel.android.view.ecommerce.ShopTesting.click;
import static com.dallarel.android.view.ecommerce.ShopTesting.shows;
import static com.dallarel.android.view.ecommerce.ShopTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import backend.Backend;

import com.dallarel.android.model.telsarix.TransactionAgroModel;
import com.dallarel.android.view.ecommerce.ShopTesting;
import com.dallarel.android.view.general.resultstate.ResultStateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The confirmation of an agro order its agent has confirmed (opened from the notification with
 * the order's id): paying it from the balance, a refused payment, cancelling it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmPaymentTelsaRixActivityTest {

    private Backend backend;
    private TransactionAgroModel order;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        ShopTesting.login(backend);
        order = ShopTesting.agroOrder(backend, "confirmed_by_agent");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ConfirmPaymentTelsaRixActivity open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ConfirmPaymentTelsaRixActivity.class)
                .putExtra("agro_order_id", order.getId());
        return Robolectric.buildActivity(ConfirmPaymentTelsaRixActivity.class, intent).setup().get();
    }

    /** The result screen the confirmation opens, once it does. */
    private static Intent result(ConfirmPaymentTelsaRixActivity confirm) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(confirm).getNextStartedActivity()) != null);
        assertEquals(ResultStateActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void theOrderIsPaidFromTheBalance() {
        ConfirmPaymentTelsaRixActivity confirm = open();
        View root = confirm.getWindow().getDecorView();
        assertTrue(shows(root, "Agen Toko Tani Makmur"));
        assertTrue(shows(root, "Rp150.000"));

        click(root, "Bayar");
        Intent paid = result(confirm);
        assertEquals("success", paid.getStringExtra("result_type"));
        assertEquals("Pembayaran Sukses", paid.getStringExtra("result_message"));
        assertEquals(350000, backend.state.byPhone("081234567890").balance);
    }

    @Test
    public void aRefusedPaymentIsShownAsFailed() {
        backend.state.byPhone("081234567890").balance = 1000;
        ConfirmPaymentTelsaRixActivity confirm = open();
        View root = confirm.getWindow().getDecorView();
        assertTrue(shows(root, "Rp150.000"));
        click(root, "Bayar");
        Intent failed = result(confirm);
        assertEquals("failed", failed.getStringExtra("result_type"));
        assertEquals("Saldo anda tidak cukup", failed.getStringExtra("result_message"));
    }

    @Test
    public void theOrderCanBeCancelled() {
        ConfirmPaymentTelsaRixActivity confirm = open();
        View root = confirm.getWindow().getDecorView();
        assertTrue(shows(root, "Rp150.000"));
        click(root, "Batal");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Anda membatalkan proses pembelian", result(confirm).getStringExtra("result_message"));
        assertEquals("canceled", backend.state.list("agro.transactions").get(0).get("status"));
    }
}
