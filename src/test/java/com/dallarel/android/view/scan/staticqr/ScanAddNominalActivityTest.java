package com.dallarel.android.view.scan.staticqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dallarel.android.R;
import com.dallarel.android.view.general.PinActivity;
import com.dallarel.android.view.general.resultstate.ResultStateActivity;
import com.dallarel.android.view.ppob.PayScreens;
import com.dallarel.android.view.scan.note.PaymentNoteActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;

/** Paying a seller's static QR: the amount on the keypad, a note, the PIN, the result. */
@RunWith(RobolectricTestRunner.class)
public class ScanAddNominalActivityTest {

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
    public void anAmountWithANoteIsPaidToTheSeller() {
        ScanAddNominalActivity amount = PayScreens.open(PayScreens.scan(seller.phone), ScanAddNominalActivity.class);
        assertFalse(amount.findViewById(R.id.confirmation_btn).isEnabled());
        amount.findViewById(R.id.btn_2).performClick();
        amount.findViewById(R.id.btn_5).performClick();
        amount.findViewById(R.id.btn_triple_0).performClick();
        PayScreens.waitUntil(() -> amount.findViewById(R.id.confirmation_btn).isEnabled());
        amount.findViewById(R.id.confirmation_btn).performClick();

        ScanPaymentConfirmationActivity confirmation = PayScreens.open(amount, ScanPaymentConfirmationActivity.class);
        assertTrue(PayScreens.shows(confirmation, "Toko Sari"));
        assertTrue(PayScreens.shows(confirmation, "25.000"));
        confirmation.findViewById(R.id.note_layout).performClick();
        PaymentNoteActivity note = PayScreens.open(confirmation, PaymentNoteActivity.class);
        ((EditText) note.findViewById(R.id.label_text_et)).setText("Kopi dua");
        note.findViewById(R.id.process_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(note).getResultCode());
        shadowOf(confirmation).receiveResult(note.getIntent(), Activity.RESULT_OK, shadowOf(note).getResultIntent());
        assertTrue(PayScreens.shows(confirmation, "Kopi dua"));
        confirmation.findViewById(R.id.process_btn).performClick();

        PinActivity pin = PayScreens.open(confirmation, PinActivity.class);
        pin.binding.pinEntry.setText("123456");
        ResultStateActivity result = PayScreens.open(pin, ResultStateActivity.class);
        assertEquals("success_with_amount", result.resultType);
        assertEquals(500000 - 25000, account.balance);
        assertEquals(25000, seller.balance);
        assertEquals("Kopi dua", ((Map<?, ?>) backend.state.list("balance_history").get(0).get("reference")).get("notes"));
    }
}
