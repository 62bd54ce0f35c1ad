/*
 * Exposes a month item's header name to a data-bound header; monthItem must be set before the
 * getter is bound.
 */
package app.viewmodel;

import androidx.databinding.BaseObservable;

import com.dallarel.android.model.MonthItem;

public class MonthHeaderViewModel extends BaseObservable {

    public MonthItem monthItem;

    public String getMonthHeader() {
        return this.monthItem.getMonthHeaderName();
    }

}
