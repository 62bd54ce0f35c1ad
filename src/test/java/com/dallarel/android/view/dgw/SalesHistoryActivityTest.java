package com.dallarel.android.view.dgw;

import static com.dallarel.android.view.dgw.SalesScreens.click;
import static com.dallarel.android.view.dgw.SalesScreens.logIn;
import static com.dallarel.android.view.dgw.SalesScreens.pickDate;
import static com.dallarel.android.view.dgw.SalesScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The sales history, from the DGW screen: a date range, the sales made in it, a sale's detail. */
@RunWith(RobolectricTestRunner.class)
public class SalesHistoryActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = logIn();
        MyApplication.requireInstance().getComponent().purchaseItem("Bearer t-user", "c1", "N-07",
                "[{\"id\":\"i1\",\"item_code\":\"PRD-01\",\"price\":\"70000\",\"quantity\":\"2\"}]").blockingFirst();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Intent search(int fromDay, int toDay) {
        ProductDGWActivity home = Robolectric.buildActivity(ProductDGWActivity.class).setup().get();
        home.findViewById(R.id.salesHistoryButton).performClick();
        SalesHistoryActivity dates = Robolectric.buildActivity(SalesHistoryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The date fields carry the tags the view model tells them apart by: 1 the start, 2 the end.
        View form = dates.getWindow().getDecorView();
        pickDate(form.findViewWithTag("1"), 2026, 12, fromDay);
        pickDate(form.findViewWithTag("2"), 2026, 12, toDay);
        click(dates, dates.getString(R.string.sales_search));
        return shadowOf(dates).getNextStartedActivity();
    }

    @Test
    public void theSalesOfTheRangeOpenOneSalesDetail() {
        Intent intent = search(1, 31);
        assertEquals("2026-12-01", intent.getStringExtra("startDate"));
        assertEquals("2026-12-31", intent.getStringExtra("endDate"));
        ListSalesHistoryActivity list = Robolectric.buildActivity(ListSalesHistoryActivity.class, intent).setup().get();
        waitForText(list, "TRX1");
        click(list, "TRX1");
        SalesHistoryDetailActivity detail = Robolectric.buildActivity(SalesHistoryDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitForText(detail, "2 pcs");
    }

    @Test
    public void aRangeIsNeededAndOneWithoutSalesShowsNone() {
        ProductDGWActivity home = Robolectric.buildActivity(ProductDGWActivity.class).setup().get();
        home.findViewById(R.id.salesHistoryButton).performClick();
        SalesHistoryActivity dates = Robolectric.buildActivity(SalesHistoryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        click(dates, dates.getString(R.string.sales_search));
        assertEquals("Silahkan pilih tanggal awal dan akhir.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dates).getNextStartedActivity());

        ListSalesHistoryActivity list = Robolectric.buildActivity(ListSalesHistoryActivity.class, search(1, 10)).setup().get();
        String empty = list.getString(R.string.empty_result);
        waitForText(list, empty);
    }
}
