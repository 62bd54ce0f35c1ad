package app.agent.map;

import static com.dallarel.android.BalanceTestSupport.row;
import static com.dallarel.android.BalanceTestSupport.texts;
import static com.dallarel.android.BalanceTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.model.response.NearCashAgentResponse;
import com.dallarel.android.view.withdraw.WithdrawActivity;
import com.dallarel.android.view.withdraw.reguler.location.detail.AgentLocationDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Nearby agents, the customer's location tab. The map is Play services' and does not render here
 * (no Play services on the Robolectric device), so its markers are left out: the agents the map
 * would ask for around its centre are loaded from the stand-in into the tab's agent list, and a
 * picked agent opens its location detail.
 */
@RunWith(RobolectricTestRunner.class)
public class NearCashAgentMapFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        BalanceTestSupport.signIn(backend);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theAgentsAroundThePositionAreListedAndOpenTheirLocation() {
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        NearCashAgentMapFragment tab = BalanceTestSupport.fragment(activity, NearCashAgentMapFragment.class);
        tab.presenter.setValue(new NearCashAgentView() {
            @Override
            public void showAgents(List<NearCashAgentResponse.Data.Agent> agents) {
                tab.agentAdapter.setAgents(agents);
            }

            @Override
            public void hideAgentSheet() {
                tab.hideAgentSheet();
            }

            @Override
            public void retryLocation() {
            }
        });
        Location here = new Location("gps");
        here.setLatitude(-6.2001);
        here.setLongitude(106.8167);
        tab.lastLocation = here;
        tab.presenter.loadAgents(here.getLatitude(), here.getLongitude(), 3000);
        until(() -> tab.agentAdapter.agents.size() == 2);
        assertEquals(View.GONE, tab.presenter.getEmptyVisibility().get());
        assertEquals(View.GONE, tab.presenter.getProgressVisibility().get());

        RecyclerView list = tab.binding.recyclerView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(list), texts(list).contains("Agen Sentosa|") && texts(list).contains("Agen Makmur|"));
        row(list, "Agen Sentosa").performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgentLocationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Agen Sentosa", ((NearCashAgentResponse.Data.Agent) detail.getSerializableExtra("agent")).getFullname());

        tab.presenter.loadAgents(here.getLatitude(), here.getLongitude(), 500);
        until(() -> tab.agentAdapter.agents.size() == 1);
        assertEquals("Agen Sentosa", tab.agentAdapter.agents.get(0).getFullname());
        tab.presenter.loadAgents(-7.8, 110.4, 5000);
        until(() -> tab.presenter.getEmptyVisibility().get() == View.VISIBLE);
    }
}
