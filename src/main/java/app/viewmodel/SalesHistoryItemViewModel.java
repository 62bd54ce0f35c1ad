/*
 * Backs one row of the sales history list. It formats the note, total, status colour and time of a
 * history entry, and opens the detail screen with that entry when the row is tapped. All getters
 * read history directly, and setHistory's notifyChange() makes the row re-read them.
 */
package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.BaseObservable;

import app.util.DateFormatter;

import com.dallarel.android.R;
import com.dallarel.android.model.SalesHistory;
import com.dallarel.android.view.dgw.SalesHistoryDetailActivity;

import app.util.AppUtils;

public class SalesHistoryItemViewModel extends BaseObservable {

    public SalesHistory.Data.History history;
    public Context context;

    public SalesHistoryItemViewModel(Context context, SalesHistory.Data.History history) {
        this.context = context;
        this.history = history;
    }

    public void setHistory(SalesHistory.Data.History history) {
        this.history = history;
        notifyChange();
    }

    public String getTrxId() {
        return history.getTrx_id();
    }

    public String getNoteText() {
        String note = history.getNote();
        // A null, empty or literal "null" note shows as "No Nota: -".
        if (note == null || note.isEmpty() || "null".equals(note)) {
            note = "-";
        }

        return "No Nota: " + note;
    }

    public String getTotalText() {
        String total = AppUtils.formatNumber(history.getTotal(), "#,###,###");
        return "Rp " + total;
    }

    public int getStatusColor() {
        // Same colour rule as the detail screen: "success" is green, "pending" is orange, and any
        // other status is red, ignoring case.
        if (history.getStatus().equalsIgnoreCase("success")) {
            return context.getResources().getColor(R.color.dot_green);
        } else if (history.getStatus().equalsIgnoreCase("pending")) {
            return context.getResources().getColor(R.color.dot_orange);
        } else {
            return context.getResources().getColor(R.color.red);
        }
    }

    public String getStatus() {
        return history.getStatus();
    }

    public void onItemClick(View view) {
        Intent intent = new Intent(context, SalesHistoryDetailActivity.class);
        // The entry goes under the key "data", so its type must be Parcelable or Serializable.
        intent.putExtra("data", history);
        context.startActivity(intent);
    }

    public String getDateText() {
        // Shorter than the detail screen's pattern: hour and minute without seconds.
        return DateFormatter.formatDateString(history.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "HH:mm d/MM/yy");
    }
}
