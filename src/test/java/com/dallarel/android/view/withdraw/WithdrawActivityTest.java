package com.dallarel.android.view.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.data.ApiService;
import backend.Backend;
import backend.State;
import base.lib.app.view.withdraw.regular.code.WithdrawRegularCodeFragment;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.MyApplication;
import com.dallarel.android.model.response.UserInfoTokenResponse;
import com.dallarel.android.view.withdraw.dialog.WithdrawResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The withdrawal screen: a customer's code (from the PIN step, as the home screen hands it over)
 * shown as a QR, and the agent's request for it opened for the customer's approval (an agent's
 * tabs: WithdrawAgentCashFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    private Backend backend;
    private State.Account customer;
    private State.Account agent;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        customer = BalanceTestSupport.signIn(backend);
        agent = BalanceTestSupport.agent(backend);
        agent.token = "t-agent";
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theCustomersCodeIsShownAndTheAgentsRequestOpensForApproval() {
        ApiService api = MyApplication.requireInstance().getComponent();
        UserInfoTokenResponse.Data code = api.getUserTokenId(customer.token, customer.pin).blockingFirst().getData();
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class, new Intent().putExtra("data", code)).setup().get();
        WithdrawRegularCodeFragment codeTab = BalanceTestSupport.fragment(activity, WithdrawRegularCodeFragment.class);
        assertTrue(findQr(codeTab.requireView()) instanceof BitmapDrawable);

        String id = api.sendWithdrawRequest(agent.token, null, "50000", code.getToken(), agent.pin).blockingFirst().getData().getId();
        codeTab.onResume();
        Intent approval = BalanceTestSupport.started(activity, WithdrawResultActivity.class);
        assertEquals("regularConfirmation", approval.getStringExtra("withdraw_result"));
        assertEquals(id, approval.getStringExtra("withdraw_id"));
    }

    private static Drawable findQr(View view) {
        if (view instanceof ImageView) return ((ImageView) view).getDrawable();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Drawable found = findQr(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
