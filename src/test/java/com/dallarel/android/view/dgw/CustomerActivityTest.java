package com.dallarel.android.view.dgw;

import static com.dallarel.android.view.dgw.SalesScreens.click;
import static com.dallarel.android.view.dgw.SalesScreens.logIn;
import static com.dallarel.android.view.dgw.SalesScreens.texts;
import static com.dallarel.android.view.dgw.SalesScreens.waitFor;
import static com.dallarel.android.view.dgw.SalesScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;

import com.dallarel.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** The agent's customers, from the DGW screen's customer button: the list, a customer's detail, adding and editing. */
@RunWith(RobolectricTestRunner.class)
public class CustomerActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = logIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private CustomerActivity openList() {
        ProductDGWActivity home = Robolectric.buildActivity(ProductDGWActivity.class).setup().get();
        home.findViewById(R.id.customerButton).performClick();
        CustomerActivity list = Robolectric.buildActivity(CustomerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitForText(list, "Budi Santoso");
        return list;
    }

    private AddEditCustomerActivity openForm(Intent intent) {
        AddEditCustomerActivity form = Robolectric.buildActivity(AddEditCustomerActivity.class, intent).setup().get();
        waitFor(() -> form.binding.categorySpinner.getAdapter() != null);
        return form;
    }

    @Test
    public void aCustomerOfTheListIsShownAndEdited() {
        CustomerActivity list = openList();
        click(list, "Budi Santoso");
        CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(texts(detail).contains("081200000001"));

        click(detail, detail.getString(R.string.edit_customer));
        AddEditCustomerActivity form = openForm(shadowOf(detail).getNextStartedActivity());
        form.binding.priceInput.setText("Budi Setiawan");
        form.binding.saveButton.performClick();
        waitFor(form::isFinishing);

        assertEquals("Budi Setiawan", backend.state.list("sales_customers").get(0).get("fullname"));
        assertTrue(texts(detail).contains("Budi Setiawan"));
    }

    @Test
    public void theAddEntryFilesANewCustomerUnderTheChosenArea() {
        CustomerActivity list = openList();
        RoboMenu menu = new RoboMenu(list);
        list.onCreateOptionsMenu(menu);
        MenuItem add = menu.findItem(R.id.action_add_customer);
        assertEquals("Tambah Pelanggan", add.getTitle().toString());
        list.onOptionsItemSelected(add);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertNull(intent.getSerializableExtra("user"));

        AddEditCustomerActivity form = openForm(intent);
        form.binding.nameInput.setText("siti");
        form.binding.priceInput.setText("Siti Aminah");
        form.binding.quantityInput.setText("081200000002");
        form.binding.categorySpinner.setSelection(1);
        waitFor(() -> form.presenter.areaId.get() == 1);
        form.binding.saveButton.performClick();
        waitFor(form::isFinishing);

        List<Map<String, Object>> customers = backend.state.list("sales_customers");
        Map<String, Object> added = customers.get(customers.size() - 1);
        assertEquals("Siti Aminah", added.get("fullname"));
        assertEquals("081200000002", added.get("phone_number"));
        assertEquals("Area Timur", ((Map<?, ?>) added.get("code_area")).get("name"));
    }

    @Test
    public void theFormRefusesAnEmptyUsernameAndShowsTheServersRefusal() {
        AddEditCustomerActivity form = openForm(new Intent());
        form.binding.priceInput.setText("Siti Aminah");
        form.binding.saveButton.performClick();
        assertEquals("Username wajib diisi", ShadowToast.getTextOfLatestToast());

        form.binding.nameInput.setText("budi");
        form.binding.saveButton.performClick();
        waitFor(() -> "Username sudah dipakai".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.state.list("sales_customers").size());
    }

    @Test
    public void theListIsReloadedFromItsFirstPageOnReturn() {
        List<Map<String, Object>> customers = backend.state.list("sales_customers");
        for (int i = 0; i < 10; i++) {
            customers.add(new HashMap<>(Map.of("id", "p" + i, "username", "p" + i, "fullname", "Pelanggan " + i,
                    "email", "", "phone_number", "08130000000" + i)));
        }
        ActivityController<CustomerActivity> list = Robolectric.buildActivity(CustomerActivity.class).setup();
        waitForText(list.get(), "Budi Santoso");
        customers.get(0).put("fullname", "Budi Setiawan");
        list.pause().resume();
        waitForText(list.get(), "Budi Setiawan");
    }

    @Test
    public void aFailedListRequestIsShown() {
        backend.stop();
        CustomerActivity list = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        String timeout = list.getString(R.string.error_connect_timeout);
        waitForText(list, timeout);
    }
}
