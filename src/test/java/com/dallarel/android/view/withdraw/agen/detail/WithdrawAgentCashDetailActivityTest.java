package com.dallarel.android.view.withdraw.agen.detail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import app.data.ApiService;
import backend.Backend;
import backend.State;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The amount an agent pays out, checked (the PIN step after it: WithdrawAgentCashFragmentTest,
 * from the code to both balances moved).
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawAgentCashDetailActivityTest {

    private Backend backend;
    private WithdrawAgentCashDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        State.Account customer = BalanceTestSupport.signIn(backend);
        ApiService api = MyApplication.requireInstance().getComponent();
        String code = api.getUserTokenId(customer.token, customer.pin).blockingFirst().getData().getToken();
        State.Account agent = BalanceTestSupport.signIn(BalanceTestSupport.agent(backend), 1);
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
    public void anAmountOffTheFiveThousandsIsRefused() {
        detail.binding.searchInput.setText("27000");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, detail.presenter.errorVisibility.get());
        assertEquals("Nominal tarik tunai harus kelipatan 5.000", detail.presenter.errorMessage.get());
        assertEquals(false, detail.binding.button.isEnabled());
    }
}
