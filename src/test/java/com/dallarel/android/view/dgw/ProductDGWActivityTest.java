package com.dallarel.android.view.dgw;

import static com.dallarel.android.view.dgw.SalesScreens.logIn;
import static com.dallarel.android.view.dgw.SalesScreens.waitFor;
import static com.dallarel.android.view.dgw.SalesScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.dallarel.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The DGW product screen: the agent's bonus and achievement, and its detail per product. */
@RunWith(RobolectricTestRunner.class)
public class ProductDGWActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = logIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theBonusOpensTheAchievementPerProduct() {
        ProductDGWActivity home = Robolectric.buildActivity(ProductDGWActivity.class).setup().get();
        View bonus = home.findViewById(R.id.layoutBonus);
        waitFor(() -> bonus.getVisibility() == View.VISIBLE);
        assertEquals("62.5%", ((TextView) home.findViewById(R.id.prosentaseText)).getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.bonusPoinText)).getText().toString().contains("125"));

        bonus.performClick();
        DetailAchievementActivity detail = Robolectric.buildActivity(DetailAchievementActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitForText(detail, "Pupuk Organik 5kg (Target 10)");
    }

    @Test
    public void theBonusStaysHiddenWhenTheRequestFails() {
        backend.state.byPhone("081234567890").token = "another";
        ProductDGWActivity home = Robolectric.buildActivity(ProductDGWActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(View.GONE, home.findViewById(R.id.layoutBonus).getVisibility());
    }
}
