package com.dallarel.android.view.point;

import static com.dallarel.android.view.dgw.SalesScreens.click;
import static com.dallarel.android.view.dgw.SalesScreens.logIn;
import static com.dallarel.android.view.dgw.SalesScreens.texts;
import static com.dallarel.android.view.dgw.SalesScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.dallarel.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;

/** The points screen as the home opens it: the point history tab, a claim's detail, the claim tab. */
@RunWith(RobolectricTestRunner.class)
public class PoinkuActivityTest {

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
    public void thePointHistoryOpensAClaimsDetail() {
        PoinkuActivity points = Robolectric.buildActivity(PoinkuActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), PoinkuActivity.class)).setup().get();
        waitForText(points, "Pulsa 5.000");
        assertTrue(texts(points).contains("Bonus penjualan"));

        click(points, "Bonus penjualan");
        assertNull(shadowOf(points).getNextStartedActivity());
        click(points, "Pulsa 5.000");
        DetailPointHistoryActivity detail = Robolectric.buildActivity(DetailPointHistoryActivity.class,
                shadowOf(points).getNextStartedActivity()).setup().get();
        assertTrue(texts(detail).containsAll(List.of("CLM001", "081200000001")));
    }

    @Test
    public void theClaimCommandOpensTheClaimTab() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PoinkuActivity.class)
                .putExtra("type_command", "open_claim");
        PoinkuActivity points = Robolectric.buildActivity(PoinkuActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPager) points.findViewById(R.id.viewPager)).getCurrentItem());
        waitForText(points, "Voucher Belanja");
    }
}
