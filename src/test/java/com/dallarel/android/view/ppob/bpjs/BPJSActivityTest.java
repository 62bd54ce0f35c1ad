package com.dallarel.android.view.ppob.bpjs;

import android.content.Intent;

import com.dallarel.android.MyApplication;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.view.ppob.PaymentActivity;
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

/** BPJS health insurance from the home menu: the family's premium for the months chosen. */
@RunWith(RobolectricTestRunner.class)
public class BPJSActivityTest {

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
    public void threeMonthsOfPremiumAreInquiredConfirmedAndHandedToPayment() {
        BPJSActivity activity = Robolectric.buildActivity(BPJSActivity.class, fromMenu(BPJSActivity.class, "bpjskes")).setup().get();
        activity.binding.firstInput.setText("8888801000000001");
        activity.binding.secondInput.setText("081234567890");
        activity.binding.spinner.setSelection(2);
        waitUntil(() -> activity.presenter.monthIndex.get() == 2);
        activity.binding.submitButton.performClick();

        Intent intent = next(activity);
        assertEquals(ConfirmationMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("bpjskesehatan", intent.getStringExtra("typePayment"));
        ConfirmationMainActivity confirmation = confirmation(intent);
        String shown = texts(confirmation);
        assertTrue(shown, shown.contains("BPJS Kesehatan") && shown.contains("3 orang") && shown.contains("3 bulan") && shown.contains("Rp 452.500"));
        assertEquals("450000", ((Inquiry.Data) payNow(confirmation).getSerializableExtra("inquiry")).getAmount());
    }

    @Test
    public void theFormAsksForTheNumbersFirst() {
        BPJSActivity activity = Robolectric.buildActivity(BPJSActivity.class, fromMenu(BPJSActivity.class, "bpjskes")).setup().get();
        activity.binding.submitButton.performClick();
        assertEquals("No BPJS belum diisi.", dialogMessage());
        activity.binding.firstInput.setText("8888801000000001");
        activity.binding.submitButton.performClick();
        assertEquals("No HP belum diisi.", dialogMessage());
    }

    @Test
    public void theDetailScreenNoScreenOpensShowsAnInquiredBillAndOpensItsPayment() {
        Inquiry.Data bill = MyApplication.requireInstance().getComponent()
                .inquiryPpob("t-user", "bpjskes", null, "8888801000000001", "081234567890", "01").blockingFirst().getData();
        BPJSDetailActivity activity = Robolectric.buildActivity(BPJSDetailActivity.class,
                new Intent().putExtra("data", bill)).setup().get();
        String shown = texts(activity);
        assertTrue(shown, shown.contains("Budi Santoso") && shown.contains("3 Orang") && shown.contains("Rp 152.500"));
        activity.binding.submitButton.performClick();
        Intent payment = next(activity);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("bpjskesehatan", payment.getStringExtra("typePayment"));
        assertEquals("8888801000000001", payment.getStringExtra("noPelanggan"));
    }
}
