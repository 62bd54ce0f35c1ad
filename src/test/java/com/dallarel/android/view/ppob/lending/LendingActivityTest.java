package com.dallarel.android.view.ppob.lending;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dallarel.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static com.dallarel.android.view.ppob.PpobTestSupport.*;
import static org.junit.Assert.assertEquals;

/** Education loans from the main screen's "Pulsa & Tagihan": the offers listed, one opens its site in a browser. */
@RunWith(RobolectricTestRunner.class)
public class LendingActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = signedIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theOffersAreListedAndOneOpensItsSite() {
        LendingActivity activity = Robolectric.buildActivity(LendingActivity.class, fromBillsMenu("Pinjaman Pendidikan")).setup().get();
        RecyclerView offers = activity.findViewById(R.id.listView);
        clickRow(offers, "Dana Didik");
        Intent site = next(activity);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(activity.viewModel.getLendingModels().get(0).getUrl(), site.getDataString());
    }
}
