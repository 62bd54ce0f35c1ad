package com.dallarel.android.view.ppob.choosePayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.databinding2.ActivityChoosePaymentOldBinding;

import com.dallarel.android.model.PpobTransactionHistory;
import com.dallarel.android.view.ppob.PayScreens;
import com.dallarel.android.view.ppob.waitingPayment.main.WaitingPaymentMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;

/**
 * The older payment-method screen (no caller names it any more), with the purchase the
 * confirmation hands on: paying at Alfamart waits with the payment code.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoosePaymentActivityTest {

    private Backend backend;
    private State.Account account;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        account = PayScreens.logIn(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void alfamartWaitsWithThePaymentCode() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ChoosePaymentActivity.class)
                .putExtra("typePinFunction", "ppob").putExtra("noHP", "081298765432").putExtra("typePayment", "pulsa")
                .putExtra("data", PayScreens.product(backend, "3")).putExtra("typeTransaction", "type_transaction")
                .putExtra("operator", "Telkomsel");
        ChoosePaymentActivity choose = Robolectric.buildActivity(ChoosePaymentActivity.class, intent).setup().get();
        PayScreens.waitUntil(() -> PayScreens.shows(choose, "26.500"));
        assertTrue(((ActivityChoosePaymentOldBinding) choose.binding).alfamartButton.isEnabled());
        ((ActivityChoosePaymentOldBinding) choose.binding).alfamartButton.performClick();

        Intent waiting = PayScreens.nextStarted(choose);
        assertEquals(WaitingPaymentMainActivity.class.getName(), waiting.getComponent().getClassName());
        PpobTransactionHistory.Data.History purchase = (PpobTransactionHistory.Data.History) waiting.getSerializableExtra("data");
        assertEquals("889000000001", purchase.getPayment_number());
        assertEquals(500000, account.balance);
    }
}
