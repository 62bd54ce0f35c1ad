/*
 * Screen actions the map fragment implements: show agents, hide the agent card, restart the
 * location flow.
 */
package app.agent.map;

import com.dallarel.android.model.response.NearCashAgentResponse;

import java.util.List;

public interface  NearCashAgentView {

    void showAgents(List<NearCashAgentResponse.Data.Agent> agents);

    void hideAgentSheet();

    void retryLocation();
}
