package com.dallarel.android.view.ppob;

import android.content.Intent;

import com.dallarel.android.model.Inquiry;
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity;
import com.dallarel.android.view.ppob.multifinance.MultifinanceActivity;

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

/** Instalments from the home menu: a finance company picked, the contract's instalment inquired and confirmed. */
@RunWith(RobolectricTestRunner.class)
public class MultifinanceProviderActivityTest {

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
    public void anInstalmentIsInquiredConfirmedAndHandedToPayment() {
        MultifinanceProviderActivity providers = Robolectric.buildActivity(MultifinanceProviderActivity.class,
                fromMenu(MultifinanceProviderActivity.class, "multifinance")).setup().get();
        waitUntil(() -> texts(providers.binding.itemList).contains("Mega Auto Finance"));
        clickRow(providers.binding.itemList, "Federal International Finance");
        Intent form = next(providers);
        assertEquals(MultifinanceActivity.class.getName(), form.getComponent().getClassName());

        MultifinanceActivity activity = Robolectric.buildActivity(MultifinanceActivity.class, form).setup().get();
        activity.binding.firstInput.setText("5100200300");
        activity.binding.secondInput.setText("081234567890");
        activity.binding.submitButton.performClick();

        Intent intent = next(activity);
        assertEquals(ConfirmationMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("multifinance", intent.getStringExtra("typePayment"));
        ConfirmationMainActivity confirmation = confirmation(intent);
        String shown = texts(confirmation);
        assertTrue(shown, shown.contains("Federal International Finance") && shown.contains("Siti Aminah") && shown.contains("24x") && shown.contains("Rp 1.255.000"));
        assertEquals("5100200300", ((Inquiry.Data) payNow(confirmation).getSerializableExtra("inquiry")).getCustomer_id());
    }
}
