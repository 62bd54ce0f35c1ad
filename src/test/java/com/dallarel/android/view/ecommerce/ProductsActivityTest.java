package com.dallarel.android.view.ecommerce;

import static com.dallarel.android.view.ecommerce.ShopTesting.click;
import static com.dallarel.android.view.ecommerce.ShopTesting.shows;
import static com.dallarel.android.view.ecommerce.ShopTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;

import com.dallarel.android.model.Category;
import com.dallarel.android.model.Product;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The product grid: a category's products or a keyword's, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class ProductsActivityTest {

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

    private ProductsActivity open(Intent intent) {
        intent.setClass(ApplicationProvider.getApplicationContext(), ProductsActivity.class);
        return Robolectric.buildActivity(ProductsActivity.class, intent).setup().get();
    }

    @Test
    public void aCategoryShowsItsProductsAndOpensOne() {
        Category category = new ObjectMapper().convertValue(backend.state.list("shop_categories").get(0), Category.class);
        ProductsActivity products = open(new Intent().putExtra("search_result_type", 0).putExtra("product_category", category));
        View root = products.getWindow().getDecorView();
        assertTrue(shows(root, "Benih Padi Unggul"));
        assertTrue(texts(root).contains("Pupuk Organik 5 kg"));
        assertFalse(texts(root).contains("Senter LED"));

        click(root, "Benih Padi Unggul");
        Intent detail = shadowOf(products).getNextStartedActivity();
        assertEquals(DetailProductActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", ((Product) detail.getSerializableExtra("product")).getId());
    }

    @Test
    public void aKeywordShowsOnlyTheProductsNamedSo() {
        ProductsActivity products = open(new Intent().putExtra("search_result_type", 1).putExtra("keyword", "senter"));
        View root = products.getWindow().getDecorView();
        assertTrue(shows(root, "Senter LED"));
        assertFalse(texts(root).contains("Benih Padi Unggul"));
    }
}
