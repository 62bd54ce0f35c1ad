/*
 * Callbacks the chart screen implements: showing an error, a message, or a price history of a
 * given type.
 */
package app.gold.chart;

import com.dallarel.android.model.response.GoldPriceHistoryResponse;

import java.util.List;

public interface GoldChartView {
    void showError(String error);
    void showChart(List<GoldPriceHistoryResponse.Data> data, String type);
    void showMessage(String message);
}
