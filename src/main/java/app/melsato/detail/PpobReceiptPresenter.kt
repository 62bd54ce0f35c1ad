/*
 * Turns one PPOB transaction history record into display strings, visibility flags and receipts
 * for a detail screen. The constructor hands the context and record to the inherited view-model
 * fields and prepares a loading dialog. Most getters fall back to "-" when infoData or a field is
 * missing, and several rows show only for the "plnpost" type. buildReceipt reuses those getters to
 * fill a Receipt and passes it to setReceipt. printReceipt builds a PrintModel through
 * ReceiptBuilder and opens it in a PrinterDialog.
 */
package app.melsato.detail

import android.app.Dialog
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.bluetooth.printer.PrinterDialog
import app.bluetooth.printer.ReceiptBuilder
import app.util.AppUtils
import app.viewmodel.PpobReportViewModel
import com.dallarel.android.R
import com.dallarel.android.model.PpobTransactionHistory
import com.dallarel.android.model.Receipt
import com.dallarel.android.printer.general.PrintModel
import java.text.ParseException

/**
 * Exposes a PPOB transaction history entry to the detail view and builds its printable receipt.
 */
class PpobReceiptPresenter(context: Context, private val data: PpobTransactionHistory.Data.History) : PpobReportViewModel() {

    /**
     * Copies the constructor arguments into the inherited context and history fields so
     * parent-class code works on this record; the progress dialog is only configured here, not
     * shown.
     */
    init {
        super.context = context
        super.history = data
        progressDialog = ProgressDialog(context)
        progressDialog.setMessage(context.getString(R.string.loading))
        progressDialog.setCancelable(false)
    }


    /**
     * Both hidden-visibility getters always return View.GONE; they differ only in whether the
     * return type is nullable.
     */
    fun getHiddenVisibility(): Int? = View.GONE

    fun getHiddenVisibilityValue(): Int = View.GONE

    /**
     * These rows depend on isPlnPost, which compares type case-sensitively, while
     * getDetailsVisibility and the label getters lowercase type first.
     */
    fun getHandlingVisibility(): Int = if (isPlnPost()) View.VISIBLE else View.GONE

    fun getTaxVisibility(): Int = if (isPlnPost()) View.VISIBLE else View.GONE

    /**
     * The name row needs a non-empty customer_name and a non-empty type; a null type counts as
     * empty, so the row stays hidden.
     */
    fun getCustomerNameVisibility(): Int {
        val hasCustomerName = data.infoData?.customer_name != null &&
                data.infoData!!.customer_name!!.isNotEmpty() &&
                data.type?.isNotEmpty() == true
        return if (hasCustomerName) View.VISIBLE else View.GONE
    }

    fun getSubscriptionVisibility(): Int = if (isPlnPost()) View.VISIBLE else View.GONE

    /**
     * A null type throws here because of the !! call, and details must hold at least two entries
     * before the row shows.
     */
    fun getDetailsVisibility(): Int = if (data.type!!.toLowerCase() == "plnpost" && data.infoData?.details != null && data.infoData!!.details!!.size > 1) View.VISIBLE else View.GONE

    /**
     * Relies on getPenaltyAmount, so a penalty string that is not numeric throws
     * NumberFormatException instead of hiding the row.
     */
    fun getPenaltyVisibility(): Int = if (data.infoData != null && getPenaltyAmount() > 0) View.VISIBLE else View.GONE

    fun getPromoVisibility(): Int = if (data.promo_code != null) View.VISIBLE else View.GONE

    /**
     * Example: method "va" with fee "2500" gives VISIBLE, but a fee of "0.00" or "0" hides the
     * row. The fee match is case-sensitive and exact, so a value such as "0.000" still shows it.
     */
    fun getServiceVisibility(): Int {
        val payment = data.payment_method ?: return View.GONE
        // "balance" is matched ignoring case here, as in buildReceipt.
        if (payment.isEmpty() || "balance".equals(payment, true)) return View.GONE
        val fee = data.payment_fee
        return if (fee.isNullOrEmpty() || "0.00".equals(fee, false) ||
                "0".equals(fee, false)) View.GONE else View.VISIBLE
    }

    fun getSupGeneratedCodeVisibility(): Int? = if (data.sup_generated_code == null) View.GONE else View.VISIBLE

    fun getAdminVisibility(): Int = if (isPlnPost()) View.VISIBLE else View.GONE

    fun getToken(): String? = this.data.sup_generated_code

    fun getTrxId(): String? = this.data.trx_id

    /**
     * Returns "-" only when infoData is absent; when infoData exists but initial_stand is null,
     * the result is null (getFinalStand works the same way).
     */
    fun getInitialStand(): String? = if (data.infoData == null) {
        "-"
    } else {
        data.infoData!!.initial_stand
    }

    fun getFinalStand(): String? = if (data.infoData == null) {
        "-"
    } else {
        data.infoData!!.final_stand
    }

    fun getSubscriberClass(): String = if (data.infoData == null || data.infoData!!.subscriber_class == null) {
        "-"
    } else {
        data.infoData!!.subscriber_class!!
    }

    fun getDateTimeText(): Spanned {
        return try {
            // eg : 22 September 2016 &#8226; 10:06 WIB
            val date = AppUtils.reformatDate(data.created_at,
                    "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy")
            val time = AppUtils.reformatDate(data.created_at,
                    "yyyy-MM-dd HH:mm:ss", "HH:mm z")
            Html.fromHtml("$date &#8226; $time")
        } catch (e: ParseException) {
            // If the timestamp does not match the expected pattern, the raw created_at string is
            // rendered unchanged.
            Html.fromHtml(data.created_at)
        }

    }

    fun getBillMonths(): String {
        if (!isPlnPost()) return "-"
        val infoData = data.infoData ?: return "-"
        val bill = infoData.bill ?: return "-"
        // Example: bill "3" yields "3 bulan"; non-PLN-postpaid records and a missing infoData or
        // bill give "-".
        return "$bill bulan"
    }

    /**
     * Unlike getServiceVisibility, the method is matched here case-sensitively. Example: "Balance"
     * falls through to the virtual-account branch and gives "VA BCA" when payment_bank is "bca".
     */
    fun getPaymentMethodLabel(): String {
        val method = data.payment_method ?: return "Saldo"
        if (method.isEmpty()) return "Saldo"
        if ("balance" == method) return "Saldo"
        if ("alfamart" == method) return "Alfamart"
        return if (data.payment_bank != null) "VA ${data.payment_bank!!.toUpperCase()}" else "VA"
    }

    fun getDiscountText(): String = if (data.promo_code != null) {
        val formattedDisc = AppUtils.formatNumber(data.discount, "#,###,###")
        "- Rp $formattedDisc"
    } else {
        "-"
    }

    fun getPenaltyText(): String {
        val formattedPenalty = AppUtils.formatNumber(data.infoData?.penalty ?: "0", "#,###,###")
        return "Rp $formattedPenalty"
    }

    /**
     * Example: penalty "1500.00" becomes "1500" after removing ".00" and parses to 1500.0; a null
     * or empty penalty gives 0.0.
     */
    fun getPenaltyAmount(): Double {
        return if (this.data.infoData != null && this.data.infoData!!.penalty != null &&
                this.data.infoData!!.penalty!!.isNotEmpty())
            this.data.infoData!!.penalty!!.replace(".00", "").toDouble()
        else
            0.0
    }

    fun getPaymentPeriod(): String? = if (this.data.infoData != null && this.data.infoData!!.payment_period != null) {
        this.data.infoData!!.payment_period
    } else {
        "-"
    }

    /**
     * Subtracts the parsed penalty from the parsed price and returns Double.toString. Example:
     * price "50000.00" and penalty "1500.00" give "48500.0", which getSubtotalText then formats. A
     * null price throws.
     */
    fun getPriceAfterPenalty(): String {
        val freePrice: String = (this.data.price!!.replace(".00", "").toDouble() - this
                .getPenaltyAmount()).toString()
        return freePrice
    }

    fun getFormattedTotal(): String {
        return AppUtils.formatNumber(this.data.total, "#,###,###")
    }

    /**
     * Lowercasing type lets "PLNPOST" pick the bill label, and a null type throws.
     */
    fun getAmountLabel(): String {
        val type = this.data.type!!
        return if (type.toLowerCase() == "plnpost") context.getString(R.string.bill) else context.getString(R.string.price)
    }

    fun getTotalLabel(): String {
        val type = this.data.type!!
        return if (type.toLowerCase() == "plnpost") context.getString(R.string.total_bill_include_handling) else context.getString(R.string.total_include_handling_bill)
    }

    fun getSubtotalText(): String {
        val formattedTotal = AppUtils.formatNumber(this.getPriceAfterPenalty(), "#,###,###")
        return "Rp $formattedTotal"
    }

    fun getTotalPriceText(): String {
        val formattedTotal = AppUtils.formatNumber(this.data.total, "#,###,###")
        return "Rp $formattedTotal"
    }

    fun getPaymentFeeText(): String {
        val formattedAdm = AppUtils.formatNumber(this.data.payment_fee, "#,###,###")
        return "Rp $formattedAdm"
    }

    fun getAdminFeeText(): String {
        val formattedAdm = AppUtils.formatNumber(this.data.adm_fee, "#,###,###")
        return "Rp $formattedAdm"
    }

    fun getCustomerName(): String {
        return if (data.infoData?.customer_name?.isNotEmpty() == true) {
            data.infoData!!.customer_name!!
        } else {
            "-"
        }
    }

    fun getCustomerDetail(): String {
        return if (data.infoData == null) {
            "-"
        } else {
            "${data.infoData!!.customer_name} ${data.infoData!!.subscriber_class}"
        }
    }

    fun getPromoCode(): String {
        return this.data.promo_code ?: ""
    }

    fun getSkuName(): String? {
        return if (this.data.sku == null) {
            ""
        } else {
            this.data.sku!!.name
        }
    }

    fun getMsisdn(): String? {
        return this.data.msisdn
    }

    /**
     * An empty or null type is treated as not PLN postpaid, and only the exact lowercase "plnpost"
     * matches.
     */
    fun isPlnPost(): Boolean {
        return if (TextUtils.isEmpty(this.data.type)) false else this.data.type == "plnpost"
    }


    fun onMoreInfo(v: View) {
        binder.showMoreInfoPPOBDialog()
    }

    /**
     * Copies the sup_generated_code token under the clip label "no_token" and confirms it with a
     * short toast.
     */
    fun onCopyBtnClick(view: View) {
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("no_token", getToken())
        clipboard.setPrimaryClip(clip)
        Toast.makeText(view.context, "No. Token telah di copy ke clipboard", Toast.LENGTH_SHORT).show()
    }

    fun printReceipt(context: Context) {
        // A null model from buildPlnReceipt shows an error dialog and ends the method before any
        // printing.
        val model: PrintModel = ReceiptBuilder.buildPlnReceipt(this.data)
                ?: return showErrorDialog("Transaksi sudah terlalu lama atau data pelanggan tidak lengkap, sehingga tidak dapat melakukan pencetakan")

        // admin fee is folded into the subtotal on the printout
        if (model.admin > 0) {
            model.subtotal += model.admin
        }
        model.admin = 0

        // show popup printer dialog
        val dialog: Dialog = PrinterDialog(context, model)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Builds the receipt in a fixed order: the MSISDN line comes first, then the customer name and
     * subscriber class. PLN postpaid adds the period, bill months and any meter readings, and the
     * token, if present, is always appended last. Penalty and service lines are set only when they
     * apply.
     */
    fun buildReceipt() {
        val receipt = Receipt()
        receipt.id = getTrxId()
        receipt.name = getSkuName()
        receipt.dateTime = getDateTimeText().toString()

        receipt.subtotal = getSubtotalText()
        receipt.promoCode = getPromoCode()
        receipt.discount = getDiscountText()
        receipt.total = getTotalPriceText()
        if (getPenaltyVisibility() == View.VISIBLE) receipt.penalty = getPenaltyText()

        var detail = getMsisdn()

        if (isPlnPost()) {
            receipt.admin = getAdminFeeText()
            detail = "$detail\n${getCustomerName()}\n${getSubscriberClass()}\n${getPaymentPeriod()}\n${getBillMonths()}"

            if (this.data.infoData != null) {
                if (this.data.infoData!!.initial_stand != null)
                    detail = "$detail\nMeter Awal : ${this.data.infoData!!.initial_stand}"

                if (this.data.infoData!!.final_stand != null)
                    detail = "$detail\nMeter Akhir : ${this.data.infoData!!.final_stand}"
            }
        } else {
            detail = "$detail\n${getCustomerName()}\n${getSubscriberClass()}"
        }

        // A null or empty payment_method counts as a balance payment, so no service fee is added.
        val payment = this.data.payment_method
        if (!payment.isNullOrEmpty() && !"balance".equals(payment, true)) {
            receipt.service = getPaymentFeeText()
        }

        // getToken returns the same field both times, so the null check guards the appended value.
        if (getToken() != null) detail = "$detail\nToken : ${getToken()}"
        receipt.detail = detail

        setReceipt(receipt)
    }
}
