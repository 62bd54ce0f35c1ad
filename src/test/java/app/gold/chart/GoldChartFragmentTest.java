package app.gold.chart;

import static com.dallarel.android.BalanceTestSupport.row;
import static com.dallarel.android.BalanceTestSupport.until;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.gold.container.GoldPriceFragment;
import backend.Backend;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.view.gold.MainGoldInvestmentActivity;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The price tab's chart: the buy price history of the range picked (a week first), drawn by the chart replacement. */
@RunWith(RobolectricTestRunner.class)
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
        GoldPriceFragment prices = BalanceTestSupport.fragment(activity, GoldPriceFragment.class);
        GoldChartFragment buy = null;
        for (Fragment child : prices.getChildFragmentManager().getFragments()) {
            if (child instanceof GoldChartFragment && "buy_price".equals(((GoldChartFragment) child).chartType)) buy = (GoldChartFragment) child;
        }
        LineChart chart = buy.binding.lineChart;
        RecyclerView ranges = buy.binding.chartList;
        layout(ranges);
        until(() -> chart.getData() != null && chart.getData().getDataSets().get(0).getEntries().size() == 7);
        assertEquals(1000000f, chart.getData().getDataSets().get(0).getEntries().get(6).getY(), 0f);

        layout(ranges);
        row(ranges, "3 bulan").performClick();
        layout(ranges);
        until(() -> chart.getData().getDataSets().get(0).getEntries().size() == 90);
    }

    /** Lays the range list out, as a frame would (binding its rows, the picked one asking for its prices). */
    private static void layout(RecyclerView ranges) {
        ranges.measure(1080, 1920);
        ranges.layout(0, 0, 1080, 1920);
    }
}
