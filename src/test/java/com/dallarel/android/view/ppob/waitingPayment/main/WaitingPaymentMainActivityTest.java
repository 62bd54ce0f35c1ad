package com.dallarel.android.view.ppob.waitingPayment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dallarel.android.view.general.choosepayment.ChoosePaymentActivity;
import com.dallarel.android.view.ppob.PayScreens;
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;

/** Waiting for the payment of a purchase by virtual account: the payment page answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WaitingPaymentMainActivityTest {

    private Backend backend;
    private State.Account account;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        account = PayScreens.logIn(backend);
        PayScreens.enableDirectPayment(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void virtualAccountPurchaseWaitsWithItsNumberUnpaid() {
        ConfirmationMainActivity confirmation = Robolectric.buildActivity(ConfirmationMainActivity.class, PayScreens.pulsaConfirmation(backend, "2")).setup().get();
        PayScreens.waitUntil(() -> PayScreens.shows(confirmation, "Bayar sekarang"));
        PayScreens.withText(confirmation, "Bayar sekarang").performClick();
        ChoosePaymentActivity choose = PayScreens.open(confirmation, ChoosePaymentActivity.class);
        PayScreens.waitUntil(() -> choose.binding.virtualAccountLayout.getVisibility() == View.VISIBLE);
        PayScreens.withText(choose, "BCA Virtual Account").performClick();

        WaitingPaymentMainActivity waiting = PayScreens.open(choose, WaitingPaymentMainActivity.class);
        PayScreens.waitUntil(() -> PayScreens.shows(waiting, "880800000001"));
        assertTrue(PayScreens.shows(waiting, "Rp11.500"));
        Map<String, Object> purchase = backend.state.list("ppob_transactions").get(0);
        assertEquals("start_payment", purchase.get("status"));
        assertEquals(500000, account.balance);

        waiting.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(waiting).getResultCode());
        // Left unpaid, the purchase is followed in the history tab.
        shadowOf(choose).receiveResult(waiting.getIntent(), shadowOf(waiting).getResultCode(), shadowOf(waiting).getResultIntent());
        Intent history = PayScreens.nextStarted(choose);
        assertEquals("com.dallarel.android.view.main.MainActivity", history.getComponent().getClassName());
        assertEquals("open_tab_history", history.getStringExtra("type_command"));
    }
}
