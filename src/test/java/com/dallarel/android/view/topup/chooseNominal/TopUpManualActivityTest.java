package com.dallarel.android.view.topup.chooseNominal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.databinding2.ActivityTopupManualBinding;
import com.dallarel.android.view.general.choosepayment.ChoosePaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The top-up amount: typed or picked, checked, then handed to the payment-method screen as a top-up. */
@RunWith(RobolectricTestRunner.class)
public class TopUpManualActivityTest {

    @Test
    public void aTypedAmountGoesToThePaymentMethodsAsATopUpAndAShortOneIsRefused() {
        TopUpManualActivity activity = Robolectric.buildActivity(TopUpManualActivity.class).setup().get();
        ActivityTopupManualBinding binding = (ActivityTopupManualBinding) activity.getBinding();

        binding.queryInput.setText("20000");
        ShadowLooper.idleMainLooper();
        binding.topUpButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Minimal top up Rp 25.000.", binding.messageText.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        binding.queryInput.setText("150000");
        binding.topUpButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChoosePaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("150.000", next.getStringExtra("data"));
        assertEquals("topup", next.getStringExtra("type_view_transaction"));
    }
}
