package com.dallarel.android.view.withdraw.agen.detail;

import static com.dallarel.android.BalanceTestSupport.until;
import static com.dallarel.android.BalanceTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.data.ApiService;
import backend.Backend;
import backend.State;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.MyApplication;
import com.dallarel.android.view.general.PinActivity;
import com.dallarel.android.view.withdraw.agen.waiting.WaitingCustomerConfirmationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/**
 * The amount an agent pays out: checked, then the agent's PIN sends the request to the customer
 * (pending on the stand-in, no balance moved yet) and the waiting screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawAgentCashDetailActivityTest {

    private Backend backend;
    private State.Account customer;
    private State.Account agent;
    private WithdrawAgentCashDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        customer = BalanceTestSupport.signIn(backend);
        ApiService api = MyApplication.requireInstance().getComponent();
        String code = api.getUserTokenId(customer.token, customer.pin).blockingFirst().getData().getToken();
        agent = BalanceTestSupport.signIn(BalanceTestSupport.agent(backend), 1);
        Intent opened = new Intent()
                .putExtra("data", api.getUserInfoByToken(agent.token, code).blockingFirst().getData())
                .putExtra("token_code", code.substring(0, 4) + "-" + code.substring(4));
        detail = Robolectric.buildActivity(WithdrawAgentCashDetailActivity.class, opened).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theAgentsPinSendsTheRequestAndWaitsForTheCustomer() {
        detail.binding.searchInput.setText("50000");
        detail.binding.button.performClick();
        Intent pin = shadowOf(detail).getNextStartedActivity();
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());

        PinActivity pinScreen = Robolectric.buildActivity(PinActivity.class, pin).setup().get();
        pinScreen.binding.pinEntry.setText(agent.pin);
        until(pinScreen::isFinishing);
        Map<String, Object> request = backend.state.list("withdrawal").get(0);
        assertEquals("pending", request.get("status"));
        assertEquals("50000", request.get("amount"));
        assertEquals(500000, customer.balance);

        shadowOf(detail).receiveResult(pin, Activity.RESULT_OK, shadowOf(pinScreen).getResultIntent());
        Intent waiting = shadowOf(detail).getNextStartedActivity();
        assertEquals(WaitingCustomerConfirmationActivity.class.getName(), waiting.getComponent().getClassName());
        assertEquals("send_request", waiting.getStringExtra("request_type"));
    }

    @Test
    public void anAmountOffTheFiveThousandsIsRefused() {
        detail.binding.searchInput.setText("27000");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, detail.presenter.errorVisibility.get());
        assertEquals("Nominal tarik tunai harus kelipatan 5.000", detail.presenter.errorMessage.get());
        assertEquals(false, detail.binding.button.isEnabled());
    }
}
