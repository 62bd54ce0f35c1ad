package com.dallarel.android.view.ppob.pulsa;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dallarel.android.model.Inquiry;
import com.dallarel.android.view.ppob.PaymentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.dallarel.android.view.ppob.PpobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The older postpaid form (deprecated; no screen opens it): its inquiry is the postpaid electricity
 * one (ppob/inquiryPlnPascabayar), whose bill the detail screen shows and hands to payment.
 */
@RunWith(RobolectricTestRunner.class)
public class PulsaPostpaidActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = signedIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aBillIsInquiredShownAndHandedToPayment() {
        PulsaPostpaidActivity activity = Robolectric.buildActivity(PulsaPostpaidActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), PulsaPostpaidActivity.class)).setup().get();
        TextView phone = (TextView) ((ViewGroup) activity.binding.getRoot()).getChildAt(1);
        activity.binding.inputField.setText("530000000001");
        activity.binding.submitButton.performClick();
        assertEquals("No HP tidak valid.", ShadowToast.getTextOfLatestToast());
        phone.setText("081234567890");
        activity.binding.submitButton.performClick();

        Intent detailIntent = next(activity);
        assertEquals(PulsaPostpaidDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        PulsaPostpaidDetailActivity detail = Robolectric.buildActivity(PulsaPostpaidDetailActivity.class, detailIntent).setup().get();
        String shown = texts(detail);
        assertTrue(shown, shown.contains("Budi Santoso") && shown.contains("201912") && shown.contains("Rp 247.500"));
        detail.binding.actionButton.performClick();
        Intent payment = next(detail);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("plnpascabayar", payment.getStringExtra("typePayment"));
        assertEquals("245000", ((Inquiry.Data) payment.getSerializableExtra("inquiry")).getAmount());
    }
}
