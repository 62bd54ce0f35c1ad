package com.dallarel.android.view.gold.confirmation;

import static com.dallarel.android.BalanceTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.databinding2.ActivityBuySellGoldBinding;
import app.databinding2.ActivityGoldBuySellConfirmationBinding;
import app.storage.prefs.AppPreferences;
import backend.Backend;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.model.response.GoldInquiryResponse;
import com.dallarel.android.view.general.PinActivity;
import com.dallarel.android.view.gold.buysell.BuySellGoldActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Confirming a gold order: the price is checked again, an unchanged one gets the order's invoice
 * and the PIN step (MainGoldInvestmentActivityTest pays it); a changed one is shown before and after.
 */
@RunWith(RobolectricTestRunner.class)
public class BuySellConfirmationActivityTest {

    private Backend backend;
    private BuySellConfirmationActivity activity;

    /** The confirmation of 0.25 gram, opened as the buying screen opens it (only declared screens start). */
    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        BalanceTestSupport.signIn(backend);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).checkActivities(true);
        BuySellGoldActivity buying = Robolectric.buildActivity(BuySellGoldActivity.class, new Intent().putExtra("type", "buy")).setup().get();
        until(() -> new AppPreferences(buying).getGoldPriceBuy() == 1000000.0);
        ActivityBuySellGoldBinding form = (ActivityBuySellGoldBinding) buying.getBinding();
        form.inputText.setText("0.25");
        form.mboundView8.performClick();
        until(() -> shadowOf(buying).peekNextStartedActivity() != null);
        activity = Robolectric.buildActivity(BuySellConfirmationActivity.class, shadowOf(buying).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Intent next() {
        ((ActivityGoldBuySellConfirmationBinding) activity.getBinding()).mboundView6.performClick();
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void anUnchangedPriceGetsTheInvoiceAndThePin() {
        Intent pin = next();
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals("gold", pin.getStringExtra("typePinFunction"));
        assertEquals(backend.state.list("gold_order").get(0).get("payment_code"),
                ((GoldInquiryResponse.Data) pin.getSerializableExtra("gold")).getPaymentCode());
    }

    @Test
    public void aChangedPriceIsShown() {
        Map<String, Object> today = backend.state.list("gold_price").get(backend.state.list("gold_price").size() - 1);
        today.put("dallarel_buy", 1010000);
        ((ActivityGoldBuySellConfirmationBinding) activity.getBinding()).mboundView6.performClick();
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("ChangePriceGoldDialogFrag") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ChangePriceGoldDialogFrag"));
        assertNull(backend.state.list("gold_order").get(0).get("payment_code"));
    }
}
