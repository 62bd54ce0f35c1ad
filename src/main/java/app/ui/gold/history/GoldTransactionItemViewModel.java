/*
 * Formats one gold transaction record for a data-bound history row and opens its detail screen on
 * tap. Date and time both come from the record's creation timestamp. Status text, background
 * drawable and text color are each chosen by the same case-insensitive match on the status string:
 * success, then pending, then start_payment, otherwise failed. Amount and weight are shown as
 * absolute values, with an "Rp " or gram label. Both fields are public, and every getter reads
 * them afresh on each call.
 */
package app.ui.gold.history;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BaseObservable;

import app.databinding.AdapterItem;
import app.util.AppUtils;

import app.util.DateFormatter;

import com.dallarel.android.R;
import com.dallarel.android.model.response.GoldTransactionHistoryResponse;
import com.dallarel.android.view.ppob.detail.DetailTransactionActivity;

import kotlin.text.StringsKt;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class GoldTransactionItemViewModel extends BaseObservable implements AdapterItem {

    public Context context;
    public GoldTransactionHistoryResponse.Data transactionData;

    public GoldTransactionItemViewModel(Context context, GoldTransactionHistoryResponse.Data data) {
        this.context = context;
        this.transactionData = data;
    }


    /**
     * Parses createdAt with a pattern that has milliseconds and a numeric zone offset, then
     * formats it as day plus full month name. A null record passes null on to DateFormatter.
     */
    public final String formatDate() {
        return DateFormatter.formatDateString
                (transactionData != null ? transactionData.getCreatedAt() : null, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd MMMM");
    }

    /**
     * Same parse as formatDate, but the output is 24-hour hours and minutes.
     */
    public final String formatTime() {
        return DateFormatter.formatDateString(transactionData != null ? transactionData.getCreatedAt() : null,
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "HH:mm");
    }

    /**
     * Maps status to its label: "success" gives Sukses, "pending" gives Diproses, "start_payment"
     * gives Menunggu Pembayaran, and any other value gives Gagal. Matching ignores case, so
     * "SUCCESS" also gives Sukses.
     */
    public final String getStatusText() {
        String statusText;
        String status = transactionData != null ? transactionData.getStatus() : null;
        // Unlike the drawable and color getters, a missing record or status here throws a
        // NullPointerException via throw null rather than falling back to Gagal.
        if (status == null) {
            throw null;
        }
        if (StringsKt.equals(status, "success", true)) {
            statusText = "Sukses";

        } else {
            String status1 = transactionData != null ? transactionData.getStatus() : null;
            if (status1 == null) {
                throw null;
            }
            if (StringsKt.equals(status1, "pending", true)) {
                statusText = "Diproses";

            } else {
                String status2 = transactionData != null ? transactionData.getStatus() : null;
                if (status2 == null) {
                    throw null;
                }
                statusText = StringsKt.equals(status2, "start_payment", true) ? "Menunggu " +
                        "Pembayaran" : "Gagal";
            }
        }

        return statusText;
    }

    /**
     * Tests the status in the same order as getStatusText: rounded_view_success_2dp for success,
     * rounded_view_pending_2dp for pending, rounded_view_waiting_2dp for start_payment, and
     * rounded_view_red_200_2dp for anything else. A null record or status also gets
     * rounded_view_red_200_2dp instead of throwing.
     */
    public final Drawable getStatusDrawable() {
        Drawable drawable;
        if ((transactionData != null ? transactionData.getStatus() : null) != null) {
            String status = transactionData != null ? transactionData.getStatus() : null;
            if (status == null) {
                throw null;
            }
            if (StringsKt.equals(status, "success", true)) {
                drawable = ResourcesCompat.getDrawable(context != null ? context.getResources() : null, R.drawable.rounded_view_success_2dp, null);
            } else {
                String status1 = transactionData != null ? transactionData.getStatus() : null;
                if (status1 == null) {
                    throw null;
                }
                if (StringsKt.equals(status1, "pending", true)) {
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_view_pending_2dp, null);
                } else {
                    String status2 = transactionData != null ? transactionData.getStatus() : null;
                    if (status2 == null) {
                        throw null;
                    }
                    if (StringsKt.equals(status2, "start_payment", true)) {
                        drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_view_waiting_2dp, null);
                    } else {
                        drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_view_red_200_2dp, null);
                    }
                }

            }
        } else {
            drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_view_red_200_2dp, null);
        }

        return drawable;
    }

    /**
     * Resolves the text color in the same order: green_login for success, blue_verification for
     * pending, yellow_pending for start_payment, and redError for any other or missing status.
     */
    public final int getStatusColor() {
        String status;
        int drawable;
        if ((transactionData != null ? transactionData.getStatus() : null) != null) {
            status = transactionData != null ? transactionData.getStatus() : null;
            if (status == null) {
                throw null;

            } else {
                if (StringsKt.equals(status, "success", true)) {
                    drawable = context.getResources().getColor(R.color.green_login);
                } else {
                    String status1 = transactionData != null ? transactionData.getStatus() : null;
                    if (status1 == null) {
                        throw null;
                    }
                    if (StringsKt.equals(status1, "pending", true)) {
                        drawable = context.getResources().getColor(R.color.blue_verification);
                    } else {
                        String status2 = transactionData != null ? transactionData.getStatus() : null;
                        if (status2 == null) {
                            throw null;
                        }
                        if (StringsKt.equals(status2, "start_payment", true)) {
                            drawable = context.getResources().getColor(R.color.yellow_pending);
                        } else {
                            drawable = context.getResources().getColor(R.color.redError);
                        }
                    }
                }
            }

        } else {
            drawable = context.getResources().getColor(R.color.redError);
        }
        return drawable;
    }

    /**
     * Builds "Rp " followed by the total price's absolute value as an int, formatted by
     * AppUtils.formatInt with the "#,###,###" pattern. For example, a total of -150000.75 becomes
     * -150000 through intValue, then 150000 before formatting.
     */
    public final String formatAmount() {
        String formattedPrice = null;
        StringBuilder sb = new StringBuilder();
        sb.append("Rp ");
        if (transactionData != null) {
            Number totalPrice = transactionData.getTotalPrice();
            if (totalPrice != null) {
                formattedPrice = AppUtils.formatInt(Math.abs(totalPrice.intValue()), "#,###,###");
            }
        }
        sb.append(formattedPrice);
        return sb.toString();
    }

    /**
     * Shows the absolute gram weight between "Emas " and " gram", with at most four decimals. For
     * example, 0.12341 becomes "Emas 0.1235 gram" and -1.5 becomes "Emas 1.5 gram". A missing
     * record or weight throws a NullPointerException.
     */
    public final String formatGram() {
        DecimalFormat mDecimalFormat = new DecimalFormat("0.####");
        // CEILING rounds any further decimals upward, and since the value is made non-negative
        // first, the shown weight is never below the stored magnitude.
        mDecimalFormat.setRoundingMode(RoundingMode.CEILING);
        StringBuilder sb = new StringBuilder();
        sb.append("Emas ");
        Double gram = transactionData != null ? transactionData.getGram() : null;
        if (gram == null) {
            throw null;

        } else {
            sb.append(mDecimalFormat.format(Math.abs(gram)));
            sb.append(" gram");
            return sb.toString();
        }
    }

    /**
     * Opens DetailTransactionActivity from the clicked view's context, passing the record as
     * "data" and setting "type_detail_order" to "gold".
     */
    public final void onItemClick(View view) {
        Intent intent = new Intent(view.getContext(), DetailTransactionActivity.class);
        intent.putExtra("data", transactionData);
        intent.putExtra("type_detail_order", "gold");
        view.getContext().startActivity(intent);
    }
}
