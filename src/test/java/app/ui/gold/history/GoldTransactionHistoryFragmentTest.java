package app.ui.gold.history;

import static com.dallarel.android.BalanceTestSupport.texts;
import static com.dallarel.android.BalanceTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ApiService;
import backend.Backend;
import backend.State;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.MyApplication;
import com.dallarel.android.model.response.GoldTransactionHistoryResponse;
import com.dallarel.android.view.gold.MainGoldInvestmentActivity;
import com.dallarel.android.view.ppob.detail.DetailTransactionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gold history tab: the account's buy orders from the stand-in, grouped under their months; an order opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class GoldTransactionHistoryFragmentTest {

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
    public void theBuyOrdersAreGroupedByMonth() {
        State.Account user = BalanceTestSupport.signIn(backend);
        ApiService api = MyApplication.requireInstance().getComponent();
        api.inquiryGold(user.token, "buy", "0.1", "gram", "100000").blockingFirst();
        api.inquiryGold(user.token, "buy", "0.2", "gram", "200000").blockingFirst();
        backend.state.list("gold_order").get(1).put("created_at", "2026-10-05T10:00:00.000+0700");

        MainGoldInvestmentActivity activity = Robolectric.buildActivity(MainGoldInvestmentActivity.class,
                new Intent().putExtra("type_command", "open_gold")).setup().get();
        GoldHistoryFragment buys = null;
        for (Fragment tab : BalanceTestSupport.fragment(activity, GoldTransactionHistoryFragment.class).getChildFragmentManager().getFragments()) {
            if (tab instanceof GoldHistoryFragment && "buy".equals(((GoldHistoryFragment) tab).historyType)) buys = (GoldHistoryFragment) tab;
        }
        GoldHistoryFragment list = buys;
        until(() -> list.adapter.getItemCount() == 2 && list.binding.itemList.getVisibility() == View.VISIBLE);
        View rows = list.binding.itemList;
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        String shown = texts(rows);
        assertTrue(shown, shown.contains("Oktober 2026") || shown.contains("October 2026"));
        assertEquals(2, list.adapter.getItemCount());

        RecyclerView december = firstList(((ViewGroup) rows).getChildAt(0));
        december.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailTransactionActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("gold", detail.getStringExtra("type_detail_order"));
        assertEquals("GLD2", ((GoldTransactionHistoryResponse.Data) detail.getSerializableExtra("data")).getTrxId());
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
