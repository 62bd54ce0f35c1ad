/*
 * Turns one top-up history entry into the text, drawables and colours that a data-bound list row
 * displays. getStatusText maps the raw status to a label, and the icon and colour getters switch
 * on that label, so all three stay in step. Amounts are formatted with AppUtils, and bank payments
 * take a separate path that trims the last three characters and re-appends "000". setHistory swaps
 * the entry and calls notifyChange, so a reused row re-reads every getter.
 */
package app.topup.history2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BaseObservable;

import app.databinding.AdapterItem;
import app.util.AppUtils;

import com.dallarel.android.R;
import com.dallarel.android.model.TopUpHistory;

import java.text.ParseException;

public class TopUpHistoryItemViewModel extends BaseObservable implements AdapterItem {

    /**
     * Used only to resolve drawables and colours from resources.
     */
    public Context context;

    public TopUpHistory.Data.History history;

    public TopUpHistoryItemViewModel(Context context, TopUpHistory.Data.History history) {
        this.context = context;
        this.history = history;
    }

    public void setHistory(TopUpHistory.Data.History history) {
        this.history = history;
        notifyChange();
    }

    public Spanned getAmountText() {
        // Strips ".00" before formatting, so a total of "150000.00" is formatted as "150000".
        String text = "Rp "+ AppUtils.formatNumber(history.getTotal().replace(".00",""), "#,###,###");
        return Html.fromHtml(text);
    }

    public Drawable getStatusIcon() {
        // A null status gets the red drawable directly. An empty status becomes "Batal" in
        // getStatusText and also falls to the red default.
        if (history.getStatus() == null) {
            return ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_view_red_200_2dp, null);
        }

        switch (getStatusText()) {
            case "Sukses":
                return ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_view_success_2dp, null);
            case "Diproses":
                return ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_view_verifikasi_2dp, null);
            case "Menunggu Pembayaran":
                return ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_view_waiting_2dp, null);
            default:
                return ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_view_red_200_2dp, null);
        }
    }

    public String getDateText() {
        try {
            // The &#8226; entity becomes a bullet between date and time ("dd MMM yy • HH:mm").
            // Text that doesn't parse as yyyy-MM-dd HH:mm:ss is shown unchanged.
            return AppUtils.reformatDate(history.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "dd MMM yy " + Html.fromHtml("&#8226;") + " HH:mm");
        } catch (ParseException e) {
            return history.getCreated_at();
        }
    }

    public String getDescription() {
        // The bank check is a case-sensitive substring test on the payment method. Bank entries go
        // through formatAmount and get "000" appended, and all others use formatThousands.
        if(history.getPayment_method().contains("bank")){
            return "Isi Saldo Rp " + formatAmount(history.getAmount())+"000";
        } else {
            return "Isi Saldo Rp " + AppUtils.formatThousands(history.getAmount());
        }
    }

    public String getStatusText() {
        // Matching is exact and case-sensitive: "approved" gives "Sukses", "user confirmed" gives
        // "Diproses", and "waiting confirmation" or "pending" gives "Menunggu Pembayaran". Any
        // other non-empty value falls back to "Gagal".
        if (history.getStatus() == null || history.getStatus().isEmpty()) {
            return "Batal";
        }
        String formattedStatus = "Gagal";
        switch (history.getStatus()) {
            case "approved":
                formattedStatus = "Sukses";
                break;
            case "user confirmed":
                formattedStatus = "Diproses";
                break;
            case "waiting confirmation":
            case "pending":
                formattedStatus = "Menunggu Pembayaran";
                break;
            default:
                break;
        }
        return formattedStatus;
    }

    public int getStatusColor() {
        // Only a null status gets the expired black. "Batal" and "Gagal" both reach the red
        // default.
        if (history.getStatus() == null) {
            return context.getResources().getColor(R.color.black_expired);
        }
        switch (getStatusText()) {
            case "Sukses":
                return context.getResources().getColor(R.color.dot_green);
            case "Diproses":
                return context.getResources().getColor(R.color.blue_verification);
            case "Menunggu Pembayaran":
                return context.getResources().getColor(R.color.yellow_pending);
            default:
                return context.getResources().getColor(R.color.red);
        }
    }

    // Formats the history amount and cuts off its last three characters; the caller appends "000".
    public final String formatAmount(String amount) {
        String formatted = AppUtils.formatNumber(history.getAmount(), "#,###,###");
        // Text of exactly three characters is cut to an empty string, which leaves the caller with
        // just "000". Shorter text is returned whole. For example, if formatNumber gave
        // "1,500,000", the cut leaves "1,500," and the caller's "000" completes it again.
        if (formatted.length() > 2) {
            return formatted.substring(0, formatted.length() - 3);
        }

        return formatted;
    }

    public void onItemClick(View view) {
    }
}
