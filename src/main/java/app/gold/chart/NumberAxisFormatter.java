package app.gold.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Y-axis labels of the price chart: whole rupiah with dots between thousands, 1250000 as
 * "1.250.000".
 */
public class NumberAxisFormatter implements IAxisValueFormatter {
    private final DecimalFormat format = new DecimalFormat("#,###,###", new DecimalFormatSymbols(new Locale("in", "ID")));

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format.format(value);
    }
}
