package com.dallarel.android.view.ppob.pulsa;

import android.content.Intent;

import com.dallarel.android.model.Inquiry;
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static com.dallarel.android.view.ppob.PpobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A mobile postpaid bill from the home menu: inquired by number, confirmed, handed to payment. */
@RunWith(RobolectricTestRunner.class)
public class MobilePostpaidActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = signedIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private MobilePostpaidActivity open() {
        return Robolectric.buildActivity(MobilePostpaidActivity.class, fromMenu(MobilePostpaidActivity.class, "pascabayar")).setup().get();
    }

    @Test
    public void theNumbersBillIsConfirmedAndHandedToPayment() {
        MobilePostpaidActivity activity = open();
        activity.binding.customerNoEt.setText("081234567890");
        activity.binding.actionButton.performClick();

        Intent intent = next(activity);
        assertEquals(ConfirmationMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("mobilepostpaid", intent.getStringExtra("typePayment"));
        assertEquals("Telkomsel", intent.getStringExtra("operator"));
        ConfirmationMainActivity confirmation = confirmation(intent);
        String shown = texts(confirmation);
        assertTrue(shown, shown.contains("Telkomsel Pascabayar") && shown.contains("Test User") && shown.contains("Rp 122.500"));

        Intent payment = payNow(confirmation);
        assertEquals("120000", ((Inquiry.Data) payment.getSerializableExtra("inquiry")).getAmount());
    }

    @Test
    public void anUnknownOrInvalidNumberIsRefusedWithItsMessage() {
        MobilePostpaidActivity activity = open();
        activity.binding.customerNoEt.setText("0812");
        activity.binding.actionButton.performClick();
        assertEquals("No HP tidak valid.", dialogMessage());

        activity.binding.customerNoEt.setText("081311112222");
        activity.binding.actionButton.performClick();
        waitUntil(() -> "Nomor pelanggan 081311112222 tidak ditemukan".equals(dialogMessage()));
    }
}
