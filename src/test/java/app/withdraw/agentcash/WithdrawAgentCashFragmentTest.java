package app.withdraw.agentcash;

import static com.dallarel.android.BalanceTestSupport.until;
import static com.dallarel.android.BalanceTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.databinding2.QrCodeBinding;
import backend.Backend;
import backend.State;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.MyApplication;
import com.dallarel.android.model.response.UserInfoTokenResponse;
import com.dallarel.android.view.withdraw.WithdrawActivity;
import com.dallarel.android.view.withdraw.agen.detail.WithdrawAgentCashDetailActivity;
import com.dallarel.android.view.withdraw.agen.qrcode.ScanCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The agent's cash-out tab: the customer's code, typed or scanned, is looked up and opens the amount to pay out. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawAgentCashFragmentTest {

    private Backend backend;
    private String code;
    private WithdrawActivity activity;
    private WithdrawAgentCashFragment tab;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        State.Account customer = BalanceTestSupport.signIn(backend);
        code = MyApplication.requireInstance().getComponent().getUserTokenId(customer.token, customer.pin).blockingFirst().getData().getToken();
        BalanceTestSupport.signIn(BalanceTestSupport.agent(backend), 1);
        activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        tab = BalanceTestSupport.fragment(activity, WithdrawAgentCashFragment.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Intent opened() {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aTypedOrScannedCodeOpensTheCustomersWithdrawal() {
        tab.binding.inputText.setText(code);
        withText(tab.requireView(), "Lanjut").performClick();
        Intent detail = opened();
        assertEquals(WithdrawAgentCashDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Test User", ((UserInfoTokenResponse.Data) detail.getSerializableExtra("data")).getFullname());

        ((QrCodeBinding) tab.binding).qrCodeContainer.performClick();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qr_token", code));
        assertEquals(WithdrawAgentCashDetailActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void anUnknownCodeIsRefused() {
        tab.binding.inputText.setText("99999999");
        withText(tab.requireView(), "Lanjut").performClick();
        until(() -> "Kode tidak valid".equals(ShadowToast.getTextOfLatestToast()));
    }
}
