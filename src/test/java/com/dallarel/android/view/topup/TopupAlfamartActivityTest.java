package com.dallarel.android.view.topup;

import static com.dallarel.android.BalanceTestSupport.row;
import static com.dallarel.android.BalanceTestSupport.texts;
import static com.dallarel.android.BalanceTestSupport.until;
import static com.dallarel.android.BalanceTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.R;
import com.dallarel.android.model.TopUpHistory;
import com.dallarel.android.view.topup.confirmation.TopUpConfirmationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An Alfamart top-up: the amount picked creates it, the next screen asks the stand-in for its payment code and opens the payment with it. */
@RunWith(RobolectricTestRunner.class)
public class TopupAlfamartActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        BalanceTestSupport.signIn(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void thePickedAmountGetsItsPaymentCode() {
        TopupAlfamartActivity amount = Robolectric.buildActivity(TopupAlfamartActivity.class).setup().get();
        RecyclerView amounts = amount.findViewById(R.id.recyclerView);
        amounts.measure(1080, 1920);
        amounts.layout(0, 0, 1080, 1920);
        row(amounts, "100.000").performClick();
        until(() -> shadowOf(amount).peekNextStartedActivity() != null);
        Intent generate = shadowOf(amount).getNextStartedActivity();
        assertEquals(TopupGenerateCodeAlfamartActivity.class.getName(), generate.getComponent().getClassName());
        assertEquals("alfamart", ((TopUpHistory.Data.History) generate.getSerializableExtra("data")).getPayment_method());

        TopupGenerateCodeAlfamartActivity code = Robolectric.buildActivity(TopupGenerateCodeAlfamartActivity.class, generate).setup().get();
        View root = code.getWindow().getDecorView();
        assertTrue(texts(root), texts(root).contains("100.000"));
        withText(root, "Buat Kode Pembayaran").performClick();
        until(() -> shadowOf(code).peekNextStartedActivity() != null);
        Intent payment = shadowOf(code).getNextStartedActivity();
        assertEquals(TopUpConfirmationActivity.class.getName(), payment.getComponent().getClassName());
        assertTrue(((TopUpHistory.Data.History) payment.getSerializableExtra("data")).getPayment_method().startsWith("alfamart_8891"));
        assertEquals("pending", backend.state.list("topup").get(0).get("status"));
    }
}
