package com.dallarel.android.view.ppob.pgn;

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

/** Gas from the home menu: the customer's bill inquired, confirmed and handed to payment. */
@RunWith(RobolectricTestRunner.class)
public class PGNActivityTest {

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
    public void theGasBillIsInquiredConfirmedAndHandedToPayment() {
        PGNActivity activity = Robolectric.buildActivity(PGNActivity.class, fromMenu(PGNActivity.class, "pgn")).setup().get();
        activity.binding.firstInput.setText("0110000001");
        activity.binding.secondInput.setText("081234567890");
        activity.binding.confirmButton.performClick();

        Intent intent = next(activity);
        assertEquals(ConfirmationMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("pgn", intent.getStringExtra("typePayment"));
        ConfirmationMainActivity confirmation = confirmation(intent);
        String shown = texts(confirmation);
        assertTrue(shown, shown.contains("Gas Negara") && shown.contains("0450") && shown.contains("0478") && shown.contains("Rp 97.500"));
        assertEquals("95000", ((Inquiry.Data) payNow(confirmation).getSerializableExtra("inquiry")).getAmount());
    }

    @Test
    public void anInquiryThatFailsTellsTheUser() {
        PGNActivity activity = Robolectric.buildActivity(PGNActivity.class, fromMenu(PGNActivity.class, "pgn")).setup().get();
        activity.binding.firstInput.setText("0110000001");
        activity.binding.secondInput.setText("081234567890");
        backend.stop();
        activity.binding.confirmButton.performClick();

        waitUntil(() -> "Transaksi gagal, silakan coba lagi.".equals(dialogMessage()));
    }
}
