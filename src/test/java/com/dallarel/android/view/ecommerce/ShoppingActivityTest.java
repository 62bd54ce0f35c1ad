package com.dallarel.android.view.ecommerce;

import static com.dallarel.android.view.ecommerce.ShopTesting.click;
import static com.dallarel.android.view.ecommerce.ShopTesting.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.dallarel.android.model.Category;
import com.dallarel.android.model.Product;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/** The shop's home, opened from the empty cart: categories and popular products, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingActivityTest {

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
    public void theHomeListsCategoriesAndProductsAndOpensThem() {
        ShoppingActivity shop = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        View root = shop.getWindow().getDecorView();
        assertTrue(shows(root, "Senter LED"));
        assertTrue(shows(root, "Elektronik"));

        click(root, "Senter LED");
        Intent detail = shadowOf(shop).getNextStartedActivity();
        assertEquals(DetailProductActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("201", ((Product) detail.getSerializableExtra("product")).getId());

        click(root, "Elektronik");
        Intent products = shadowOf(shop).getNextStartedActivity();
        assertEquals(ProductsActivity.class.getName(), products.getComponent().getClassName());
        assertEquals(0, products.getIntExtra("search_result_type", 1));
        assertEquals("elektronik", ((Category) products.getSerializableExtra("product_category")).getSlug());

        click(root, "Cari produk");
        assertEquals(SearchableActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCategoryRowScrolledIntoViewShowsAndOpensItsOwnCategory() {
        for (int i = 3; i <= 12; i++) {
            backend.state.list("shop_categories").add(Map.of("id", "" + i, "name", "Kategori " + i, "slug", "kategori-" + i, "image", ""));
        }
        ShoppingActivity shop = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        View root = shop.getWindow().getDecorView();
        assertTrue(shows(root, "Pertanian"));

        // Swiped along, the rows that leave on the left come back for the ones entering on the right.
        RecyclerView categories = shop.binding.recyclerView;
        for (int i = 0; i < 20; i++) {
            categories.scrollBy(100, 0);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(shows(root, "Kategori 12"));
        click(root, "Kategori 12");
        assertEquals("kategori-12", ((Category) shadowOf(shop).getNextStartedActivity().getSerializableExtra("product_category")).getSlug());
    }
}
