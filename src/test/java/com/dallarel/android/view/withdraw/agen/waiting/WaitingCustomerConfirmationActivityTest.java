package com.dallarel.android.view.withdraw.agen.waiting;

import static com.dallarel.android.BalanceTestSupport.until;
import static com.dallarel.android.BalanceTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.data.ApiService;
import backend.Backend;
import backend.State;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.MyApplication;
import com.dallarel.android.model.response.ActiveWithdrawResponse;
import com.dallarel.android.view.withdraw.dialog.WithdrawResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The agent waits for the customer: once the customer has approved, the manual check (open after 45 s) opens the result. */
@RunWith(RobolectricTestRunner.class)
public class WaitingCustomerConfirmationActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theManualCheckAfterTheCustomersApprovalOpensTheResult() {
        State.Account customer = BalanceTestSupport.signIn(backend);
        ApiService api = MyApplication.requireInstance().getComponent();
        String code = api.getUserTokenId(customer.token, customer.pin).blockingFirst().getData().getToken();
        State.Account agent = BalanceTestSupport.signIn(BalanceTestSupport.agent(backend), 1);
        api.sendWithdrawRequest(agent.token, null, "50000", code, agent.pin).blockingFirst();
        ActiveWithdrawResponse.Data active = api.getActiveWithdraw(agent.token).blockingFirst().getData();
        WaitingCustomerConfirmationActivity waiting = Robolectric.buildActivity(WaitingCustomerConfirmationActivity.class, new Intent()
                .putExtra("request_type", "continue_request")
                .putExtra("withdraw_id", active.getWithdrawalId())
                .putExtra("withdraw_expired_at", active.getExpiredAt())
                .putExtra("withdraw_token", active.getToken())).setup().get();

        api.sendWithdrawalConfirmation(customer.token, "success", active.getWithdrawalId()).blockingFirst();
        ShadowLooper.idleMainLooper(46, TimeUnit.SECONDS);
        View manual = withText(waiting.getWindow().getDecorView(), "Konfirmasi Manual");
        manual.performClick();
        until(() -> shadowOf(waiting).peekNextStartedActivity() != null);
        Intent result = shadowOf(waiting).getNextStartedActivity();
        assertEquals(WithdrawResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("agent", result.getStringExtra("withdraw_result"));
        assertEquals(active.getWithdrawalId(), result.getStringExtra("withdraw_id"));
    }
}
