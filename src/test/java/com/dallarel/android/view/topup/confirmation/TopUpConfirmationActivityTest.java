package com.dallarel.android.view.topup.confirmation;

import static com.dallarel.android.BalanceTestSupport.started;
import static com.dallarel.android.BalanceTestSupport.texts;
import static com.dallarel.android.BalanceTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import backend.Backend;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.TopUpHistory;
import app.topup.confirmation.TopUpConfirmationDialog;
import com.dallarel.android.view.general.choosepayment.ChoosePaymentActivity;
import com.dallarel.android.view.topup.detail.DetailHistoryTopupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A top-up waiting for its transfer: the account, amount and unique code to transfer; "paid"
 * confirmed in the sheet asks the stand-in, which has seen no payment, and opens the detail. A
 * virtual-account top-up shows its account number.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpConfirmationActivityTest {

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
    public void showsTheTransferAndTheConfirmationOpensTheUnpaidDetail() {
        TopUpHistory.Data.History topUp = MyApplication.requireInstance().getComponent()
                .createTopUpCredit(backend.state.byPhone("081234567890").token, "bca", "100000", "").blockingFirst().getData();
        TopUpConfirmationActivity activity = Robolectric.buildActivity(TopUpConfirmationActivity.class,
                new Intent().putExtra("data", topUp)).setup().get();
        until(() -> activity.getViewModel().getDataVisibility().get() == View.VISIBLE);
        ShadowLooper.idleMainLooper();
        String shown = texts(activity.getBinding().getRoot());
        assertTrue(shown, shown.contains("6590565065"));
        assertTrue(shown, shown.contains(topUp.getTotal().substring(0, 3)));

        activity.findViewById(R.id.btn_confirm_payment).performClick();
        ShadowLooper.idleMainLooper();
        activity.getSupportFragmentManager().executePendingTransactions();
        TopUpConfirmationDialog sheet = (TopUpConfirmationDialog) activity.getSupportFragmentManager().findFragmentByTag("TopUpDialog");
        sheet.getDialog().findViewById(R.id.pay_btn).performClick();
        until(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailHistoryTopupActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pending", backend.state.list("topup").get(0).get("status"));
    }

    @Test
    public void aVirtualAccountTopUpShowsItsNumber() {
        // As the top-up amount screen opens the payment methods (TopUpManualActivity.onAmountSubmitted).
        ChoosePaymentActivity choose = Robolectric.buildActivity(ChoosePaymentActivity.class, new Intent()
                .putExtra("data", "100.000").putExtra("type_view_transaction", "topup")).setup().get();
        until(() -> choose.binding.virtualAccountLayout.getVisibility() == View.VISIBLE);
        choose.binding.virtualAccountButtons[0].performClick();
        TopUpConfirmationActivity activity = Robolectric.buildActivity(TopUpConfirmationActivity.class,
                started(choose, TopUpConfirmationActivity.class)).setup().get();
        until(() -> activity.getViewModel().getDataVisibility().get() == View.VISIBLE);
        ShadowLooper.idleMainLooper();
        String shown = texts(activity.getBinding().getRoot());
        assertTrue(shown, shown.contains("Nomor virtual account|880900000001|"));
    }
}
