package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import backend.State;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.Ppob;
import com.dallarel.android.model.PpobTransactionDetail;
import com.dallarel.android.model.RequestTopUpCharge;
import com.dallarel.android.model.TopUpCharge;
import com.dallarel.android.model.TopUpCredit;
import com.dallarel.android.model.response.PaymentChannelResponse;
import com.dallarel.android.model.response.PpobTransaction;
import com.dallarel.android.model.response.agro.PayQRCodeResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules the payment jobs rest on, through the app's API client against the backend stand-in:
 * the channels a purchase or a top-up may use, a balance payment that needs the PIN and debits
 * the balance, Alfamart and virtual-account payments that wait with their payment code, a bill QR
 * paid with the PIN.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiPayTest {

    private Backend backend;
    private ApiService api;
    private State.Account user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        api = ApiFactory.createApi(ApplicationProvider.getApplicationContext());
        user = backend.state.byPhone("081234567890");
        user.token = "t-user";
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void channelsSayWhichFlowsTheyServe() {
        PaymentChannelResponse channels = api.getPaymentChannels("Bearer t-user").blockingFirst();
        assertEquals("200", channels.getCode());
        assertEquals("[topup]", String.valueOf(channels.getData().getManualTransfer().getAvailableFor()));
        assertEquals("on", channels.getData().getMidTrans().getChannel().getMandiri());
        assertEquals("on", channels.getData().getDoku().getChannel().getAlfagroup());
    }

    @Test
    public void balancePaymentNeedsThePinAndDebitsTheBalance() {
        Inquiry inquiry = api.inquiryPpob("Bearer t-user", "plnpost", null, "530000000001", null, null).blockingFirst();
        String inquiryId = inquiry.getData().getId();

        Ppob refused = api.submitPpobTransaction("Bearer t-user", "000000", inquiryId, null, "530000000001", "balance", null, null, "h1").blockingFirst();
        assertEquals("error", refused.getStatus());
        assertEquals("PIN tidak sesuai", refused.getMessage());
        assertEquals(500000, user.balance);

        Ppob paid = api.submitPpobTransaction("Bearer t-user", "123456", inquiryId, null, "530000000001", "balance", null, null, "h2").blockingFirst();
        assertEquals("success", paid.getStatus());
        assertEquals("success", paid.getData().getStatus());
        assertEquals(500000 - 247500, user.balance);

        user.balance = 1000;
        assertEquals("Saldo anda tidak cukup", api.submitPpobTransaction("Bearer t-user", "123456", inquiryId, null, "530000000001", "balance", null, null, "h3").blockingFirst().getMessage());
    }

    @Test
    public void alfamartPurchaseWaitsWithItsPaymentCode() {
        PpobTransaction created = api.createPpobTransaction("Bearer t-user", null, null, "1", "081234567890", "alfamart", null, null, "h1").blockingFirst();
        assertEquals("alfamart", created.getData().getPayment_method());
        String orderId = "transaction_" + created.getData().getTrx_id();
        assertEquals(200, api.getDokuPpobPaymentCode("Bearer t-user", orderId).blockingFirst().getCode());

        PpobTransactionDetail detail = api.getPpobTransactionDetail("Bearer t-user", created.getData().getId()).blockingFirst();
        assertEquals(200, detail.getCode());
        assertEquals("start_payment", detail.getData().getStatus());
        assertEquals("889000000001", detail.getData().getPayment_number());
        assertEquals("Telkomsel 5000", detail.getData().getSku().getName());
        assertEquals(500000, user.balance);
    }

    @Test
    public void topUpByVirtualAccountIsChargedForItsTotal() {
        TopUpCredit credit = api.createTopUpCredit("Bearer t-user", "", "50000", "midtrans").blockingFirst();
        RequestTopUpCharge charge = new RequestTopUpCharge();
        RequestTopUpCharge.TransactionDetail details = new RequestTopUpCharge.TransactionDetail();
        details.setOrder_id("topup_" + credit.getData().getTrx_id());
        details.setGross_amount(1);
        charge.setTransaction_details(details);
        assertEquals("Jumlah pembayaran tidak sesuai", api.createTopUpCharge(charge).blockingFirst().getMessage());

        details.setGross_amount(Integer.parseInt(credit.getData().getTotal()));
        TopUpCharge charged = api.createTopUpCharge(charge).blockingFirst();
        assertEquals("success", charged.getStatus());
        assertNotNull(charged.getToken());
        assertEquals("pending", api.getTopUpHistoryItem("Bearer t-user", credit.getData().getId()).blockingFirst().getData().getStatus());
    }

    @Test
    public void billQrIsPaidOnceWithThePin() {
        State.Account receiver = new State.Account();
        receiver.name = "Budi Santoso";
        receiver.phone = "081298765432";
        receiver.pin = "654321";
        receiver.token = "t-receiver";
        backend.state.accounts.add(receiver);
        String code = api.createPaymentInvoice("Bearer t-receiver", "request", "75000", null).blockingFirst().getData().getCode();

        assertEquals("PIN tidak sesuai", api.payQrCodeWithPin("Bearer t-user", "000000", code).blockingFirst().getMessage());
        PayQRCodeResponse paid = api.payQrCodeWithPin("Bearer t-user", "123456", code).blockingFirst();
        assertEquals("200", paid.getCode());
        assertEquals(Integer.valueOf(75000), paid.getData().getAmount());
        assertEquals(425000, user.balance);
        assertEquals(75000, receiver.balance);
        assertEquals("Tagihan sudah dibayar", api.payQrCodeWithPin("Bearer t-user", "123456", code).blockingFirst().getMessage());
    }
}
