package com.dallarel.android.view.order;

import static com.dallarel.android.view.ecommerce.ShopTesting.click;
import static com.dallarel.android.view.ecommerce.ShopTesting.find;
import static com.dallarel.android.view.ecommerce.ShopTesting.shows;
import static com.dallarel.android.view.ecommerce.ShopTesting.started;
import static com.dallarel.android.view.ecommerce.ShopTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import app.order.ecommerce.EcommerceOrderFragment;

import backend.Backend;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.PpobTransactionHistory;
import com.dallarel.android.view.ecommerce.ShopTesting;
import com.dallarel.android.view.ecommerce.detail.DefaultDetailTransactionActivity;
import com.dallarel.android.view.main.MainActivity;
import com.dallarel.android.view.ppob.detail.DetailTransactionActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's orders tab: its digital, agro, drone and shop tabs; the digital and shop ones list by month. */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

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
    public void theDigitalTabListsThePurchasesByMonthAndOpensOne() {
        Map<String, Object> purchase = new LinkedHashMap<>();
        purchase.put("owner", "081234567890");
        purchase.put("id", "1");
        purchase.put("trx_id", "PP1");
        purchase.put("type", "pulsa");
        purchase.put("msisdn", "081234567890");
        purchase.put("total", "10500");
        purchase.put("status", "success");
        purchase.put("created_at", "2026-12-10 09:00:00");
        purchase.put("sku", Map.of("name", "Pulsa 10.000", "type", "pulsa"));
        backend.state.list("ppob_transactions").add(purchase);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_order);
        View root = main.getWindow().getDecorView();
        assertTrue(shows(root, "Pulsa 10.000"));
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("Digital", "Agro", "Desember 2026")));

        click(root, "Pulsa 10.000");
        Intent detail = started(main, DetailTransactionActivity.class);
        assertEquals("PP1", ((PpobTransactionHistory.Data.History) detail.getSerializableExtra("data")).getTrx_id());
    }

    @Test
    public void theDigitalTabWithoutPurchasesShowsItsEmptyStateWithoutLoading() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_order);
        View root = main.getWindow().getDecorView();
        assertTrue(shows(root, "Tidak ada transaksi digital"));
        ViewGroup emptyState = (ViewGroup) find(root, "Tidak ada transaksi digital").getParent();
        assertEquals(View.GONE, emptyState.getChildAt(0).getVisibility());
    }

    @Test
    public void theShopTabsSearchActionLoadsTheOrders() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_order);
        View root = main.getWindow().getDecorView();
        assertTrue(shows(root, "Belanja"));
        click(root, "Belanja");
        EcommerceOrderFragment found = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (child instanceof EcommerceOrderFragment) found = (EcommerceOrderFragment) child;
            }
        }
        EcommerceOrderFragment shop = found;
        ShopTesting.until(() -> shop.viewModel.loadingVisibility.get() == View.GONE);

        shop.binding.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShopTesting.until(() -> shop.viewModel.loadingVisibility.get() == View.GONE);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, shop.binding.progressBar.getVisibility());
    }

    @Test
    public void theShopTabListsACheckedOutOrderAndOpensIt() {
        backend.state.list("shop_cart:081234567890").add(Map.of("cart_id", "c1-101", "product_id", "101", "quantity", 2));
        MyApplication.requireInstance().getComponent().createCheckout("Bearer t-user", "wallet", "Test User", "Jl. Merdeka 1",
                "Jawa Barat", "Bandung", "Coblong", "40132", "081234567890", "",
                "[{\"id\":\"toko-tani\",\"note\":\"\",\"shipment_option\":{\"provider\":\"JNE REG\",\"price\":18000},\"carts\":[\"c1-101\"]}]",
                "", "123456").blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_order);
        View root = main.getWindow().getDecorView();
        assertTrue(shows(root, "Belanja") && texts(root).containsAll(java.util.Arrays.asList("Digital", "Agro", "Drone")));

        click(root, "Belanja");
        assertTrue(shows(root, "Toko Tani"));
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("Desember 2026", "Rp108.000")));
        click(root, "Toko Tani");
        Intent opened = started(main, DefaultDetailTransactionActivity.class);
        DefaultDetailTransactionActivity detail = Robolectric.buildActivity(DefaultDetailTransactionActivity.class, opened).setup().get();
        assertTrue(shows(detail.getWindow().getDecorView(), "Pupuk Organik 5 kg"));
    }
}
