package com.dallarel.android.view.telsarix.detail;

import static com.dallarel.android.view.ecommerce.ShopTesting.click;
import static com.dallarel.android.view.ecommerce.ShopTesting.shows;
import static com.dallarel.android.view.ecommerce.ShopTesting.started;
import static com.dallarel.android.view.ecommerce.ShopTesting.texts;
import static com.dallarel.android.view.ecommerce.ShopTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import app.agro.dao.TelsaRixDao;
import app.telsarix.adapter.ProductImageSliderFragment;
import backend.Backend;

import com.dallarel.android.R;
import com.dallarel.android.model.TelsaRixRequest;
import com.dallarel.android.model.db.TempOrderDB;
import com.dallarel.android.model.telsarix.TelsaRixModel;
import com.dallarel.android.view.ecommerce.ShopTesting;
import com.dallarel.android.view.telsarix.list.ListTelsaRixActivity;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * An agro product's detail, opened from the list: its image slider, the quantity sheet that puts
 * it into the local cart (never below one).
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTelsaRixActivityTest {

    private Backend backend;
    private ActivityController<DetailTelsaRixActivity> screen;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        ShopTesting.login(backend);
    }

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        backend.stop();
    }

    private DetailTelsaRixActivity open(int product) {
        TelsaRixModel model = new ObjectMapper().convertValue(backend.state.list("agro.products").get(product), TelsaRixModel.class);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DetailTelsaRixActivity.class)
                .putExtra("agro_product_data", model).putExtra("type_agro_cart", "agro_order_create");
        screen = Robolectric.buildActivity(DetailTelsaRixActivity.class, intent).setup();
        return screen.get();
    }

    @Test
    public void theChosenQuantityGoesIntoTheLocalCart() {
        DetailTelsaRixActivity detail = open(0);
        View root = detail.getWindow().getDecorView();
        assertTrue(shows(root, "Pupuk Urea 5 kg untuk petani"));
        assertTrue(texts(root).contains("Rp75.000"));
        assertTrue(detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ProductImageSliderFragment));

        click(root, "Beli");
        View sheet = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("AddToCartAgro")).requireView();
        sheet.findViewById(R.id.minus_btn).performClick();
        assertTrue(texts(sheet).contains("1"));
        sheet.findViewById(R.id.plus_btn).performClick();
        sheet.findViewById(R.id.add_to_cart_btn).performClick();

        TelsaRixDao cart = TempOrderDB.getDatabase(ApplicationProvider.getApplicationContext()).telsaRixDao();
        until(detail::isFinishing);
        assertEquals("p1", cart.getAll().get(0).getId());
        assertEquals(2, cart.getAll().get(0).getQty());
    }

    @Test
    public void aDoubleTapOnAddPutsTheProductIntoTheOrderOnce() {
        TelsaRixModel model = new ObjectMapper().convertValue(backend.state.list("agro.products").get(0), TelsaRixModel.class);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DetailTelsaRixActivity.class)
                .putExtra("agro_product_data", model).putExtra("type_agro_cart", "agro_order_update")
                .putExtra("agro_product_data_update_order", new TelsaRixRequest());
        screen = Robolectric.buildActivity(DetailTelsaRixActivity.class, intent).setup();
        DetailTelsaRixActivity detail = screen.get();
        click(detail.getWindow().getDecorView(), "Beli");
        View add = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("AddToCartAgro")).requireView()
                .findViewById(R.id.add_to_cart_btn);
        add.performClick();
        add.performClick();
        until(detail::isFinishing);
        TelsaRixRequest order = (TelsaRixRequest) started(detail, ListTelsaRixActivity.class).getSerializableExtra("agro_product_data_update_order");
        assertEquals(1, order.getListProduct().size());
        assertEquals(1, order.getListProduct().get(0).getQty());
    }
}
