/*
 * Formats one point-history entry for a detail screen, reading history and context from the
 * report-share base class. Each reference-based getter walks history.getReference(), and its sku
 * where needed, with null checks. A missing piece falls back to an empty string or the red status
 * colour, and amounts get a " poin" suffix.
 */
package app.viewmodel;

import app.util.DateFormatter;

import com.dallarel.android.R;
import com.dallarel.android.model.PointHistory;

public class PulsaDetailPointHistoryViewModel extends ReportShareViewModel {

    /**
     * Like the getters below, these three return "" when the reference is missing.
     */
    public String getTotalText() {
        // A total of 250 reads "250 poin".
        return history.getReference() != null ? history.getReference().getTotal() + " poin" : "";
    }

    public String getPointPriceText() {
        return history.getReference() != null ? history.getReference().getPrice() + " poin" : "";
    }

    public String getAdmFeeText() {
        return history.getReference() != null ? history.getReference().getAdm_fee() + " poin" : "";
    }

    /**
     * Green for "success" and orange for "pending", ignoring case, so "PENDING" is orange. A
     * missing reference, sku or status, or any other value, gives red.
     */
    public int getStatusColor() {
        PointHistory.Data.Reference reference = history.getReference();
        if (reference == null) {
            return context.getResources().getColor(R.color.red);
        }

        PointHistory.Data.Sku sku = reference.getSku();
        if (sku == null) {
            return context.getResources().getColor(R.color.red);
        }

        String status = sku.getStatus();
        if (status == null) {
            return context.getResources().getColor(R.color.red);
        }

        if (status.equalsIgnoreCase("success")) {
            return context.getResources().getColor(R.color.dot_green);
        } else if (status.equalsIgnoreCase("pending")) {
            return context.getResources().getColor(R.color.dot_orange);
        } else {
            return context.getResources().getColor(R.color.red);
        }
    }

    public String getTrxId() {
        if (history.getReference() != null && history.getReference().getTrx_id() != null) {
            return history.getReference().getTrx_id();
        }

        return "";
    }

    /**
     * Reads the reference's own status, not the sku status that getStatusColor uses.
     */
    public String getReferenceStatus() {
        if (history.getReference() != null && history.getReference().getStatus() != null) {
            return history.getReference().getStatus();
        }

        return "";
    }

    /**
     * Returns the sku name, the same value as getSkuName.
     */
    public String getSkuLabel() {
        if (history.getReference() != null && history.getReference().getSku() != null) {
            return history.getReference().getSku().getName();
        }

        return "";
    }

    public String getSkuName() {
        if (history.getReference() != null && history.getReference().getSku() != null) {
            return history.getReference().getSku().getName();
        }

        return "";
    }

    public String getDateText() {
        // Reformats the creation time from the full timestamp pattern to hour and minute plus a
        // short date; handling of unparsable input is left to DateFormatter.
        return DateFormatter.formatDateString(history.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "HH:mm dd/MM/yy");
    }
}
