package com.dallarel.android.view.topup;

import static com.dallarel.android.BalanceTestSupport.until;
import static com.dallarel.android.BalanceTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.Backend;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.model.TopUpHistory;
import com.dallarel.android.view.topup.confirmation.TopUpConfirmationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The manual transfer: the bank picked creates the top-up and opens its transfer details; a refused amount is shown. */
@RunWith(RobolectricTestRunner.class)
public class ListBankTransferActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        BalanceTestSupport.signIn(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ListBankTransferActivity open(String amount) {
        ListBankTransferActivity activity = Robolectric.buildActivity(ListBankTransferActivity.class,
                new Intent().putExtra("data_nominal", amount)).setup().get();
        activity.recyclerView.measure(1080, 1920);
        activity.recyclerView.layout(0, 0, 1080, 1920);
        return activity;
    }

    @Test
    public void thePickedBankCreatesTheTopUpAndOpensItsTransfer() {
        ListBankTransferActivity activity = open("75.000");
        row(activity.recyclerView, "Bank BNI").performClick();
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopUpConfirmationActivity.class.getName(), next.getComponent().getClassName());
        TopUpHistory.Data.History topUp = (TopUpHistory.Data.History) next.getSerializableExtra("data");
        assertEquals("75000", topUp.getAmount());
        assertEquals("bni", backend.state.list("topup").get(0).get("name"));
    }

    @Test
    public void anAmountTheServerRefusesIsShown() {
        ListBankTransferActivity activity = open("5.000");
        row(activity.recyclerView, "Bank BCA").performClick();
        until(() -> com.afollestad.materialdialogs.MaterialDialog.class.isInstance(org.robolectric.shadows.ShadowDialog.getLatestDialog()));
        ShadowLooper.idleMainLooper();
        assertEquals("Minimal top up Rp 10.000",
                ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertEquals(0, backend.state.list("topup").size());
    }
}
