package com.dallarel.android.view.withdraw.dialog;

import static com.dallarel.android.BalanceTestSupport.texts;
import static com.dallarel.android.BalanceTestSupport.until;
import static com.dallarel.android.BalanceTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * The customer's answer to an agent's request: approved, the amount moves to the agent and the
 * result shows the success; refused, nothing moves and the result says so.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawResultActivityTest {

    private Backend backend;
    private State.Account customer;
    private State.Account agent;
    private WithdrawResultActivity approval;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        customer = BalanceTestSupport.signIn(backend);
        agent = BalanceTestSupport.agent(backend);
        agent.token = "t-agent";
        ApiService api = MyApplication.requireInstance().getComponent();
        String code = api.getUserTokenId(customer.token, customer.pin).blockingFirst().getData().getToken();
        String id = api.sendWithdrawRequest(agent.token, null, "50000", code, agent.pin).blockingFirst().getData().getId();
        approval = Robolectric.buildActivity(WithdrawResultActivity.class, new Intent()
                .putExtra("withdraw_result", "regularConfirmation").putExtra("withdraw_id", id)).setup().get();
        until(() -> texts(root()).contains("Budi Santoso"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private View root() {
        return approval.getWindow().getDecorView();
    }

    @Test
    public void theApprovalMovesTheAmountToTheAgent() {
        assertTrue(texts(root()), texts(root()).contains("50.000"));
        withText(root(), "Setujui Tarik Tunai").performClick();
        until(() -> texts(root()).contains("Tarik tunai sukses."));
        assertEquals(450000, customer.balance);
        assertEquals(150000, agent.balance);
    }

    @Test
    public void anApprovalTheServerRefusesShowsItsMessage() {
        customer.balance = 10000;
        withText(root(), "Setujui Tarik Tunai").performClick();
        until(() -> texts(root()).contains("Saldo anda tidak cukup"));
        assertEquals("pending", backend.state.list("withdrawal").get(0).get("status"));
    }

    @Test
    public void aRefusalMovesNothing() {
        withText(root(), "Batal").performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        until(() -> texts(root()).contains("Transaksi dibatalkan"));
        assertEquals("failed", backend.state.list("withdrawal").get(0).get("status"));
        assertEquals(500000, customer.balance);
    }
}
