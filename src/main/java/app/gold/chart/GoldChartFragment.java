/*
 * Shows a line chart of gold buy or sell price history inside a parent price fragment, with a time
 * range selector under it. onCreateView builds a GoldPriceViewModel from the application's
 * ApiService and binds it to the layout. onViewCreated asks it for prices and wires the selector
 * so each chosen range index goes to loadPriceHistory. History arriving through showChart is
 * turned by toChartData into indexed points for the buy or sell column, chosen by the
 * type_transaction argument, and drawn by drawChart. While started, the fragment listens on the
 * default EventBus for RefreshEvent; the presenter is disposed when the view goes away.
 */
package app.gold.chart;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.data.ApiService;
import app.databinding2.ChartBinding;
import app.event.RefreshEvent;
import app.gold.container.GoldPriceFragment;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.GoldChartData;
import com.dallarel.android.model.response.GoldPriceHistoryResponse;
import com.dallarel.android.view.gold.price.chart.ChartMarkerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoldChartFragment extends Fragment implements GoldChartView {

    /**
     * Set in onAttach, so it is only valid between attach and detach; onCreateView and drawChart
     * rely on it.
     */
    public Context context;
    public ChartBinding binding;
    public GoldPriceViewModel presenter;
    public RangeAdapter adapter;
    /**
     * Copied from the arguments in onCreateView; "buy_price" or "sell_price" picks the price
     * column in toChartData.
     */
    public String chartType;

    /**
     * The fragment must be built here, because onCreateView reads getArguments without a null
     * check.
     */
    public static GoldChartFragment newInstance(String typeTransaction) {
        Bundle args = new Bundle();
        args.putString("type_transaction", typeTransaction);
        GoldChartFragment fragment = new GoldChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs binding and presenter, so it runs only after onCreateView.
     */
    public final void setupRangeSelector() {
        adapter = new RangeAdapter();
        // Four columns put the four ranges of RangeAdapter in a single row.
        binding.chartList.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        binding.chartList.setAdapter(adapter);
        adapter.setOnRangeSelectedListener(selectedIndex -> presenter.loadPriceHistory(selectedIndex));
    }

    /**
     * Clearing first means a null or empty list leaves a blank chart instead of the previous line.
     */
    public final void drawChart(List<GoldChartData> entries, String type) {
        binding.lineChart.clear();
        if (entries == null || entries.size() == 0) {
            return;
        }
        List<Entry> currency = new ArrayList<>();
        for (GoldChartData data : entries) {
            // X is the point's position in the list and Y its price, so the x axis counts samples,
            // not time.
            currency.add(new Entry(data.getValueX(), data.getValueY()));
        }
        LineDataSet priceDataSet = new LineDataSet(currency, "");
        priceDataSet.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        priceDataSet.setHighLightColor(Color.BLACK);
        priceDataSet.setFillColor(ContextCompat.getColor(context, R.color.medium_green_transparent));
        priceDataSet.setDrawFilled(true);
        priceDataSet.setDrawValues(false);
        priceDataSet.setDrawCircles(false);
        priceDataSet.setHighlightEnabled(true);
        String xaxisType;
        // "week" gives per-day labels and any other type gives date labels; the key and entries go
        // to DateAxisFormatter.
        if (type.equals("week")) {
            xaxisType = "x_axis_day";
        } else {
            xaxisType = "x_axis_date";
        }
        DateAxisFormatter dateAxisFormatter = new DateAxisFormatter(entries, xaxisType);
        XAxis xAxis = binding.lineChart.getXAxis();
        // Granularity 1 keeps x labels on whole values, one per sample index.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(dateAxisFormatter);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Date axes are capped at eight evenly forced labels: 30 entries give 8 labels, while 5
        // entries or a week of 7 give 5 or 7.
        if (xaxisType.equals("x_axis_date") && entries.size() >= 8) {
            xAxis.setLabelCount(8, true);
        } else {
            xAxis.setLabelCount(entries.size(), true);
        }
        xAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.cloudy_blue));
        xAxis.setAxisLineColor(ContextCompat.getColor(getActivity(), R.color.pale_grey_three));
        xAxis.setTextSize(10f);
        YAxis rightYAxis = binding.lineChart.getAxisRight();
        // Only the left axis shows prices.
        rightYAxis.setEnabled(false);

        NumberAxisFormatter formatter = new NumberAxisFormatter();
        YAxis leftYAxis = binding.lineChart.getAxisLeft();
        leftYAxis.setGranularityEnabled(true);
        leftYAxis.setValueFormatter(formatter);
        // Y labels are at least 2 units apart, and five evenly spaced labels are forced below.
        leftYAxis.setGranularity(2f);
        leftYAxis.setTextSize(10f);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.enableGridDashedLine(10f, 5f, 0f);
        leftYAxis.setGridColor(ContextCompat.getColor(context, R.color.cloudy_blue));
        leftYAxis.setLabelCount(5, true);
        leftYAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.pale_grey_three));
        leftYAxis.setTextColor(ContextCompat.getColor(context, R.color.cloudy_blue));
        LineData chartLineData = new LineData(priceDataSet);
        binding.lineChart.setData(chartLineData);

        binding.lineChart.setGridBackgroundColor(Color.WHITE);
        binding.lineChart.setTouchEnabled(true);
        // Drag and zoom are off so the chart stays fixed; touch stays on only to highlight a point
        // and show the marker view.
        binding.lineChart.setDragEnabled(false);
        binding.lineChart.setScaleEnabled(false);
        binding.lineChart.setDrawGridBackground(false);
        binding.lineChart.setScaleYEnabled(false);
        binding.lineChart.setNoDataText("");
        binding.lineChart.getDescription().setEnabled(false);
        // The y range is recomputed from the data shown rather than starting at zero.
        binding.lineChart.setAutoScaleMinMaxEnabled(true);
        ChartMarkerView chartMarkerView = new ChartMarkerView(context, R.layout.layout_marker_chart);
        binding.lineChart.setMarker(chartMarkerView);
        binding.lineChart.invalidate();
        Legend legend = binding.lineChart.getLegend();
        legend.setForm(Legend.LegendForm.EMPTY);
    }

    @Override
    public void showMessage(String message) {
        // The parent is cast to GoldPriceFragment; without a parent the message is dropped.
        GoldPriceFragment parentFragment = (GoldPriceFragment) this.getParentFragment();
        if (parentFragment != null) {
            parentFragment.showMessage(message);
        }
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated on every view creation; the old binding is replaced.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gold_chart, container, false);
        MyApplication application = MyApplication.from(context);
        ApiService apiService = application.getComponent();
        Bundle args = getArguments();
        // A missing key falls back to the buy price.
        String type = args.getString("type_transaction", "buy_price");
        chartType = type;
        presenter = new GoldPriceViewModel(context, application, apiService, this);
        presenter.setValue(this);
        binding.setChartViewModel(presenter);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposed before super so presenter work stops while the binding still exists.
        presenter.dispose();
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread because updatePrices ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldPriceInfoEvent(RefreshEvent refreshEvent) {
        presenter.updatePrices();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering in onStop limits refreshes to while the fragment is visible.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prices are requested before the selector is built.
        presenter.updatePrices();
        setupRangeSelector();
    }

    @Override
    public void showChart(List<GoldPriceHistoryResponse.Data> entries, String type) {
        // Entry point for price history, converted first because drawChart takes chart points.
        drawChart(toChartData(entries), type);
    }

    /**
     * For buy_price the third entry becomes (2, its buy price, its creation time); intValue drops
     * any fraction. Any other chartType yields an empty list, which drawChart shows as a blank
     * chart.
     */
    public List<GoldChartData> toChartData(List<GoldPriceHistoryResponse.Data> entries) {
        List<GoldChartData> data = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            if (chartType.equals("buy_price")) {
                data.add(new GoldChartData(i, entries.get(i).getDallarelBuy().intValue(), entries.get(i).getCreatedAt()));
            } else if (chartType.equals("sell_price")) {
                data.add(new GoldChartData(i, entries.get(i).getDallarelSell().intValue(), entries.get(i).getCreatedAt()));
            }
        }
        return data;
    }
}
