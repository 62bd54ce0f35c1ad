package com.dallarel.android.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import app.agro.dao.TelsaRixDao;
import com.dallarel.android.model.telsarix.TelsaRixModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local database behind TempOrderRepo: order lines by item code, the agro cart's checked rows. */
@RunWith(RobolectricTestRunner.class)
public class TempOrderDBTest {

    @Test
    public void keepsOrderLinesByItemCodeAndDropsOnlyCheckedCartRows() {
        TempOrderRepo repo = new TempOrderRepo(ApplicationProvider.getApplicationContext());
        TempOrder order = new TempOrder();
        order.setItem_code("SKU-1");
        order.setQuantity("2");
        repo.db.dao().insert(order);
        assertEquals("2", repo.getTempOrder("SKU-1").getQuantity());
        assertNull(repo.getTempOrder("SKU-2"));

        TelsaRixDao cart = repo.db.telsaRixDao();
        for (String id : new String[]{"a", "b"}) {
            TelsaRixModel item = new TelsaRixModel();
            item.setId(id);
            item.setChecked(id.equals("a"));
            cart.insert(item);
        }
        assertEquals(1, cart.deleteChecked());
        assertEquals("b", cart.getAll().get(0).getId());
    }
}
