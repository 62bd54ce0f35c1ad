package app.gold.chart;

import static com.dallarel.android.BalanceTestSupport.row;
import static com.dallarel.android.BalanceTestSupport.until;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.gold.container.GoldPriceFragment;
import backend.Backend;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.R;
import com.dallarel.android.view.gold.MainGoldInvestmentActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.roughike.bottombar.BottomBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The price tab's chart: the buy price history of the range picked (a week first), drawn by the chart replacement. */
@RunWith(RobolectricTestRunner.class)
// A phone's screen: the range row under the chart gets its height and the screen's own frames bind it
// once (on the default screen it got none, and laying it out by hand bound the week again, its late
// answer drawing over the picked range's).
@Config(qualifiers = "w411dp-h891dp")
public class GoldChartFragmentTest {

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
    public void drawsThePriceHistoryOfThePickedRange() {
        MainGoldInvestmentActivity activity = Robolectric.buildActivity(MainGoldInvestmentActivity.class).setup().get();
        // The price page, as its bottom bar tab opens it.
        ((BottomBar) activity.findViewById(R.id.bottomBar)).selectTabAtPosition(1);
        GoldPriceFragment prices = BalanceTestSupport.fragment(activity, GoldPriceFragment.class);
        GoldChartFragment buy = null;
        for (Fragment child : prices.getChildFragmentManager().getFragments()) {
            if (child instanceof GoldChartFragment && "buy_price".equals(((GoldChartFragment) child).chartType)) buy = (GoldChartFragment) child;
        }
        LineChart chart = buy.binding.lineChart;
        RecyclerView ranges = buy.binding.chartList;
        until(() -> chart.getData() != null && chart.getData().getDataSets().get(0).getEntries().size() == 7);
        assertEquals(1000000f, chart.getData().getDataSets().get(0).getEntries().get(6).getY(), 0f);

        until(() -> row(ranges, "3 bulan") != null);
        row(ranges, "3 bulan").performClick();
        until(() -> chart.getData().getDataSets().get(0).getEntries().size() == 90);
    }
}
