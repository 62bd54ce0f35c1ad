package com.dallarel.android.view.ppob.lending;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallarel.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dallarel.android.view.ppob.PpobTestSupport.*;
import static org.junit.Assert.assertEquals;

/** Education loans (no screen opens it any more): an offer opens its site in a browser. */
@RunWith(RobolectricTestRunner.class)
public class LendingActivityTest {

    @Test
    public void anOfferOpensItsSite() {
        LendingActivity activity = Robolectric.buildActivity(LendingActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), LendingActivity.class)).setup().get();
        RecyclerView offers = activity.findViewById(R.id.listView);
        clickRow(offers, "Dana Didik");
        Intent site = next(activity);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(activity.viewModel.getLendingModels().get(0).getUrl(), site.getDataString());
    }
}
