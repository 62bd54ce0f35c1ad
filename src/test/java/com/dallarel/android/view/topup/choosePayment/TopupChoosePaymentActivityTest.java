package com.dallarel.android.view.topup.choosePayment;

import static com.dallarel.android.BalanceTestSupport.until;
import static com.dallarel.android.BalanceTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.Backend;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.model.TopUpHistory;
import com.dallarel.android.view.topup.confirmation.TopUpConfirmationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The top-up's payment channels: each creates the top-up on the stand-in and opens its payment
 * screen, unpaid — a bank transfer as it is, Alfamart with its payment code, a virtual account
 * after the payment page (whose stand-in answers unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class TopupChoosePaymentActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        BalanceTestSupport.signIn(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private TopUpHistory.Data.History pay(String channel) {
        TopupChoosePaymentActivity activity = Robolectric.buildActivity(TopupChoosePaymentActivity.class,
                new Intent().putExtra("data", "100.000")).setup().get();
        withText(activity.binding.getRoot(), channel).performClick();
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopUpConfirmationActivity.class.getName(), next.getComponent().getClassName());
        return (TopUpHistory.Data.History) next.getSerializableExtra("data");
    }

    @Test
    public void eachChannelCreatesAnUnpaidTopUpAndOpensItsPayment() {
        TopUpHistory.Data.History transfer = pay("Transfer Bank BCA");
        assertEquals("bank_transfer", transfer.getPayment_method());
        assertEquals("100000", transfer.getAmount());

        TopUpHistory.Data.History alfamart = pay("Gerai Alfamart");
        assertTrue(alfamart.getPayment_method(), alfamart.getPayment_method().startsWith("alfamart_8891"));

        TopUpHistory.Data.History virtualAccount = pay("Virtual Account BCA");
        assertEquals("other_va_880900000003", virtualAccount.getPayment_method());

        for (Map<String, Object> topUp : backend.state.list("topup")) assertEquals("pending", topUp.get("status"));
        assertEquals(3, backend.state.list("topup").size());
        assertEquals(500000, backend.state.byPhone("081234567890").balance);
    }
}
