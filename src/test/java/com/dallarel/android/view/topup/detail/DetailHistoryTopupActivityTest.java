package com.dallarel.android.view.topup.detail;

import static com.dallarel.android.BalanceTestSupport.texts;
import static com.dallarel.android.BalanceTestSupport.until;
import static com.dallarel.android.BalanceTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import backend.Backend;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.MyApplication;
import com.dallarel.android.model.TopUpHistory;
import com.dallarel.android.view.general.choosepayment.ChoosePaymentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A top-up's detail as the stand-in has it: status, amounts; paying again opens the payment methods for its amount. */
@RunWith(RobolectricTestRunner.class)
public class DetailHistoryTopupActivityTest {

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

    /** A bank transfer of 100.000 made for the signed-in account, its detail open and loaded. */
    private DetailHistoryTopupActivity openBankTransfer() {
        TopUpHistory.Data.History topUp = MyApplication.requireInstance().getComponent()
                .createTopUpCredit(backend.state.byPhone("081234567890").token, "bca", "100000", "").blockingFirst().getData();
        DetailHistoryTopupActivity activity = Robolectric.buildActivity(DetailHistoryTopupActivity.class,
                new Intent().putExtra("data", topUp)).setup().get();
        until(() -> texts(activity.getWindow().getDecorView()).contains("Manual Transfer Bank"));
        return activity;
    }

    @Test
    public void showsTheTopUpAndPaysItAgain() {
        DetailHistoryTopupActivity activity = openBankTransfer();
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root), texts(root).contains("Menunggu Pembayaran"));
        assertTrue(texts(root), texts(root).contains("100.000"));

        withText(root, "Bayar Sekarang").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChoosePaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100000", next.getStringExtra("data"));
        assertEquals("topup", next.getStringExtra("type_view_transaction"));
    }

    @Test
    public void aDoubleTapOnTheCustomerServiceShowsOneDialog() {
        DetailHistoryTopupActivity activity = openBankTransfer();
        View root = activity.getWindow().getDecorView();
        View contact = withText(root, "Hubungi Layanan Pelanggan");
        contact.performClick();
        contact.performClick();
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("CSDialog") != null);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void anAlfamartTopUpWaitingForPaymentShowsHowToPayThere() {
        String token = backend.state.byPhone("081234567890").token;
        TopUpHistory.Data.History topUp = MyApplication.requireInstance().getComponent()
                .createTopUpCredit(token, "", "100000", "alfamart").blockingFirst().getData();
        MyApplication.requireInstance().getComponent().getDokuTopUpPaymentCode(token, "topup_" + topUp.getTrx_id()).blockingFirst();
        DetailHistoryTopupActivity activity = Robolectric.buildActivity(DetailHistoryTopupActivity.class,
                new Intent().putExtra("data", topUp)).setup().get();
        View root = activity.getWindow().getDecorView();
        until(() -> texts(root).contains("Alfamart|"));
        ShadowDialog.getLatestDialog().dismiss();
        withText(root, "Cara Bayar di Alfamart").performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anUnknownTopUpShowsTheServersMessage() {
        TopUpHistory.Data.History unknown = new TopUpHistory.Data.History();
        unknown.setId("99");
        DetailHistoryTopupActivity activity = Robolectric.buildActivity(DetailHistoryTopupActivity.class,
                new Intent().putExtra("data", unknown)).setup().get();
        View root = activity.getWindow().getDecorView();
        until(() -> texts(root).contains("Top up tidak ditemukan"));
    }
}
