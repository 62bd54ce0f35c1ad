package app.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import backend.State;
import com.dallarel.android.model.BalanceMutation;
import com.dallarel.android.model.Customer;
import com.dallarel.android.model.TopUpCredit;
import com.dallarel.android.model.response.RequestWithdrawResponse;
import com.dallarel.android.model.response.UserInfoTokenResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules the balance jobs rest on, through the app's API client against the backend stand-in:
 * a transfer needs the PIN and moves the balance, an agent's cash withdrawal moves it once the
 * customer confirms, a top-up stays unpaid until paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiBalanceTest {

    private Backend backend;
    private ApiService api;
    private State.Account user;
    private State.Account other;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        api = ApiFactory.createApi(ApplicationProvider.getApplicationContext());
        user = backend.state.byPhone("081234567890");
        user.token = "t-user";
        other = new State.Account();
        other.name = "Budi Santoso";
        other.phone = "081298765432";
        other.pin = "654321";
        other.token = "t-other";
        other.balance = 100000;
        backend.state.accounts.add(other);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void transferNeedsThePinAndMovesTheBalance() {
        assertEquals("Budi Santoso",
                api.checkRecipientTransfer("Bearer t-user", "081298765432").blockingFirst().getData().getFullName());
        Customer refused = api.transferBalance("Bearer t-user", "150000", "081298765432", "makan", "000000").blockingFirst();
        assertEquals("error", refused.getStatus());
        assertEquals("PIN tidak sesuai", refused.getMessage());
        assertEquals(500000, user.balance);

        Customer sent = api.transferBalance("Bearer t-user", "150000", "081298765432", "makan", "123456").blockingFirst();
        assertEquals("success", sent.getStatus());
        assertEquals(350000, user.balance);
        assertEquals(250000, other.balance);

        BalanceMutation history = api.getBalanceHistory("Bearer t-user", "0").blockingFirst();
        assertEquals("-150000", history.getData().getHistory().get(0).getAmount());
        assertEquals("makan", history.getData().getHistory().get(0).getReference().getNotes());
    }

    @Test
    public void transferToAnUnknownPhoneOrAboveTheBalanceIsRefused() {
        assertEquals("Nomor penerima tidak terdaftar",
                api.checkRecipientTransfer("Bearer t-user", "081200000000").blockingFirst().getMessage());
        assertEquals("Saldo anda tidak cukup",
                api.transferBalance("Bearer t-user", "600000", "081298765432", "", "123456").blockingFirst().getMessage());
        assertEquals(500000, user.balance);
    }

    @Test
    public void agentCashWithdrawalMovesTheBalanceOnceTheCustomerConfirms() {
        // The customer shows the code from the PIN check; the agent (other) reads it and asks.
        UserInfoTokenResponse code = api.getUserTokenId("Bearer t-user", "123456").blockingFirst();
        assertEquals("success", code.getStatus());
        String token = code.getData().getToken();
        assertEquals("Test User", api.getUserInfoByToken("Bearer t-other", token).blockingFirst().getData().getFullname());
        RequestWithdrawResponse request = api.sendWithdrawRequest("Bearer t-other", null, "50000", token, "654321").blockingFirst();
        assertEquals("pending", request.getData().getStatus());
        assertEquals(500000, user.balance);

        String id = api.getActiveWithdraw("Bearer t-user").blockingFirst().getData().getWithdrawalId();
        assertEquals("success", api.sendWithdrawalConfirmation("Bearer t-user", "success", id).blockingFirst().getStatus());
        assertEquals(450000, user.balance);
        assertEquals(150000, other.balance);
        assertEquals("success", api.getWithdrawalStatus("Bearer t-other", id).blockingFirst().getData().getStatus());
        assertEquals("error", api.getActiveWithdraw("Bearer t-user").blockingFirst().getStatus());
    }

    @Test
    public void withdrawalCodeNeedsThePin() {
        UserInfoTokenResponse refused = api.getUserTokenId("Bearer t-user", "000000").blockingFirst();
        assertEquals("error", refused.getStatus());
        assertEquals("PIN tidak sesuai", refused.getMessage());
    }

    @Test
    public void topUpStaysUnpaidUntilThePaymentIsSeen() {
        assertEquals("Minimal top up Rp 10.000",
                api.createTopUpCredit("Bearer t-user", "bca", "5000", "").blockingFirst().getMessage());
        TopUpCredit credit = api.createTopUpCredit("Bearer t-user", "bca", "100000", "").blockingFirst();
        assertEquals("pending", credit.getData().getStatus());
        String total = credit.getData().getTotal();
        assertEquals("pending", api.confirmTopUp("Bearer t-user", credit.getData().getTransaction_id()).blockingFirst().getData().getStatus());
        assertEquals(total, api.getTopUpHistoryItem("Bearer t-user", credit.getData().getId()).blockingFirst().getData().getTotal());
        assertEquals(500000, user.balance);
    }
}
