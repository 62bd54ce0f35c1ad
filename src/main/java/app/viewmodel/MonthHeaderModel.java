/*
 * Gives data binding the month header name from a MonthItem; monthItem must be set before
 * getMonthHeaderName is read.
 */
package app.viewmodel;

import androidx.databinding.BaseObservable;

import com.dallarel.android.model.MonthItem;

public class MonthHeaderModel extends BaseObservable {
    public MonthItem monthItem;

    public String getMonthHeaderName() {
        return monthItem.getMonthHeaderName();
    }
}
