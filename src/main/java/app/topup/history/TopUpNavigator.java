/*
 * Navigation callbacks for top-up history: going back, opening an item's detail, and showing an
 * error.
 */
package app.topup.history;

import com.dallarel.android.model.TopUpHistory;

public interface TopUpNavigator {

    void onBackPressed();

    void showHistoryDetail(TopUpHistory.Data.History topUpHistory);

    void showError(int code, String text);
}
