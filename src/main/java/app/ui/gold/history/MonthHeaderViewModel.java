/*
 * Wraps a MonthItem for data binding so a header row can show its month name. A null item makes
 * getMonthHeaderName throw a NullPointerException.
 */
package app.ui.gold.history;

import androidx.databinding.BaseObservable;

import com.dallarel.android.model.MonthItem;

public final class MonthHeaderViewModel extends BaseObservable {
    public MonthItem monthItem;

    public MonthHeaderViewModel(MonthItem monthItem) {
        this.monthItem = monthItem;
    }

    public final String getMonthHeaderName() {
        MonthItem item = this.monthItem;
        if (item == null) {
            throw null;
        }
        return item.getMonthHeaderName();
    }
}
