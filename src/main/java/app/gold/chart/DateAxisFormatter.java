package app.gold.chart;

import com.dallarel.android.model.GoldChartData;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * X-axis labels of the price chart. The value is a point's index in entries (toChartData numbers
 * them 0, 1, 2…); its date shows as a day name for "x_axis_day" ("Sen") and as day and month
 * otherwise ("05 Mar"). A value outside the entries has no label.
 */
public class DateAxisFormatter implements IAxisValueFormatter {
    private final List<GoldChartData> entries;
    private final SimpleDateFormat format;

    public DateAxisFormatter(List<GoldChartData> entries, String xaxisType) {
        this.entries = entries;
        this.format = new SimpleDateFormat("x_axis_day".equals(xaxisType) ? "EEE" : "dd MMM", new Locale("in", "ID"));
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (index < 0 || index >= entries.size() || entries.get(index).getDate() == null) {
            return "";
        }
        return format.format(entries.get(index).getDate());
    }
}
