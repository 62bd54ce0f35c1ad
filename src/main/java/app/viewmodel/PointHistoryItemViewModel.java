/*
 * Turns one point-history entry into display values for a list row, reading almost everything from
 * the entry's reference record. getStatus and getGeneratedCode return an empty string when the
 * reference or field is null. Most other getters dereference the reference directly, so they need
 * it to be present. getStatusColor and isSuccessPln both build on getStatus, and isSuccessPln also
 * requires isPln.
 */
package app.viewmodel;

import android.app.ProgressDialog;
import android.content.Context;

import app.util.DateFormatter;

import app.util.AppUtils;

import com.dallarel.android.R;
import com.dallarel.android.model.PointHistory;

public class PointHistoryItemViewModel extends ReportShareViewModel {

    public PointHistoryItemViewModel(Context context, PointHistory.Data.History history) {
        this.context = context;
        this.history = history;
        // The dialog is prepared once, with a loading message, and made non-cancellable so a back
        // press cannot close it while work is running.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    public String getPhoneNumber() {
        return history.getReference().getMsisdn();
    }

    public String getPhoneLabel() {
        // Only "pln" is matched case-insensitively. This requires a non-null reference and type,
        // unlike `getStatus`.
        if (getType().toLowerCase().contains("pln") ||
                getType().contains("bpjs") ||
                getType().contains("pdam")) {
            return "No Pel";
        } else {
            return "No HP";
        }
    }

    public String getTotalPrice() {
        // The price is grouped with the "#,###,###" pattern by AppUtils.formatNumber and prefixed
        // with "Rp ".
        return "Rp " + AppUtils.formatNumber(history.getReference().getPrice(), "#,###,###");
    }

    public String getProductName() {
        return history.getReference().getSku().getName();
    }

    public String getStatus() {
        if (history.getReference() != null && history.getReference().getStatus() != null)
            return history.getReference().getStatus();
        else
            return "";
    }

    public int getStatusColor() {
        // Comparison ignores case, so "SUCCESS" is green; an empty status from a missing reference
        // falls through to red.
        if (getStatus().equalsIgnoreCase("success"))
            return context.getResources().getColor(R.color.dot_green);
        else if (getStatus().equalsIgnoreCase("pending"))
            return context.getResources().getColor(R.color.dot_orange);
        else
            return context.getResources().getColor(R.color.red);
    }

    public String getCreatedDate() {
        // Reparses the server timestamp from "yyyy-MM-dd HH:mm:ss" into the shorter "HH:mm
        // dd/MM/yy" form.
        return DateFormatter.formatDateString(history.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "HH:mm dd/MM/yy");
    }

    public String getGeneratedCode() {
        if (history.getReference() != null && history.getReference().getSup_generated_code() != null) {
            return history.getReference().getSup_generated_code();
        } else {
            return "";
        }
    }

    public String getTrxId() {
        return history.getReference().getTrx_id();
    }

    public String getType() {
        return history.getReference().getType();
    }

    public boolean isPln() {
        // Each link of the chain is null-checked, so a missing reference, SKU or code yields false
        // instead of throwing; the "PLN" match is a case-sensitive substring test.
        return history.getReference() != null
                && history.getReference().getSku() != null
                && history.getReference().getSku().getCode() != null
                && history.getReference().getSku().getCode().contains("PLN");
    }

    public boolean isSuccessPln() {
        // Here the status must equal "success" exactly, unlike the case-insensitive test in
        // getStatusColor.
        return getStatus().equals("success") && isPln();
    }
}
