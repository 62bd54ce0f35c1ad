package com.dallarel.android.view.withdraw.reguler.location.detail;

import static com.dallarel.android.BalanceTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;

import app.databinding2.ActivityAgentLocationDetailBinding;
import backend.Backend;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.MyApplication;
import com.dallarel.android.model.response.NearCashAgentResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A nearby agent's location: its name, address and phone, and a call to it. The route is drawn on
 * Play services' map once it is ready, which it never is here (no Play services on the device).
 */
@RunWith(RobolectricTestRunner.class)
public class AgentLocationDetailActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        BalanceTestSupport.signIn(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsTheAgentAndCallsIt() {
        NearCashAgentResponse.Data.Agent agent = MyApplication.requireInstance().getComponent()
                .getNearCashAgents(backend.state.byPhone("081234567890").token, "1", "-6.2", "106.8166", null, null)
                .blockingFirst().getData().getAgents().get(0);
        AgentLocationDetailActivity activity = Robolectric.buildActivity(AgentLocationDetailActivity.class, new Intent()
                .putExtra("agent", agent)
                .putExtra("origin", new LatLng(-6.2001, 106.8167))
                .putExtra("destination", new LatLng(-6.2, 106.8166))).setup().get();
        String shown = texts(activity.binding.getRoot());
        assertTrue(shown, shown.contains("Agen Sentosa") && shown.contains("Jl. Merdeka 1"));

        ((ActivityAgentLocationDetailBinding) activity.binding).leftIcon.performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:081211112222", call.getDataString());
    }
}
