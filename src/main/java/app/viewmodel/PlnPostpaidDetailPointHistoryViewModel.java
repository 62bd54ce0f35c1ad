/*
 * Builds display text for one point-history entry, using the context, history and progress dialog
 * fields inherited from ReportShareViewModel. Most getters check the reference, and usually the
 * nested value too, and return an empty string when either is missing, so the layout can bind
 * without null checks. The status string drives both the colour and the PLN success check.
 */
package app.viewmodel;

import android.app.ProgressDialog;
import android.content.Context;

import app.util.DateFormatter;

import com.dallarel.android.R;
import com.dallarel.android.model.PointHistory;

public class PlnPostpaidDetailPointHistoryViewModel extends ReportShareViewModel {

    public PlnPostpaidDetailPointHistoryViewModel(Context context, PointHistory.Data.History history){
        this.context = context;
        this.history = history;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    public String getAdminFeeText(){
        // A missing reference yields "", like the guarded getters below.
        if (history.getReference() == null) {
            return "";
        }
        return history.getReference().getAdm_fee() + " poin";
    }

    public String getPriceText(){
        if (history.getReference() == null) {
            return "";
        }
        return history.getReference().getPrice() + " poin";
    }

    /**
     * Returns the same value as getSkuName; both read the SKU's name.
     */
    public String getProductName() {
        if (history.getReference() != null && history.getReference().getSku() != null){
            return history.getReference().getSku().getName();
        }
        return "";
    }

    /**
     * The customer or phone number the claim was made for; "" when the reference is missing.
     */
    public String getSubtitle() {
        if (history.getReference() != null && history.getReference().getMsisdn() != null) {
            return history.getReference().getMsisdn();
        }
        return "";
    }

    public String getSkuName(){
        if (history.getReference() != null && history.getReference().getSku() != null) {
            return history.getReference().getSku().getName();
        }
        return "";
    }

    public String getStatus(){
        if (history.getReference() != null && history.getReference().getStatus() != null){
            return history.getReference().getStatus();
        }
        return "";
    }

    /**
     * Compares without regard to case: "success" or "SUCCESS" gives green, "pending" gives orange,
     * and anything else, including the empty status, gives red.
     */
    public int getStatusColor(){
        if (getStatus().equalsIgnoreCase("success")){
            return context.getResources().getColor(R.color.dot_green);
        } else if (getStatus().equalsIgnoreCase("pending")){
            return context.getResources().getColor(R.color.dot_orange);
        } else {
            return context.getResources().getColor(R.color.red);
        }
    }


    /**
     * Reformats the creation timestamp from "yyyy-MM-dd HH:mm:ss" into the short "HH:mm dd/MM/yy"
     * form. How unparsable input is handled is left to DateFormatter.
     */
    public String getFormattedDate() {
        return DateFormatter.formatDateString(
                history.getCreated_at(),
                "yyyy-MM-dd HH:mm:ss",
                "HH:mm dd/MM/yy"
        );
    }

    public String getSupplierCode(){
        if (history.getReference() != null && history.getReference().getSup_generated_code() != null) {
            return history.getReference().getSup_generated_code();
        }
        return "";
    }

    public String getTotalText(){
        if (history.getReference() == null) {
            return "";
        }
        return history.getReference().getTotal() + " poin";
    }

    public String getTransactionId() {
        if (history.getReference() != null && history.getReference().getTrx_id() != null){
            return history.getReference().getTrx_id();
        }
        return "";
    }

    /**
     * Every link in the chain is null-checked before the substring test, so a missing reference,
     * SKU or code yields false rather than throwing. Any code containing "PLN" matches.
     */
    public boolean isPlnSku(){
        return history.getReference() != null
                && history.getReference().getSku() != null
                && history.getReference().getSku().getCode() != null
                && history.getReference().getSku().getCode().contains("PLN");
    }

    /**
     * Unlike getStatusColor, this comparison is case-sensitive, so "SUCCESS" is coloured green but
     * does not count as a successful PLN entry.
     */
    public boolean isPlnSuccessful() {
        return getStatus().equals("success") && isPlnSku();
    }

}
