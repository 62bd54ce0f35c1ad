package com.dallarel.android.view.ppob.product.pdam;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dallarel.android.R;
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

/** Water from the home menu: the company picked, the customer's bill inquired and confirmed. */
@RunWith(RobolectricTestRunner.class)
public class PDAMActivityTest {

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
    public void aCompanysCustomerBillIsInquiredConfirmedAndHandedToPayment() {
        PDAMActivity list = Robolectric.buildActivity(PDAMActivity.class, fromMenu(PDAMActivity.class, "pdam")).setup().get();
        RecyclerView companies = list.findViewById(R.id.provider_rv);
        waitUntil(() -> texts(companies).contains("PDAM Kota Bandung"));
        clickRow(companies, "PDAM Kota Bandung");
        Intent inquiry = next(list);

        InquiryPDAMActivity activity = Robolectric.buildActivity(InquiryPDAMActivity.class, inquiry).setup().get();
        activity.binding.msisdnInput.setText("1001001");
        activity.binding.recipientNoInput.setText("081234567890");
        activity.binding.submitButton.performClick();

        Intent intent = next(activity);
        assertEquals(ConfirmationMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("pdam", intent.getStringExtra("typePayment"));
        ConfirmationMainActivity confirmation = confirmation(intent);
        String shown = texts(confirmation);
        assertTrue(shown, shown.contains("Siti Aminah") && shown.contains("Rumah Tangga 2") && shown.contains("Rp 90.000"));
        assertEquals("1001001", ((Inquiry.Data) payNow(confirmation).getSerializableExtra("inquiry")).getCustomer_id());
    }

    @Test
    public void aFailedInquiryIsReportedToTheUser() {
        PDAMActivity list = Robolectric.buildActivity(PDAMActivity.class, fromMenu(PDAMActivity.class, "pdam")).setup().get();
        RecyclerView companies = list.findViewById(R.id.provider_rv);
        waitUntil(() -> texts(companies).contains("PDAM Kota Bandung"));
        clickRow(companies, "PDAM Kota Bandung");
        InquiryPDAMActivity activity = Robolectric.buildActivity(InquiryPDAMActivity.class, next(list)).setup().get();
        backend.stop();
        activity.binding.msisdnInput.setText("1001001");
        activity.binding.recipientNoInput.setText("081234567890");
        activity.binding.submitButton.performClick();

        waitUntil(() -> "Transaksi gagal, silakan coba lagi.".equals(dialogMessage()));
    }
}
