package com.dallarel.android.view.telsarix.cart;

import static com.dallarel.android.view.ecommerce.ShopTesting.click;
import static com.dallarel.android.view.ecommerce.ShopTesting.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.agro.dao.TelsaRixDao;

import backend.Backend;

import com.dallarel.android.R;
import com.dallarel.android.model.db.TempOrderDB;
import com.dallarel.android.model.TransactionAgroCheckoutRequest;
import com.dallarel.android.model.telsarix.TelsaRixModel;
import com.dallarel.android.view.ecommerce.ShopTesting;
import com.dallarel.android.view.general.PinActivity;
import com.dallarel.android.view.telsarix.list.ListTelsaRixActivity;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The agro cart (the list's cart button): the locally kept products, the chosen ones checked out with the PIN. */
@RunWith(RobolectricTestRunner.class)
public class CartTelsaRixActivityTest {

    private Backend backend;
    private ActivityController<CartTelsaRixActivity> screen;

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

    @Test
    public void theChosenProductsAreCheckedOutWithThePin() {
        TelsaRixModel product = new ObjectMapper().convertValue(backend.state.list("agro.products").get(0), TelsaRixModel.class);
        product.setQty(2);
        TempOrderDB.getDatabase(ApplicationProvider.getApplicationContext()).telsaRixDao().insert(product);
        screen = Robolectric.buildActivity(CartTelsaRixActivity.class).setup();
        CartTelsaRixActivity cart = screen.get();
        View root = cart.getWindow().getDecorView();
        assertTrue(shows(root, "Pupuk Urea 5 kg"));
        assertTrue(shows(root, "150.000"));
        click(root, "Lanjut");
        Intent pin = shadowOf(cart).getNextStartedActivity();
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals("agro_product", pin.getStringExtra("typePinFunction"));
        TransactionAgroCheckoutRequest request = (TransactionAgroCheckoutRequest) pin.getSerializableExtra("data_agro_request");
        assertEquals(Arrays.asList("p1"), request.getItemId());
        assertEquals(Arrays.asList("2"), request.getQty());
    }

    @Test
    public void uncheckingOneProductKeepsTheOthersChosen() {
        TelsaRixDao dao = TempOrderDB.getDatabase(ApplicationProvider.getApplicationContext()).telsaRixDao();
        for (int i = 0; i < 2; i++) {
            TelsaRixModel product = new ObjectMapper().convertValue(backend.state.list("agro.products").get(i), TelsaRixModel.class);
            product.setQty(2);
            dao.insert(product);
        }
        screen = Robolectric.buildActivity(CartTelsaRixActivity.class).setup();
        View root = screen.get().getWindow().getDecorView();
        assertTrue(shows(root, "210.000"));
        RecyclerView rows = root.findViewById(R.id.cart_rv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.product_name_tv)).getText().toString().equals("Pupuk NPK 1 kg")) {
                row.findViewById(R.id.selector_product_cb).performClick();
            }
        }
        assertTrue(shows(root, "150.000"));
        assertTrue(dao.findById("p1").isChecked());
        assertFalse(dao.findById("p2").isChecked());
    }

    @Test
    public void anEmptyCartSaysSoAndLeadsBackToTheProducts() {
        screen = Robolectric.buildActivity(CartTelsaRixActivity.class).setup();
        CartTelsaRixActivity cart = screen.get();
        View root = cart.getWindow().getDecorView();
        assertTrue(shows(root, "Keranjang belanja Anda masih kosong"));
        click(root, "Belanja Sekarang");
        assertEquals(ListTelsaRixActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }
}
