package app.viewmodel;

import android.view.View;

import app.util.DateFormatter;

import app.util.AppUtils;

import com.dallarel.android.R;
import com.dallarel.android.model.PpobTransactionHistory;

/**
 * Extends PpobReportViewModel with text and colors for one PPOB transaction row, read from the
 * inherited history record and context. Money fields turn null into "0" before formatting and get
 * an "Rp " prefix. The promo code decides whether the discount row and its texts show.
 */
@Deprecated
public class PpobHistoryItemViewModel extends PpobReportViewModel {

    public String getTrxId() {
        return history.getTrx_id();
    }

    @Override
    public String getStatusText() {
        return history.getStatus();
    }

    @Override
    public int getStatusColor() {
        // Green for "success" and orange for "pending", both matched ignoring case; null or any
        // other status is red.
        String status = history.getStatus();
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

    public String getMsisdn() {
        return history.getMsisdn();
    }

    public String getCustomerName() {
        // A null info object or a null name both give "", so bindings never receive null.
        PpobTransactionHistory.Data.History.InfoData infoData = history.getInfoData();
        if (infoData != null) {
            return infoData.getCustomer_name() != null ? infoData.getCustomer_name() : "";
        }
        return "";
    }

    public String getPriceText() {
        String price = history.getPrice() == null ? "0" : history.getPrice();
        price = AppUtils.formatNumber(price, "#,###,###");
        return "Rp " + price;
    }

    public String getTotalText() {
        String total = history.getTotal() == null ? "0" : history.getTotal();
        total = AppUtils.formatNumber(total, "#,###,###");
        return "Rp " + total;
    }

    public String getPromoCode() {
        return history.getPromo_code() != null ? history.getPromo_code() : "";
    }

    public String getDiscountText() {
        // Only with a promo code is the discount formatted, as "- Rp " followed by the number;
        // without one the text is a single dash.
        if (history.getPromo_code() != null) return "- Rp " + AppUtils.formatNumber(history.getDiscount(), "#,###,###");
        return "-";
    }

    /**
     * Uses the same promo-code test as getPromoCode and getDiscountText, so the row hides exactly
     * when those give their empty values.
     */
    public int getPromoVisibility() {
        return history.getPromo_code() != null ? View.VISIBLE : View.GONE;
    }

    public String getCustomerNameFallback() {
        PpobTransactionHistory.Data.History.InfoData infoData = history.getInfoData();
        if (infoData != null) {
            return infoData.getCustomer_name() != null ? infoData.getCustomer_name() : "";
        }
        return "";
    }

    public String getFormattedDate() {
        // Reparses created_at from "yyyy-MM-dd HH:mm:ss" into "HH:mm dd/MM/yy", with the time
        // first.
        return DateFormatter.formatDateString(history.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "HH:mm dd/MM/yy");
    }

    public String getAdminFeeText() {
        String adminFee = history.getAdm_fee() == null ? "0" : history.getAdm_fee();
        adminFee = AppUtils.formatNumber(adminFee, "#,###,###");
        return "Rp " + adminFee;
    }

}
