package com.dallarel.android.view.ppob.product.telkom.provider;

import android.content.Intent;

import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.PpobList;
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity;
import com.dallarel.android.view.ppob.product.telkom.main.TelkomActivity;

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

/** Telkom from the home menu: a service picked, its bill inquired, confirmed and handed to payment. */
@RunWith(RobolectricTestRunner.class)
public class TelkomProviderActivityTest {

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
    public void aServicesBillIsInquiredConfirmedAndHandedToPayment() {
        TelkomProviderActivity providers = Robolectric.buildActivity(TelkomProviderActivity.class, fromMenu(TelkomProviderActivity.class, "telkom")).setup().get();
        waitUntil(() -> texts(providers.binding.itemList).contains("Telkom Indihome"));
        clickRow(providers.binding.itemList, "Telkom Indihome");
        Intent form = next(providers);
        assertEquals(TelkomActivity.class.getName(), form.getComponent().getClassName());

        TelkomActivity activity = Robolectric.buildActivity(TelkomActivity.class, form).setup().get();
        activity.binding.originField.setText("0221234567");
        activity.binding.destinationField.setText("081234567890");
        activity.binding.submitButton.performClick();

        Intent intent = next(activity);
        assertEquals(ConfirmationMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("telkom", intent.getStringExtra("typePayment"));
        assertEquals("Telkom Indihome", ((PpobList.Data.Datappob) intent.getSerializableExtra("data")).getName());
        ConfirmationMainActivity confirmation = confirmation(intent);
        String shown = texts(confirmation);
        assertTrue(shown, shown.contains("Telkom Indihome") && shown.contains("Desember 2019") && shown.contains("Rp 332.500"));
        assertEquals("0221234567", ((Inquiry.Data) payNow(confirmation).getSerializableExtra("inquiry")).getCustomer_id());
    }

    @Test
    public void theFormAsksForTheCustomerNumberFirst() {
        TelkomProviderActivity providers = Robolectric.buildActivity(TelkomProviderActivity.class, fromMenu(TelkomProviderActivity.class, "telkom")).setup().get();
        waitUntil(() -> texts(providers.binding.itemList).contains("Telkom Indihome"));
        clickRow(providers.binding.itemList, "Telkom Indihome");
        TelkomActivity activity = Robolectric.buildActivity(TelkomActivity.class, next(providers)).setup().get();
        activity.binding.submitButton.performClick();
        assertEquals(activity.getString(com.dallarel.android.R.string.empty_customer_no), dialogMessage());
    }
}
