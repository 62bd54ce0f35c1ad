/*
 * Adapts one PPOB transaction-history entry for a list row. Status text, colour and badge share a
 * case-insensitive mapping of "success", "pending" and "start_payment"; a null or any other status
 * is shown as failed. update swaps the entry and calls notifyChange so a reused row rebinds.
 * Tapping opens the waiting-payment screen for "start_payment" entries and the detail screen
 * otherwise.
 */
package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BaseObservable;

import app.util.AppUtils;

import com.dallarel.android.R;
import com.dallarel.android.model.PpobTransactionHistory;
import com.dallarel.android.view.ppob.detail.DetailTransactionActivity;
import com.dallarel.android.view.ppob.waitingPayment.main.WaitingPaymentMainActivity;

import java.text.ParseException;

public class TransactionItemViewModel extends BaseObservable {
    public PpobTransactionHistory.Data.History transaction;
    public Context context;
    public String orderType;

    public TransactionItemViewModel(Context context, PpobTransactionHistory.Data.History transaction, String orderType) {
        this.context = context;
        this.transaction = transaction;
        this.orderType = orderType;
    }

    /**
     * Lets a recycled row take a new entry and order type without a new view model; notifyChange
     * makes every bound getter run again.
     */
    public void update(PpobTransactionHistory.Data.History newTransaction,
                       String orderType) {
        transaction = newTransaction;
        this.orderType = orderType;
        notifyChange();
    }

    public Drawable getStatusDrawable() {
        if (transaction.getStatus() == null) {
            return ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_view_red_200_2dp, null);
        }
        if (transaction.getStatus().equalsIgnoreCase("success")) {
            return ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_view_success_2dp, null);
        } else if (transaction.getStatus().equalsIgnoreCase("pending")) {
            return ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_view_pending_2dp, null);
        } else if (transaction.getStatus().equalsIgnoreCase("start_payment")) {
            return ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_view_waiting_2dp, null);
        } else {
            return ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_view_red_200_2dp, null);
        }
    }

    public String getDescription() {
        return null;
    }

    public String getFormattedDate() {
        try {
            // The target pattern puts a bullet character, taken from the HTML entity, between
            // day-month and time; if the timestamp cannot be parsed, the raw string is shown
            // instead.
            return AppUtils.reformatDate(transaction.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "dd MMMM " + Html.fromHtml("&#8226;") + " HH:mm");
        } catch (ParseException e) {
            return transaction.getCreated_at();
        }
    }

    public String getPhoneNumber() {
        if (transaction.getType() == null) {
            return "";
        }
        // Customer-number products ("pln" in any case, lowercase "bpjs" or "pdam") are shown as
        // stored; other numbers are grouped only when longer than 9 characters, and msisdn must be
        // non-null.
        if (transaction.getType().toLowerCase().contains("pln") ||
                transaction.getType().contains("bpjs") ||
                transaction.getType().contains("pdam")) {
            return transaction.getMsisdn();
        } else {
            if (transaction.getMsisdn().length() > 9) {
                return formatMsisdn(transaction.getMsisdn());
            } else {
                return transaction.getMsisdn();
            }
        }
    }

    public String getTotalPrice() {
        return "Rp " + AppUtils.formatNumber(transaction.getTotal(), "#,###,###");
    }

    public void onItemListOrderClick(View v) {
        // The comparison is case-sensitive here, whereas the status label and colour accept any
        // case; the two screens also read the order type under different extra keys.
        if ("start_payment".equals(transaction.getStatus())) {
            Intent detailOrder = new Intent(v.getContext(), WaitingPaymentMainActivity.class);
            detailOrder.putExtra("data", transaction);
            detailOrder.putExtra("order_type", orderType);
            v.getContext().startActivity(detailOrder);
        } else {
            Intent detailOrder = new Intent(v.getContext(), DetailTransactionActivity.class);
            detailOrder.putExtra("data", transaction);
            detailOrder.putExtra("type_detail_order", orderType);
            v.getContext().startActivity(detailOrder);
        }
    }

    public String getProductName() {
        // Cable TV entries get a fixed label; others use the SKU name, or an empty string when the
        // SKU or its name is missing.
        if ("tvpost".equals(transaction.getType())) {
            return "TV Kabel";
        }

        final PpobTransactionHistory.Data.History.SKU sku = transaction.getSku();
        if (sku != null && sku.getName() != null) {
            return sku.getName();
        }
        return "";
    }

    public String getStatusText() {
        if (transaction.getStatus() == null) {
            return "Gagal";
        }
        return transaction.getStatus().equalsIgnoreCase("success") ? "Sukses" :
                transaction.getStatus().equalsIgnoreCase("pending") ? "Diproses" :
                        transaction.getStatus().equalsIgnoreCase("start_payment") ? "Menunggu Pembayaran" : "Gagal";
    }

    public int getStatusColor() {
        if (transaction.getStatus() == null) {
            return context.getResources().getColor(R.color.redError);
        }
        if (transaction.getStatus().equalsIgnoreCase("success")) {
            return context.getResources().getColor(R.color.dot_green);
        } else if (transaction.getStatus().equalsIgnoreCase("pending")) {
            return context.getResources().getColor(R.color.blue_verification);
        } else if (transaction.getStatus().equalsIgnoreCase("start_payment")) {
            return context.getResources().getColor(R.color.yellow_pending);
        } else {
            return context.getResources().getColor(R.color.redError);
        }
    }

    /**
     * Splits the number into 4-4-rest groups: "081200001111" becomes "0812 0000 1111". It needs at
     * least 8 characters, which getPhoneNumber ensures by calling it only above 9.
     */
    public String formatMsisdn(String msisdn) {
        return msisdn.substring(0, 4) +
                " " +
                msisdn.substring(4, 8) +
                " " +
                msisdn.substring(8);
    }
}
