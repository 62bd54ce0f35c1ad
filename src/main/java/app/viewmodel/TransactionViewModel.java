/*
 * Deprecated formatter for one PPOB transaction. It reads the history and context fields inherited
 * from PpobReportViewModel. Money values get an "Rp " prefix and the "#,###,###" pattern, the
 * status colour depends on the status text, promo fields depend on whether a promo code exists,
 * and created_at is reformatted from "yyyy-MM-dd HH:mm:ss" to "HH:mm dd/MM/yy".
 */
package app.viewmodel;

import android.view.View;

import app.util.AppUtils;

import app.util.DateFormatter;

import com.dallarel.android.R;
import com.dallarel.android.model.PpobTransactionHistory;

@Deprecated
public class TransactionViewModel extends PpobReportViewModel {

    public String getFormattedTotal() {
        // The total is passed to formatNumber without the null or ".00" handling used for nominal
        // prices.
        return "Rp " + AppUtils.formatNumber(history.getTotal(), "#,###,###");
    }

    public String getTrxId() {
        return history.getTrx_id();
    }

    @Override
    public String getStatusText() {
        // Returns the raw status, which may be null, unlike the colour logic below.
        return history.getStatus();
    }

    @Override
    public int getStatusColor() {
        // Matching ignores case, so "SUCCESS" is green and "Pending" is orange. A null status or
        // any other value is red.
        String status = history.getStatus();
        if(status == null) {
            return context.getResources().getColor(R.color.red);
        } else if(status.equalsIgnoreCase("success")) {
            return context.getResources().getColor(R.color.dot_green);
        } else if(status.equalsIgnoreCase("pending")) {
            return context.getResources().getColor(R.color.dot_orange);
        } else {
            return context.getResources().getColor(R.color.red);
        }
    }

    public String getAdminFee() {
        return "Rp " + AppUtils.formatNumber(history.getAdm_fee(), "#,###,###");
    }

    public String getPrice() {
        return "Rp " + AppUtils.formatNumber(history.getPrice(), "#,###,###");
    }

    public String getPromoCode() {
        return history.getPromo_code() != null ? history.getPromo_code() : "";
    }

    public String getMsisdn() {
        return history.getMsisdn();
    }

    public String getCustomerName() {
        PpobTransactionHistory.Data.History.InfoData data = history.getInfoData();
        // Empty when the info data or its customer name is missing.
        return data != null && data.getCustomer_name() != null ? data.getCustomer_name() : "";
    }

    public String getDiscountText() {
        // Uses the same non-null test as getPromoVisibility, so an empty promo code still shows a
        // discount line.
        if(history.getPromo_code() != null) {
            return "- Rp " + AppUtils.formatNumber(history.getDiscount(), "#,###,###");
        } else {
            return "-";
        }
    }

    public String getPaymentPeriod() {
        PpobTransactionHistory.Data.History.InfoData data = history.getInfoData();
        return data != null && data.getPayment_period() != null ? data.getPayment_period() : "";
    }

    public String getSkuName() {
        // Empty when there is no SKU. Otherwise it returns the SKU's name as it is.
        return history.getSku() == null ? "" : history.getSku().getName();
    }

    public int getPromoVisibility() {
        return history.getPromo_code() != null ? View.VISIBLE : View.GONE;
    }

    public String getCreatedAtText() {
        // The source and target patterns must match the server format. How a string that does not
        // match is handled depends on DateFormatter.formatDateString.
        return DateFormatter.formatDateString(history.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "HH:mm dd/MM/yy");
    }
}
