package com.dallarel.android.view.topup;

import static com.dallarel.android.BalanceTestSupport.row;
import static com.dallarel.android.BalanceTestSupport.until;
import static com.dallarel.android.BalanceTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A top-up by virtual account: the amount picked is created and handed to the payment page, whose stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class TopupMidtransActivityTest {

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

    @Test
    public void thePaymentPageLeavesTheTopUpUnpaid() {
        TopupMidtransActivity activity = Robolectric.buildActivity(TopupMidtransActivity.class).setup().get();
        RecyclerView amounts = activity.findViewById(R.id.recyclerView);
        amounts.measure(1080, 1920);
        amounts.layout(0, 0, 1080, 1920);
        row(amounts, "200.000").performClick();
        withText(activity.getWindow().getDecorView(), "Isi Saldo").performClick();
        until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Transaction Pending. ID: topup_TU1", ShadowToast.getTextOfLatestToast());
        assertEquals("pending", backend.state.list("topup").get(0).get("status"));
        assertEquals(500000, backend.state.byPhone("081234567890").balance);
    }
}
