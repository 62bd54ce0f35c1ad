package com.dallarel.android.view.ppob.telkom;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dallarel.android.model.Inquiry;
import com.dallarel.android.view.ppob.PaymentActivity;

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

/**
 * The older cable TV screen (no screen opens it any more; opened here as the product screens are):
 * a provider picked, the subscriber's bill inquired, shown in its detail and handed to payment.
 */
@RunWith(RobolectricTestRunner.class)
public class TvCableActivityTest {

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
    public void aProvidersBillIsInquiredShownAndHandedToPayment() {
        TvCableActivity activity = Robolectric.buildActivity(TvCableActivity.class, new Intent(ApplicationProvider.getApplicationContext(), TvCableActivity.class)
                .putExtra("type", "type_transaction")).setup().get();
        waitUntil(() -> texts(activity.binding.itemList).contains("Transvision"));
        clickRow(activity.binding.itemList, "Transvision");
        activity.binding.firstEdit.setText("1234567890");
        activity.binding.secondEdit.setText("081234567890");
        activity.binding.actionButton.performClick();

        Intent detailIntent = next(activity);
        assertEquals(TvCableDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        TvCableDetailActivity detail = Robolectric.buildActivity(TvCableDetailActivity.class, detailIntent).setup().get();
        String shown = texts(detail);
        assertTrue(shown, shown.contains("Budi Santoso") && shown.contains("201912") && shown.contains("Rp 201.500"));
        detail.binding.actionButton.performClick();
        Intent payment = next(detail);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("tv", payment.getStringExtra("typePayment"));
        assertEquals("199000", ((Inquiry.Data) payment.getSerializableExtra("inquiry")).getAmount());
    }
}
