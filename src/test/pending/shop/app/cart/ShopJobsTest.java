package app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.cart.detail.ProductListViewModel;
import app.cart.view.ProductView;
import app.data.ApiFactory;
import app.viewmodel.CartItemViewModel;
import backend.Backend;
import common.util.prefs.PrefsHelper;

import com.dallarel.android.model.Product;
import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.model.response.UpdateQtyCartResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The shop's jobs through their view models against the backend stand-in: search, cart quantity. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    private Backend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.state.accounts.get(0).token = "t";
        context = ApplicationProvider.getApplicationContext();
        PrefsHelper.putString(context, "Token", "Bearer t");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void searchShowsTheMatchingProducts() throws Exception {
        List<Product> shown = new ArrayList<>();
        ProductListViewModel model = new ProductListViewModel(context, ApiFactory.createApi(context),
                com.dallarel.android.MyApplication.from(context));
        model.setValue(new ProductView() {
            @Override public void showProducts(List<Product> products) { shown.addAll(products); }
            @Override public void showEmptyProducts() { }
            @Override public void showProductError(String message) { }
        });
        model.loadSearchProducts("benih");
        await(() -> !shown.isEmpty());
        assertEquals(1, shown.size());
        assertEquals("Benih Padi Unggul", shown.get(0).getName());
    }

    @Test
    public void aNewQuantityIsSavedOnTheServer() throws Exception {
        Map<String, Object> line = new HashMap<>();
        line.put("cart_id", "c1");
        line.put("product_id", "101");
        line.put("quantity", 1);
        backend.state.list("shop_cart:081234567890").add(line);
        CartResponse.Product product = new com.fasterxml.jackson.databind.ObjectMapper().convertValue(
                Map.of("cart_id", "c1", "product_id", "101", "price", 45000), CartResponse.Product.class);
        List<UpdateQtyCartResponse.Data> updated = new ArrayList<>();
        CartItemViewModel model = new CartItemViewModel(context, new CartItemViewModel.CartItemListener() {
            @Override public void onItemChecked(CartResponse.Product p, boolean checked, CartResponse.Shop shop) { }
            @Override public void onQuantityUpdated(UpdateQtyCartResponse.Data data) { updated.add(data); }
        });
        model.bind(product, new CartResponse.Shop());
        model.quantity.set(3);
        model.syncQuantity(context);
        await(() -> !updated.isEmpty());
        assertNotNull(updated.get(0));
        assertEquals(3, (int) updated.get(0).getQuantity());
        assertEquals(3, line.get("quantity"));
    }
}
