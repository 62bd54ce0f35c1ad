package com.dallarel.android.view.gold.confirmation;

import static com.dallarel.android.BalanceTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.databinding2.ActivityGoldBuySellConfirmationBinding;
import backend.Backend;
import backend.State;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.MyApplication;
import com.dallarel.android.model.response.GoldConverterResponse;
import com.dallarel.android.model.response.GoldInquiryResponse;
import com.dallarel.android.view.general.PinActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Confirming a gold order: the price is checked again, an unchanged one gets the order's invoice
 * and the PIN step; a changed one is shown before and after.
 */
@RunWith(RobolectricTestRunner.class)
public class BuySellConfirmationActivityTest {

    private Backend backend;
    private BuySellConfirmationActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        State.Account user = BalanceTestSupport.signIn(backend);
        GoldInquiryResponse.Data inquiry = MyApplication.requireInstance().getComponent()
                .inquiryGold(user.token, "buy", "0.25", "gram", "250000").blockingFirst().getData();
        GoldConverterResponse.Converter converter = new GoldConverterResponse.Converter();
        converter.setType("buy");
        converter.setFrom("GOLD");
        converter.setTo("IDR");
        converter.setGold("0.25");
        converter.setTotalPrice("250000");
        activity = Robolectric.buildActivity(BuySellConfirmationActivity.class,
                new Intent().putExtra("data", converter).putExtra("inquiry", inquiry)).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void next() {
        ((ActivityGoldBuySellConfirmationBinding) activity.getBinding()).mboundView6.performClick();
    }

    @Test
    public void anUnchangedPriceGetsTheInvoiceAndThePin() {
        next();
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pin = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals("gold", pin.getStringExtra("typePinFunction"));
        Map<String, Object> invoice = backend.state.list("invoices").get(0);
        assertEquals("250000", invoice.get("amount"));
        assertEquals(invoice.get("code"), ((GoldInquiryResponse.Data) pin.getSerializableExtra("gold")).getPaymentCode());
    }

    @Test
    public void aChangedPriceIsShown() {
        Map<String, Object> today = backend.state.list("gold_price").get(backend.state.list("gold_price").size() - 1);
        today.put("dallarel_buy", 1010000);
        next();
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("ChangePriceGoldDialogFrag") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ChangePriceGoldDialogFrag"));
        assertEquals(0, backend.state.list("invoices").size());
    }
}
