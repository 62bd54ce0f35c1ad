package app.withdraw.history;

import static com.dallarel.android.BalanceTestSupport.texts;
import static com.dallarel.android.BalanceTestSupport.until;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.data.ApiService;
import backend.Backend;
import backend.State;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.MyApplication;
import com.dallarel.android.view.withdraw.WithdrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The agent's history tab: each cash withdrawal the agent paid out, with its customer and amount. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawHistoryFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsTheAgentsWithdrawals() {
        State.Account customer = BalanceTestSupport.signIn(backend);
        ApiService api = MyApplication.requireInstance().getComponent();
        String code = api.getUserTokenId(customer.token, customer.pin).blockingFirst().getData().getToken();
        State.Account agent = BalanceTestSupport.signIn(BalanceTestSupport.agent(backend), 1);
        String id = api.sendWithdrawRequest(agent.token, null, "75000", code, agent.pin).blockingFirst().getData().getId();
        api.sendWithdrawalConfirmation(customer.token, "success", id).blockingFirst();

        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        WithdrawHistoryFragment tab = BalanceTestSupport.fragment(activity, WithdrawHistoryFragment.class);
        View list = tab.binding.recyclerView;
        until(() -> tab.binding.recyclerView.getAdapter().getItemCount() > 0 && list.getVisibility() == View.VISIBLE);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(list), texts(list).contains("Test User"));
        assertTrue(texts(list), texts(list).contains("75.000"));
    }
}
