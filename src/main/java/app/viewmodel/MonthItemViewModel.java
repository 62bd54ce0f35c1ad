/*
 * Bindable wrapper around one MonthItem that exposes its header name. Replacing the item through
 * setMonthItem calls notifyChange, so every bound view refreshes.
 */
package app.viewmodel;

import androidx.databinding.BaseObservable;

import com.dallarel.android.model.MonthItem;

public class MonthItemViewModel extends BaseObservable {

    public MonthItem monthItem;

    public MonthItemViewModel(MonthItem monthItem){
        this.monthItem = monthItem;
    }

    public void setMonthItem(MonthItem monthItem){
        this.monthItem = monthItem;
        notifyChange();
    }

    public String getMonthHeader(){
        return monthItem.getMonthHeaderName();
    }
}
