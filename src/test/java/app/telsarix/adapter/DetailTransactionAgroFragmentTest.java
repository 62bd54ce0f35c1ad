package app.telsarix.adapter;

import static com.dallarel.android.view.ecommerce.ShopTesting.shows;
import static com.dallarel.android.view.ecommerce.ShopTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;

import com.dallarel.android.model.telsarix.TransactionAgroModel;
import com.dallarel.android.view.ecommerce.ShopTesting;
import com.dallarel.android.view.ppob.detail.DetailTransactionActivity;
import com.dallarel.android.view.telsarix.order.WaitingPaymentTelsaRixActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An agro order's detail, in the transaction detail screen the orders list opens; an unpaid order goes on to its payment. */
@RunWith(RobolectricTestRunner.class)
public class DetailTransactionAgroFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        ShopTesting.login(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private DetailTransactionActivity open(TransactionAgroModel order) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DetailTransactionActivity.class)
                .putExtra("agro_order_id", order.getId()).putExtra("type_detail_order", "agrochemical");
        return Robolectric.buildActivity(DetailTransactionActivity.class, intent).setup().get();
    }

    @Test
    public void aPaidOrderShowsItsProductsAndTotal() {
        DetailTransactionActivity detail = open(ShopTesting.agroOrder(backend, "success"));
        View root = detail.getWindow().getDecorView();
        assertTrue(shows(root, "Pupuk Urea 5 kg"));
        assertTrue(shows(root, "TRX-AGRO-1"));
    }

    @Test
    public void anOrderWaitingForPaymentOpensItsPayment() {
        TransactionAgroModel order = ShopTesting.agroOrder(backend, "waiting_payment");
        DetailTransactionActivity detail = open(order);
        until(detail::isFinishing);
        Intent waiting = shadowOf(detail).getNextStartedActivity();
        assertEquals(WaitingPaymentTelsaRixActivity.class.getName(), waiting.getComponent().getClassName());
        assertEquals(order.getId(), ((TransactionAgroModel) waiting.getSerializableExtra("data_agro_model")).getId());
    }
}
