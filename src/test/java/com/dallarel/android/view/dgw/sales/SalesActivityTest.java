package com.dallarel.android.view.dgw.sales;

import static com.dallarel.android.view.dgw.SalesScreens.click;
import static com.dallarel.android.view.dgw.SalesScreens.logIn;
import static com.dallarel.android.view.dgw.SalesScreens.texts;
import static com.dallarel.android.view.dgw.SalesScreens.waitFor;
import static com.dallarel.android.view.dgw.SalesScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.db.TempOrder;
import com.dallarel.android.model.db.TempOrderRepo;
import com.dallarel.android.view.dgw.ChooseCustomerActivity;
import com.dallarel.android.view.dgw.ChooseItemActivity;
import com.dallarel.android.view.dgw.ProductDGWActivity;
import com.dallarel.android.view.dgw.SalesConfirmationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.adapter.CustomerAdapter;
import app.sales.temporder.TempOrderAdapter;
import backend.Backend;

/**
 * Selling, from the DGW screen's sales button: items picked from the item list into the orders kept
 * in the local database, the customer chosen, the sale confirmed to the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesActivityTest {

    private Backend backend;
    private TempOrderRepo repo;

    @Before
    public void setUp() throws Exception {
        backend = logIn();
        repo = MyApplication.requireInstance().getTempOrderRepo();
        repo.db.dao().clear();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ActivityController<SalesActivity> openSales() {
        ProductDGWActivity home = Robolectric.buildActivity(ProductDGWActivity.class).setup().get();
        home.findViewById(R.id.salesButton).performClick();
        return Robolectric.buildActivity(SalesActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    /** The add-item action opens the item list; the item picked there comes back as an order line. */
    private void addItem(SalesActivity sales, String name, String price, String quantity) {
        sales.onOptionsItemSelected(new RoboMenuItem(R.id.action_add_order));
        ShadowActivity.IntentForResult request = shadowOf(sales).getNextStartedActivityForResult();
        ChooseItemActivity items = Robolectric.buildActivity(ChooseItemActivity.class, request.intent).setup().get();
        waitForText(items, name);
        click(items, name);
        shadowOf(sales).receiveResult(request.intent, shadowOf(items).getResultCode(), shadowOf(items).getResultIntent());
        waitFor(() -> sales.binding.itemList.findViewHolderForAdapterPosition(sales.adapter.getItemCount() - 1) != null);
        TempOrderAdapter.TempOrderViewHolder row = (TempOrderAdapter.TempOrderViewHolder)
                sales.binding.itemList.findViewHolderForAdapterPosition(sales.adapter.getItemCount() - 1);
        row.binding.firstInput.setText(price);
        row.binding.secondInput.setText(quantity);
    }

    @Test
    public void aSaleOfThePickedItemsIsConfirmedForTheChosenCustomer() {
        // 13 customers: two pages of the stand-in's 10.
        for (int i = 2; i <= 13; i++) {
            backend.state.list("sales_customers").add(Map.of("id", "c" + i, "username", "u" + i, "fullname", "Pelanggan " + i,
                    "phone_number", "08120000" + (1000 + i)));
        }
        ActivityController<SalesActivity> controller = openSales();
        SalesActivity sales = controller.get();
        addItem(sales, "Pupuk Organik 5kg", "70000", "2");
        sales.binding.searchInput.setText("N-01");
        sales.binding.submitButton.performClick();

        ShadowActivity.IntentForResult pick = shadowOf(sales).getNextStartedActivityForResult();
        assertEquals(ChooseCustomerActivity.class.getName(), pick.intent.getComponent().getClassName());
        ChooseCustomerActivity customers = Robolectric.buildActivity(ChooseCustomerActivity.class, pick.intent).setup().get();
        // Scrolled to the end, the second page is added; the last page answers next_offset 0: no page follows.
        RecyclerView list = customers.binding.recyclerView;
        waitForText(customers, "Budi Santoso");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(12);
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled && !customers.presenter.loading);
        List<String> shown = new ArrayList<>();
        for (Login.User user : ((CustomerAdapter) list.getAdapter()).users) shown.add(user.getFullname());
        assertEquals(13, new HashSet<>(shown).size());
        assertEquals(13, shown.size());
        list.scrollToPosition(0);
        waitForText(customers, "Budi Santoso");
        click(customers, "Budi Santoso");
        shadowOf(sales).receiveResult(pick.intent, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());

        ShadowActivity.IntentForResult confirm = shadowOf(sales).getNextStartedActivityForResult();
        SalesConfirmationActivity confirmation = Robolectric.buildActivity(SalesConfirmationActivity.class,
                confirm.intent).setup().get();
        waitForText(confirmation, "Pupuk Organik 5kg");
        assertTrue(texts(confirmation).containsAll(List.of("Budi Santoso", "N-01")));
        click(confirmation, confirmation.getString(R.string.sales_confirm));
        waitFor(confirmation::isFinishing);

        Map<String, Object> sale = backend.state.list("sales_history").get(0);
        assertEquals("140000", sale.get("total"));
        assertEquals("N-01", sale.get("note"));
        assertEquals("c1", sale.get("user_id"));
        shadowOf(sales).receiveResult(confirm.intent, shadowOf(confirmation).getResultCode(), null);
        assertTrue(sales.isFinishing());
        controller.pause().stop().destroy();
        waitFor(() -> repo.getTempOrders().isEmpty());
    }

    @Test
    public void aCustomerChosenAfterTheSaleWasRecreatedOpensTheConfirmation() {
        ActivityController<SalesActivity> controller = openSales();
        addItem(controller.get(), "Benih Padi 1kg", "45000", "3");
        controller.get().binding.submitButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(controller.get()).getNextStartedActivityForResult();
        Login.User customer = new Login.User();
        customer.setFullname("Budi Santoso");

        SalesActivity sales = controller.recreate().get();
        sales.onActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().putExtra("customer", customer));
        Intent confirm = shadowOf(sales).getNextStartedActivityForResult().intent;
        assertEquals(SalesConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("Budi Santoso", ((Login.User) confirm.getSerializableExtra("customer")).getFullname());
        assertEquals(1, ((List<?>) confirm.getSerializableExtra("data")).size());
    }

    @Test
    public void theOrdersAreKeptUntilTheSaleIsLeft() {
        ActivityController<SalesActivity> first = openSales();
        addItem(first.get(), "Benih Padi 1kg", "45000", "3");
        first.pause().stop().destroy();
        waitFor(() -> repo.getTempOrders().size() == 1);

        SalesActivity again = openSales().get();
        waitForText(again, "Benih Padi 1kg");
        assertEquals("3", again.getOrders().get(0).getQuantity());

        again.onBackPressed();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getContentView().getText().toString().startsWith("Apakah Anda yakin akan keluar?"));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(again.isFinishing());
        waitFor(() -> repo.getTempOrders().isEmpty());
    }

    /** Each pause stores the orders again; a second one keeps them too. */
    @Test
    public void theOrdersAreKeptAfterASecondPause() throws InterruptedException {
        ActivityController<SalesActivity> controller = openSales();
        addItem(controller.get(), "Benih Padi 1kg", "45000", "3");
        controller.pause();
        waitFor(() -> repo.getTempOrders().size() == 1);
        controller.resume().pause();
        CountDownLatch written = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(written::countDown);
        assertTrue(written.await(5, TimeUnit.SECONDS));
        assertEquals(1, repo.getTempOrders().size());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void theConfirmationListFollowsAShorterListOfOrders() {
        ArrayList<TempOrder> orders = new ArrayList<>();
        for (String name : List.of("Benih Padi 1kg", "Pupuk Organik 5kg")) {
            TempOrder order = new TempOrder();
            order.setDisplay_name(name);
            order.setPrice("45000");
            order.setQuantity("1");
            orders.add(order);
        }
        SalesConfirmationActivity confirmation = Robolectric.buildActivity(SalesConfirmationActivity.class,
                new Intent().putExtra("data", orders)).setup().get();
        waitForText(confirmation, "Pupuk Organik 5kg");

        confirmation.presenter.updateOrders(orders.subList(0, 1));
        waitFor(() -> !texts(confirmation).contains("Pupuk Organik 5kg"));
        assertTrue(texts(confirmation).contains("Benih Padi 1kg"));
    }

    @Test
    public void aSaleWithoutItemsIsNotSubmitted() {
        SalesActivity sales = openSales().get();
        assertTrue(texts(sales).contains(sales.getString(R.string.empty_new_order)));
        sales.binding.submitButton.performClick();
        assertEquals("Silahkan masukkan barang.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(sales).getNextStartedActivity());
    }
}
