package com.dallarel.android.view.ecommerce;

import static com.dallarel.android.view.ecommerce.ShopTesting.click;
import static com.dallarel.android.view.ecommerce.ShopTesting.shows;
import static com.dallarel.android.view.ecommerce.ShopTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import backend.Backend;

import com.dallarel.android.model.Category;

import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** All categories (the shop home's "see more"): each listed once, a tap opens its products. */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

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
    public void categoriesAreListedOnceAndOpenTheirProducts() {
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        View root = categories.getWindow().getDecorView();
        assertTrue(shows(root, "Pertanian"));
        assertEquals(1, Collections.frequency(texts(root), "Pertanian"));

        click(root, "Pertanian");
        Intent products = shadowOf(categories).getNextStartedActivity();
        assertEquals(ProductsActivity.class.getName(), products.getComponent().getClassName());
        assertEquals("pertanian", ((Category) products.getSerializableExtra("product_category")).getSlug());
    }

    @Test
    public void aCategoryRowScrolledIntoViewShowsAndOpensItsOwnCategory() {
        for (int i = 3; i <= 25; i++) {
            backend.state.list("shop_categories").add(Map.of("id", "" + i, "name", "Kategori " + i, "slug", "kategori-" + i, "image", ""));
        }
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        View root = categories.getWindow().getDecorView();
        assertTrue(shows(root, "Pertanian"));

        // Swiped down page after page, the rows that leave at the top come back for the ones entering below.
        for (int i = 0; i < 100 && !texts(root).contains("Kategori 25"); i++) {
            categories.binding.recyclerView.scrollBy(0, 100);
            ShopTesting.until(() -> categories.presenter.loadingVisibility.get() != View.VISIBLE);
        }
        assertTrue(shows(root, "Kategori 25"));
        click(root, "Kategori 25");
        assertEquals("kategori-25", ((Category) shadowOf(categories).getNextStartedActivity().getSerializableExtra("product_category")).getSlug());
    }
}
