package com.dallarel.android.view.scan.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallarel.android.MyApplication;
import com.dallarel.android.view.general.PinActivity;
import com.dallarel.android.view.general.resultstate.ResultStateActivity;
import com.dallarel.android.view.ppob.PayScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;

/** Paying a scanned bill QR: the bill shown, the PIN, the result, the balance moved to the seller. */
@RunWith(RobolectricTestRunner.class)
public class PayInfoActivityTest {

    private Backend backend;
    private State.Account account;
    private State.Account seller;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        account = PayScreens.logIn(backend);
        seller = PayScreens.seller(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aScannedBillIsPaidFromTheBalanceWithThePin() {
        String code = MyApplication.requireInstance().getComponent()
                .createPaymentInvoiceWithNotes(seller.token, "request", "75000", null, null).blockingFirst().getData().getCode();

        PayInfoActivity info = PayScreens.open(PayScreens.scan(code), PayInfoActivity.class);
        assertTrue(PayScreens.shows(info, "Rp 75.000"));
        assertTrue(PayScreens.shows(info, "Toko Sari"));
        PayScreens.withText(info, "Bayar").performClick();

        PinActivity pin = PayScreens.open(info, PinActivity.class);
        pin.binding.pinEntry.setText("123456");

        ResultStateActivity result = PayScreens.open(pin, ResultStateActivity.class);
        assertEquals("success_with_amount", result.resultType);
        assertEquals(500000 - 75000, account.balance);
        assertEquals(75000, seller.balance);
        assertEquals("paid", backend.state.list("invoices").get(0).get("status"));
    }
}
