package com.dallarel.android.view.general.choosepayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dallarel.android.model.PpobList;
import androidx.test.core.app.ApplicationProvider;

import com.dallarel.android.model.PpobTransactionHistory;
import com.dallarel.android.model.TopUpHistory;
import com.dallarel.android.view.general.PinActivity;
import com.dallarel.android.view.ppob.PayScreens;
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity;
import com.dallarel.android.view.ppob.waitingPayment.main.WaitingPaymentMainActivity;
import com.dallarel.android.view.topup.confirmation.TopUpConfirmationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;

/** Choosing how to pay a purchase, for a verified user when the server allows it. */
@RunWith(RobolectricTestRunner.class)
public class ChoosePaymentActivityTest {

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

    /** The confirmation of a phone-credit product, paid now: the payment-method screen. */
    private ChoosePaymentActivity choose(String skuId) {
        ConfirmationMainActivity confirmation = Robolectric.buildActivity(ConfirmationMainActivity.class, PayScreens.pulsaConfirmation(backend, skuId)).setup().get();
        PayScreens.waitUntil(() -> PayScreens.shows(confirmation, "Bayar sekarang"));
        PayScreens.withText(confirmation, "Bayar sekarang").performClick();
        ChoosePaymentActivity choose = PayScreens.open(confirmation, ChoosePaymentActivity.class);
        PayScreens.waitUntil(() -> choose.binding.virtualAccountLayout.getVisibility() == View.VISIBLE);
        return choose;
    }

    @Test
    public void alfamartGivesAPaymentCodeToPayAtTheCashier() {
        ChoosePaymentActivity choose = choose("2");
        choose.binding.alfamartLayout.performClick();

        WaitingPaymentMainActivity waiting = PayScreens.open(choose, WaitingPaymentMainActivity.class);
        PpobTransactionHistory.Data.History purchase = (PpobTransactionHistory.Data.History) waiting.getIntent().getSerializableExtra("data");
        assertEquals("alfamart", purchase.getPayment_method());
        assertEquals("start_payment", purchase.getStatus());
        PayScreens.waitUntil(() -> PayScreens.shows(waiting, "889000000001"));
        assertEquals(500000, account.balance);
    }

    @Test
    public void balanceIsOfferedFromTheMinimumAndGoesToThePin() {
        ChoosePaymentActivity small = choose("2");
        assertFalse(small.binding.balanceLayout.isEnabled());
        assertEquals(View.VISIBLE, small.binding.balanceNoticeText.getVisibility());

        ChoosePaymentActivity large = choose("3");
        assertTrue(large.binding.balanceLayout.isEnabled());
        large.binding.balanceLayout.performClick();
        Intent pin = PayScreens.nextStarted(large);
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals("ppob", pin.getStringExtra("typePinFunction"));
        assertEquals("3", ((PpobList.Data.Datappob) pin.getSerializableExtra("data")).getId());
    }

    @Test
    public void aTopUpByBankTransferWaitsOnItsConfirmation() {
        // As the top-up amount screen opens it (TopUpManualActivity.onAmountSubmitted).
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ChoosePaymentActivity.class)
                .putExtra("data", "100.000").putExtra("type_view_transaction", "topup");
        ChoosePaymentActivity choose = Robolectric.buildActivity(ChoosePaymentActivity.class, intent).setup().get();
        PayScreens.waitUntil(() -> choose.binding.bankTransferLayout.getVisibility() == View.VISIBLE);
        assertTrue(choose.binding.bankTransferButtons[0].isEnabled());
        choose.binding.bankTransferButtons[0].performClick();

        Intent confirmation = PayScreens.nextStarted(choose);
        assertEquals(TopUpConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        TopUpHistory.Data.History topUp = (TopUpHistory.Data.History) confirmation.getSerializableExtra("data");
        assertEquals("bank_transfer", topUp.getPayment_method());
        assertEquals("bca", topUp.getName());
        assertEquals(1, backend.state.list("topup").size());
        assertEquals(500000, account.balance);
    }
}
