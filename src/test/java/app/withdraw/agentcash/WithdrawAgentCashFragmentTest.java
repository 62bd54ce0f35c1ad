package app.withdraw.agentcash;

import static com.dallarel.android.BalanceTestSupport.started;
import static com.dallarel.android.BalanceTestSupport.texts;
import static com.dallarel.android.BalanceTestSupport.until;
import static com.dallarel.android.BalanceTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.databinding2.QrCodeBinding;
import backend.Backend;
import backend.State;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.MyApplication;
import com.dallarel.android.model.response.UserInfoTokenResponse;
import com.dallarel.android.view.general.PinActivity;
import com.dallarel.android.view.main.LoginActivity;
import com.dallarel.android.view.main.MainActivity;
import com.dallarel.android.view.withdraw.WithdrawActivity;
import com.dallarel.android.view.withdraw.agen.detail.WithdrawAgentCashDetailActivity;
import com.dallarel.android.view.withdraw.agen.qrcode.ScanCodeActivity;
import com.dallarel.android.view.withdraw.agen.waiting.WaitingCustomerConfirmationActivity;
import com.dallarel.android.view.withdraw.dialog.WithdrawResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The agent's cash-out tab, the seeded agent logged in: the customer's code, typed or scanned, is
 * looked up and opens the amount to pay out; a withdrawal run through to both balances moved.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawAgentCashFragmentTest {

    private Backend backend;
    private State.Account customer;
    private State.Account agent;
    private String code;
    private WithdrawActivity activity;
    private WithdrawAgentCashFragment tab;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        customer = BalanceTestSupport.signIn(backend);
        code = MyApplication.requireInstance().getComponent().getUserTokenId(customer.token, customer.pin).blockingFirst().getData().getToken();
        agent = logIn("081211112222", "654321");
        activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        tab = BalanceTestSupport.fragment(activity, WithdrawAgentCashFragment.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The seeded agent logged in through the login screen: the phone, then the PIN, and the main screen opens. */
    private State.Account logIn(String phone, String pin) {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.secondInput.setText(phone);
        login.binding.firstPinInput.performClick();
        // The screen checks the phone twice (its permission check and Dexter's): both answers come in before the PIN.
        until(() -> login.presenter.step != 1);
        long end = System.currentTimeMillis() + 500;
        until(() -> System.currentTimeMillis() > end && login.binding.labelInput.isShown());
        login.binding.labelInput.setText(pin);
        started(login, MainActivity.class);
        return backend.state.byPhone(phone);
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
    public void aWrongCodeIsRefusedAndTheRightOnePaidOutOnceTheCustomerAccepts() {
        assertTrue(texts(activity.getWindow().getDecorView()).contains("TARIK TUNAI|HISTORI|"));
        tab.binding.inputText.setText("99999999");
        withText(tab.requireView(), "Lanjut").performClick();
        until(() -> "Kode tidak valid".equals(ShadowToast.getTextOfLatestToast()));

        tab.binding.inputText.setText(code);
        withText(tab.requireView(), "Lanjut").performClick();
        WithdrawAgentCashDetailActivity detail = Robolectric.buildActivity(WithdrawAgentCashDetailActivity.class, opened()).setup().get();
        detail.binding.searchInput.setText("50000");
        detail.binding.button.performClick();
        Intent pin = shadowOf(detail).getNextStartedActivity();
        PinActivity pinScreen = Robolectric.buildActivity(PinActivity.class, pin).setup().get();
        pinScreen.binding.pinEntry.setText("654321");
        until(pinScreen::isFinishing);
        shadowOf(detail).receiveResult(pin, Activity.RESULT_OK, shadowOf(pinScreen).getResultIntent());
        WaitingCustomerConfirmationActivity waiting = Robolectric.buildActivity(WaitingCustomerConfirmationActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals(500000, customer.balance);

        // The customer accepts on their own phone; the agent's manual check opens after 45 s.
        String id = (String) backend.state.list("withdrawal").get(0).get("id");
        MyApplication.requireInstance().getComponent().sendWithdrawalConfirmation(customer.token, "success", id).blockingFirst();
        ShadowLooper.idleMainLooper(46, TimeUnit.SECONDS);
        withText(waiting.getWindow().getDecorView(), "Konfirmasi Manual").performClick();
        WithdrawResultActivity result = Robolectric.buildActivity(WithdrawResultActivity.class, started(waiting, WithdrawResultActivity.class)).setup().get();
        until(() -> texts(result.getWindow().getDecorView()).contains("Tarik tunai sukses."));
        assertEquals(450000, customer.balance);
        assertEquals(150000, agent.balance);
    }
}
