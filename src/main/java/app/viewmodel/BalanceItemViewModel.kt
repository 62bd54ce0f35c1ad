/*
 * Exposes one balance history entry to data binding as display strings and a color. Each getter
 * rebuilds its value from the held history on every read, so setHistory followed by notifyChange
 * refreshes every bound view at once. The amount, color and date getters dereference history with
 * !!, so they need a non-null entry, while the description and note getters cope with a null one.
 * The description getter removes the "Note:" tail for payments, and noteText and hasNote show that
 * tail separately.
 */
package app.viewmodel

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.BaseObservable
import app.util.AppUtils
import app.util.DateFormatter
import com.dallarel.android.R
import com.dallarel.android.model.BalanceMutation

/**
 * The constructor accepts a null history, which only the description and note getters tolerate
 * until setHistory supplies one.
 */
class BalanceItemViewModel(context: Context, history: BalanceMutation.Data.History?) : BaseObservable() {
    private val context: Context
    private var history: BalanceMutation.Data.History? = null

    init {
        this.context = context
        this.history = history
    }

    fun setHistory(history: BalanceMutation.Data.History) {
        this.history = history
        notifyChange()
    }

    val amountText: String
        get() {
            val amount: String? = AppUtils.formatNumber(history!!.amount, "#,###,###")
            // The sign is read from the formatted string and moved in front of the currency
            // prefix, e.g. "-15,000" becomes "-Rp 15,000" and "15,000" becomes "Rp 15,000".
            return if (amount!!.contains("-")) "-Rp " + amount.replace(
                "-",
                ""
            ) else "Rp $amount"
        }

    val amountColor: Int
        get() {
            val amount: String? = AppUtils.formatNumber(history!!.amount, "#,###,###")
            // Uses the same minus-sign test as amountText: negative amounts are black, and
            // anything without a minus sign is green.
            return if (amount!!.contains("-")) {
                context.resources.getColor(android.R.color.black)
            } else {
                context.resources.getColor(R.color.dot_green)
            }
        }

    val dateText: String?
        get() {
            val date: String? = DateFormatter.formatDateString(history!!.created_at, "yyyy-MM-dd HH:mm:ss", "HH:mm d/MM/yy"
            )
            return date
        }

    val descriptionText: String?
        get() {
            val type: String? = history?.balance_type ?: ""
            var text: String? = history?.description ?: ""
            // A line break goes after the leading word so the type sits on its own line, e.g.
            // "Transaksi Gagal Pulsa" becomes "Transaksi Gagal\nPulsa".
            if ("transaction".equals(type, ignoreCase = true)) { //replace text
                text = if (text!!.contains("Gagal")) {
                    text.replace("Transaksi Gagal ", "Transaksi Gagal\n")
                } else {
                    text.replace("Transaksi ", "Transaksi\n")
                }
            } else if ("transfer".equals(type, ignoreCase = true)) { //replace text
                text = text!!.replace("Saldo ", "Saldo\n")
                // substringBefore keeps the whole text when "nominal" is absent, so only
                // descriptions containing it are shortened.
                text = text.substringBefore("nominal")
            } else if ("payment" == type!!.lowercase()) { //replace text
                text = text!!.replace("Saldo ", "Saldo\n")
                text = text.substringBefore("nominal")
                // The part from "Note:" onward is dropped here because noteText shows it on its
                // own row.
                text = text.substringBefore("Note:")
            }
            return text
        }

    val noteText: String?
        get() {
            val method = if (history == null) "" else history!!.payment_method
            if (TextUtils.isEmpty(method)) {
                return ""
            }
            // For QR-code payment methods the note is embedded in the description after "Note:";
            // other methods read it from reference.notes.
            if (method.equals("qrcode_merchant", ignoreCase = true) || method.equals(
                    "qrcode_invoice",
                    ignoreCase = true
                )
            ) {
                val desc = if (history == null) "" else history!!.description
                return if (desc != null) "Note: " + desc.substringAfter("Note:") else ""
            }
            val reference = if (history == null) null else history!!.reference
            return if (reference != null && reference.notes != null) "Note: " + reference.notes else ""
        }

    /**
     * Follows the same branching by payment method as noteText to decide whether a note row is
     * shown.
     */
    fun hasNote(): Boolean {
        val method = if (history == null) "" else history!!.payment_method
        if (TextUtils.isEmpty(method)) {
            return false
        }
        if (method.equals("qrcode_merchant", ignoreCase = true) || method.equals("qrcode_invoice", ignoreCase = true)) {
            val desc = if (history == null) "" else history!!.description
            return desc?.contains("Note:") ?: false
        }
        val reference = if (history == null) null else history!!.reference
        return reference != null && reference.notes != null
    }

    fun onItemClick(view: View) {

    }
}
