package com.dallarel.android.view.ppob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dallarel.android.MyApplication;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.view.general.PinActivity;
import com.dallarel.android.view.general.resultstate.ResultStateActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;

/** Paying an answered bill inquiry (water): the payment summary, the PIN, the result. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    private Backend backend;
    private State.Account account;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        account = PayScreens.logIn(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aWaterBillIsPaidWithThePin() {
        String skuId = null;
        for (Map<String, Object> product : backend.state.list("ppob_products")) if (skuId == null && "pdam".equals(product.get("type"))) skuId = (String) product.get("id");
        Inquiry.Data bill = MyApplication.requireInstance().getComponent()
                .inquiryPpob("t-user", "pdam", skuId, "1001001", "081234567890", null).blockingFirst().getData();
        // As the water bill's inquiry screen opens the payment (PdamInquiryViewModel.onSubmit).
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PaymentActivity.class)
                .putExtra("type", "type_transaction").putExtra("typePayment", "pdam")
                .putExtra("noPelanggan", bill.getTranslate().getCustomer_number()).putExtra("inquiry", bill);
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        PayScreens.waitUntil(() -> PayScreens.shows(payment, "Rp 90.000"));
        PayScreens.withText(payment, "Bayar").performClick();

        PinActivity pin = PayScreens.open(payment, PinActivity.class);
        pin.binding.pinEntry.setText("123456");
        ResultStateActivity result = PayScreens.open(pin, ResultStateActivity.class);
        assertEquals("success", result.resultType);
        assertEquals(500000 - 90000, account.balance);
        assertEquals(bill.getId(), backend.state.list("ppob_transactions").get(0).get("inquiry_id"));
    }
}
