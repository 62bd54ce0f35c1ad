/*
 * Turns one sales history entry into display values for a detail screen: buyer name, note,
 * transaction id, status with its colour, timestamp and total. Every getter reads history
 * directly, so it must be non-null, and setHistory's notifyChange() refreshes them all.
 */
package app.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;

import app.util.DateFormatter;

import com.dallarel.android.R;
import com.dallarel.android.model.SalesHistory;

import app.util.AppUtils;

public class SalesHistoryDetailViewModel extends BaseObservable {
    public SalesHistory.Data.History history;
    public Context context;

    public SalesHistoryDetailViewModel(Context context, SalesHistory.Data.History history) {
        this.context = context;
        this.history = history;
    }

    public void setHistory(SalesHistory.Data.History history) {
        this.history = history;
        notifyChange();
    }

    /**
     * Needs history.getUser() to return a non-null user.
     */
    public String getUserFullname() { return history.getUser().getFullname(); }

    public String getNote() {
        return history.getNote();
    }

    public String getTrxId() {
        return history.getTrx_id();
    }

    public String getStatus() {
        return history.getStatus();
    }

    public int getStatusColor() {
        // Green for "success" and orange for "pending", ignoring case; any other status gives red.
        if (history.getStatus().equalsIgnoreCase("success")) {
            return context.getResources().getColor(R.color.dot_green);
        } else if (history.getStatus().equalsIgnoreCase("pending")) {
            return context.getResources().getColor(R.color.dot_orange);
        } else {
            return context.getResources().getColor(R.color.red);
        }
    }

    public String getDateText() {
        // The output pattern includes seconds, unlike the list row's pattern.
        return DateFormatter.formatDateString(history.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "HH:mm:ss d/MM/yy");
    }

    public String getTotalText() {
        String total = AppUtils.formatNumber(history.getTotal(), "#,###,###");
        // The formatted number gets an "Rp " prefix.
        return "Rp " + total;
    }

}
