package com.dallarel.android.view.topup.main;

import static com.dallarel.android.BalanceTestSupport.texts;
import static com.dallarel.android.BalanceTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.databinding2.ActivityTopupBindingImpl;
import backend.Backend;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.MyApplication;
import com.dallarel.android.model.TopUpHistory;
import com.dallarel.android.view.topup.chooseNominal.TopUpManualActivity;
import com.dallarel.android.view.topup.confirmation.TopUpConfirmationActivity;
import com.dallarel.android.view.topup.detail.DetailHistoryTopupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The top-up screen: the balance and the account's top-ups, each opened by its status; the top-up and promo buttons. */
@RunWith(RobolectricTestRunner.class)
public class TopupMainActivityTest {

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
    public void listsTheTopUpsAndOpensAPendingOneForPaymentAndAPaidOneInDetail() {
        MyApplication.requireInstance().getComponent().createTopUpCredit(backend.state.byPhone("081234567890").token, "bni", "50000", "").blockingFirst();
        MyApplication.requireInstance().getComponent().createTopUpCredit(backend.state.byPhone("081234567890").token, "bca", "150000", "").blockingFirst();
        backend.state.list("topup").get(1).put("status", "approved");
        TopupMainActivity activity = Robolectric.buildActivity(TopupMainActivity.class).setup().get();
        until(() -> activity.adapter.getItemCount() == 2 && texts(activity.binding.balanceText).contains("500.000"));
        View list = activity.binding.recyclerView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(activity.binding.getRoot()), texts(activity.binding.balanceText).contains("500.000"));
        assertTrue(texts(list), texts(list).contains("150.000"));

        activity.binding.recyclerView.getChildAt(0).performClick();
        Intent pending = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopUpConfirmationActivity.class.getName(), pending.getComponent().getClassName());
        assertEquals("150000", ((TopUpHistory.Data.History) pending.getSerializableExtra("data")).getAmount());
        activity.binding.recyclerView.getChildAt(1).performClick();
        assertEquals(DetailHistoryTopupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ((ActivityTopupBindingImpl) activity.binding).topUpButton.performClick();
        assertEquals(TopUpManualActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPromoTapWithoutALocationFixLetsTheScreenGoAfterTheTimeout() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TopupMainActivity activity = Robolectric.buildActivity(TopupMainActivity.class).setup().get();
        ((ActivityTopupBindingImpl) activity.binding).promoButton.performClick();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void anEndedSessionOpensTheLogin() {
        backend.state.byPhone("081234567890").token = null;
        TopupMainActivity activity = Robolectric.buildActivity(TopupMainActivity.class).setup().get();
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.dallarel.android.view.main.LoginActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
