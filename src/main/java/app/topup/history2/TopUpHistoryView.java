/*
 * Declares the callbacks the presenter drives on the screen: showing, clearing and counting
 * history rows, loading and error states, and navigation.
 */
package app.topup.history2;

import com.dallarel.android.model.TopUpHistory;

import java.util.List;

public interface TopUpHistoryView {

    void showHistory(List<TopUpHistory.Data.History> items, int next_offset);

    void clearHistory();

    void openTopUp();

    void showLoading();

    void showError();

    void openPromo();

    void onLocationUpdated();

    int getItemCount();
}
