/*
 * Turns one TransactionAgroModel into bindable fields for a transaction list row: a fixed title, a
 * formatted total, a formatted date, a status label, and a color and icon chosen from that label.
 * The constructor fills every field once, and this class never calls set on them afterwards.
 * createDetailIntent builds the intent that opens DetailTransactionActivity for the same kind of
 * record, carrying its id and the "agrochemical" detail type.
 */
package app.agro.order.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.util.AppUtils;
import app.util.DateFormatter;
import app.util.PaymentUtils;

import com.dallarel.android.model.telsarix.TransactionAgroModel;
import com.dallarel.android.view.ppob.detail.DetailTransactionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AgroTransactionViewModel {
    public final ObservableField<String> date;
    public final ObservableField<String> status;
    public final ObservableField<String> title;
    public final ObservableField<String> total;
    public final ObservableField<Drawable> statusIcon;
    public final ObservableInt statusColor;
    public final Context context;

    public AgroTransactionViewModel(Context context, TransactionAgroModel data) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.context = context;
        this.title = new ObservableField<>("Produk HUB Example");
        // The total goes through String.valueOf before formatting, so formatRupiah receives its
        // text form together with the grouping pattern.
        this.total = new ObservableField<>(AppUtils.formatRupiah(String.valueOf(data.getTotal()), "#,###,###"));
        // The pattern puts a separator character, decoded from an HTML entity by Html.fromHtml and
        // joined in as text, between the day-month part and the time.
        this.date = new ObservableField<>(DateFormatter.formatDate(data.getCreatedAt(), "dd MMMM " + Html.fromHtml("&#8226;") + " HH:mm"));
        this.status = new ObservableField<>(PaymentUtils.statusLabel(data.getStatus()));
        // Color and icon are keyed on the mapped label rather than the raw status, so both stay
        // consistent with the text shown in status.
        this.statusColor = new ObservableInt(PaymentUtils.getStatusColor(PaymentUtils.statusLabel(data.getStatus()), this.context));
        this.statusIcon = new ObservableField<>(PaymentUtils.getStatusDrawable(PaymentUtils.statusLabel(data.getStatus()), this.context));
    }

    public final ObservableField<String> getDate() {
        return this.date;
    }

    public final ObservableField<String> getStatus() {
        return this.status;
    }

    public final ObservableField<String> getTotal() {
        return this.total;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final ObservableField<Drawable> getStatusIcon() {
        return this.statusIcon;
    }

    public final ObservableInt getStatusColor() {
        return this.statusColor;
    }

    /**
     * Every path returns an intent for DetailTransactionActivity with the same two extras; a null
     * status or one matching neither case falls through to the final block.
     */
    public final Intent createDetailIntent(TransactionAgroModel data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intent intent;
        String orderStatus = data.getStatus();
        if (orderStatus != null) {
            int hashCode = orderStatus.hashCode();
            // The hash is compared first and equals confirms it, so a different string that
            // happens to share the hash does not take either branch.
            if (hashCode != -1194012140) {
                if (hashCode == 1981292029 && orderStatus.equals("confirmed_by_agent")) {
                    intent = new Intent(this.context, DetailTransactionActivity.class);
                    intent.putExtra("agro_order_id", data.getId());
                    intent.putExtra("type_detail_order", "agrochemical");
                    return intent;
                }
            } else if (orderStatus.equals("waiting_payment")) {
                intent = new Intent(this.context, DetailTransactionActivity.class);
                intent.putExtra("type_detail_order", "agrochemical");
                intent.putExtra("agro_order_id", data.getId());
                return intent;
            }
        }
        intent = new Intent(this.context, DetailTransactionActivity.class);
        intent.putExtra("agro_order_id", data.getId());
        intent.putExtra("type_detail_order", "agrochemical");

        return intent;
    }
}
