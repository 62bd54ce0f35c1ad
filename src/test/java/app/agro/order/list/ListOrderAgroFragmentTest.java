package app.agro.order.list;

import static com.dallarel.android.view.ecommerce.ShopTesting.click;
import static com.dallarel.android.view.ecommerce.ShopTesting.shows;
import static com.dallarel.android.view.ecommerce.ShopTesting.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import common.util.prefs.PrefsHelper;

import com.dallarel.android.model.telsarix.TransactionAgroModel;
import com.dallarel.android.util.InjectorUtils;
import com.dallarel.android.view.ecommerce.ShopTesting;
import com.dallarel.android.view.main.MainActivity;
import com.dallarel.android.view.ppob.detail.DetailTransactionActivity;
import com.dallarel.core.util.MainCommand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The agro tab of the orders, where the main screen opens after an agro result: the user's orders, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class ListOrderAgroFragmentTest {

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

    @Test
    public void theUsersOrdersAreListedAndOpenTheirDetail() {
        TransactionAgroModel order = ShopTesting.agroOrder(backend, "success");
        PrefsHelper.putString(ApplicationProvider.getApplicationContext(), "main_type_command", MainCommand.OpenTabAgro.getType());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        assertTrue(shows(root, "Rp150.000"));

        click(root, "Rp150.000");
        Intent detail = started(main, DetailTransactionActivity.class);
        assertEquals(order.getId(), detail.getStringExtra("agro_order_id"));
        assertEquals("agrochemical", detail.getStringExtra("type_detail_order"));
    }

    @Test
    public void aReloadThatFindsNoOrdersAnyMoreLeavesNoMonths() {
        ShopTesting.agroOrder(backend, "success");
        ListOrderAgroViewModel orders = new ListOrderAgroViewModel(InjectorUtils.INSTANCE.provideAgroRepository());
        orders.reload();
        ShopTesting.until(() -> orders.getMonthItemsData().getValue() != null);
        assertEquals(1, orders.getMonthItemsData().getValue().size());

        backend.state.list("agro.transactions").clear();
        orders.reload();
        ShopTesting.until(() -> orders.getMonthItemsData().getValue().isEmpty());
        assertTrue(orders.getMonthItemsData().getValue().isEmpty());
    }
}
