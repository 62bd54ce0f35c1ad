/*
 * Wraps one history entry for a month-header row's data binding and exposes only the entry's name
 * as the header text.
 */
package app.topup.history2;

import androidx.databinding.BaseObservable;

import com.dallarel.android.model.TopUpHistory;

public class TopUpHistoryHeaderViewModel extends BaseObservable {

    public TopUpHistory.Data.History history;

    public TopUpHistoryHeaderViewModel(TopUpHistory.Data.History history) {
        this.history = history;
    }

    public String getHistoryName() {
        return history.getName();
    }
}
