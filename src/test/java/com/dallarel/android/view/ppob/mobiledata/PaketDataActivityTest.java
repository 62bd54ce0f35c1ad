package com.dallarel.android.view.ppob.mobiledata;

import android.content.Intent;

import com.dallarel.android.model.PpobList;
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

/** Data packages from the home menu: the number's operator lists its packages, a pick goes to confirmation. */
@RunWith(RobolectricTestRunner.class)
public class PaketDataActivityTest {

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
    public void anXlNumberListsXlPackagesAndTheOneChosenIsConfirmed() {
        PaketDataActivity activity = Robolectric.buildActivity(PaketDataActivity.class, fromMenu(PaketDataActivity.class, "paket-data")).setup().get();
        waitUntil(() -> texts(activity.binding.pulsaRecyclerView).contains("Telkomsel Data 1 GB"));
        activity.binding.phoneEditText.setText("081798765432");
        waitUntil(() -> texts(activity.binding.pulsaRecyclerView).contains("XL Data 5 GB"));
        clickRow(activity.binding.pulsaRecyclerView, "XL Data 5 GB");

        Intent confirmation = next(activity);
        assertEquals(ConfirmationMainActivity.class.getName(), confirmation.getComponent().getClassName());
        assertEquals("081798765432", confirmation.getStringExtra("noHP"));
        assertEquals("data", confirmation.getStringExtra("typePayment"));
        assertEquals("XL Data 5 GB", ((PpobList.Data.Datappob) confirmation.getSerializableExtra("data")).getName());
    }
}
