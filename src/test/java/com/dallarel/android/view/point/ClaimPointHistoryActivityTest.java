package com.dallarel.android.view.point;

import static com.dallarel.android.view.dgw.SalesScreens.click;
import static com.dallarel.android.view.dgw.SalesScreens.logIn;
import static com.dallarel.android.view.dgw.SalesScreens.pickDate;
import static com.dallarel.android.view.dgw.SalesScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dallarel.android.R;
import com.dallarel.android.view.dgw.ChooseCustomerActivity;
import com.dallarel.android.view.dgw.ProductDGWActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The claimed points of a customer, from the DGW screen: a customer and a date range, then the claims. */
@RunWith(RobolectricTestRunner.class)
public class ClaimPointHistoryActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = logIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ClaimPointHistoryActivity open() {
        ProductDGWActivity home = Robolectric.buildActivity(ProductDGWActivity.class).setup().get();
        home.findViewById(R.id.claimPointHistoryButton).performClick();
        return Robolectric.buildActivity(ClaimPointHistoryActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void theClaimsOfTheChosenCustomerInTheRangeAreListed() {
        ClaimPointHistoryActivity search = open();
        search.binding.firstInput.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(search).getNextStartedActivityForResult();
        ChooseCustomerActivity customers = Robolectric.buildActivity(ChooseCustomerActivity.class, pick.intent).setup().get();
        waitForText(customers, "Budi Santoso");
        click(customers, "Budi Santoso");
        shadowOf(search).receiveResult(pick.intent, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        waitForText(search, "Budi Santoso (budi)");

        pickDate(search.binding.thirdInput, 2026, 12, 1);
        pickDate(search.binding.secondInput, 2026, 12, 31);
        search.binding.searchButton.performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals("c1", intent.getStringExtra("customerId"));
        ListClaimPointHistoryActivity list = Robolectric.buildActivity(ListClaimPointHistoryActivity.class, intent)
                .setup().get();
        waitForText(list, "Pulsa 5.000");
    }

    @Test
    public void aCustomerAndBothDatesAreNeeded() {
        ClaimPointHistoryActivity search = open();
        pickDate(search.binding.thirdInput, 2026, 12, 1);
        search.binding.searchButton.performClick();
        assertEquals("Silahkan pilih pelanggan, tanggal awal dan akhir.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
