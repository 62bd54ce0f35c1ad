/*
 * Loads one top-up history entry by id from the ApiService and exposes it to data binding as
 * observable fields and computed getters. Two seconds after construction, loadHistory fetches the
 * entry with the stored token, switches the loading, error and data flags through showLayout, and
 * on success stores the entry and calls bindHistory. bindHistory derives the payment type from
 * payment_method, fills the observable text fields, may show an Alfamart instruction dialog, and
 * calls notifyChange so the plain getters (visibilities, status text, color and drawable) are
 * re-read. openPaymentPage and onContactCs are layout actions that start the payment screen or ask
 * the listener to show customer service.
 */
package com.dallarel.android.view.topup.detail

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Html
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.databinding.AdapterItem
import app.data.ApiService
import app.util.AppUtils
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.TopUpHistory
import com.dallarel.android.model.TopUpHistoryItem
import com.dallarel.android.view.general.choosepayment.ChoosePaymentActivity
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable
import common.util.prefs.PrefsHelper

class DetailHistoryTopupViewModel(private val context: Context,
                                 private val historyId: String,
                                 private val application: MyApplication,
                                 private val apiService: ApiService)
    : BaseObservable(), AdapterItem {

    /**
     * Set by the hosting activity; onContactCs does nothing while it is null.
     */
    var csListener: CustomerServiceListener? = null

    private val progressDialog = ProgressDialog(context)

    companion object {
        // Lowercase raw status values; statusText compares them against the response status after
        // lowercasing and trimming it.
        val waitingConfirmationStatus = "waiting confirmation"
        val pendingStatus = "pending"
        val approvedStatus = "approved"
        val userConfirmedStatus = "user confirmed"

        // Display labels produced by statusText; statusDrawable and statusColor compare against
        // these.
        val successStatus = "Sukses"
        val processingStatus = "Diproses"
        val failedStatus = "Gagal"
        val waitingPaymentStatus = "Menunggu Pembayaran"
        val verificationStatus = "Verifikasi"
    }

    private val topupManualType = "topupManual"
    private val topupVaType = "topupVA"
    private val topupAlfamartType = "topupAlfamart"
    private val topupVoucherType = "topupCodeVoucher"

    /**
     * Starts as manual until bindHistory replaces it with paymentMethodType; every visibility
     * getter reads it.
     */
    private var currentType: String = topupManualType

    /**
     * Empty placeholder until a successful load, so getters evaluated before then see null fields
     * and fall back to "0" or empty defaults.
     */
    private var history: TopUpHistory.Data.History = TopUpHistory.Data.History()

    private val compositeDisposable = CompositeDisposable()

    val voucherHiddenVisibility: Int
        get() {
            // Case-insensitive, unlike voucherCodeHiddenVisibility, though both return GONE for
            // the voucher type.
            return if (currentType.equals(topupVoucherType, true)) View.GONE else View.VISIBLE
        }

    /**
     * Starts VISIBLE so the spinner shows during the initial delay before loadHistory runs.
     */
    val loadingVisibility = ObservableInt(View.VISIBLE)

    val errorVisibility = ObservableInt(View.GONE)

    val dataVisibility = ObservableInt(View.GONE)

    val errorMessage = ObservableField<String>("")

    val trxId = ObservableField<String>("")

    val paymentLabel = ObservableField<String>("")

    val uniqueCode = ObservableField<String>("")

    val createdAt = ObservableField<String>("")

    val amountText = ObservableField<String>("")

    val totalText = ObservableField<String>("")

    val roundedTopUpSaldo: String
        get() {
            return (history.amount ?: "0").toDouble().toInt().toString().let{
                if (it.length > 3) {
                    it.substring(0, (it.length) - 3) + "000"
                }else{
                    it
                }
            }
        }

    val manualVisibility: Int
        get() {
            return if (currentType == topupManualType) {
                View.VISIBLE
            } else{
                View.GONE
            }
        }

    val voucherVisibility: Int
        get() {
            return if (currentType == topupVoucherType) View.VISIBLE else View.GONE
        }

    /**
     * Does nothing when the raw status is "waiting confirmation" in any case. Otherwise it strips
     * "Rp" and ".00" from the amount, zeroes the last three digits only for the manual type, e.g.
     * "Rp150123.00" becomes "150123" then "150000", and starts ChoosePaymentActivity with that
     * string and the "topup" view type.
     */
    fun openPaymentPage() {
        val currentStatus = history.status ?: ""
        if (!currentStatus.equals(waitingConfirmationStatus, ignoreCase = true)) {
            var topUpSaldo = history.amount ?: "0"
            topUpSaldo = topUpSaldo.replace("Rp", "")
            topUpSaldo = topUpSaldo.replace(".00", "")
            if (currentType == topupManualType && topUpSaldo.length > 3) {
                topUpSaldo = topUpSaldo.substring(0, topUpSaldo.length - 3) +"000"
            }
            val intent = Intent(context, ChoosePaymentActivity::class.java)
            intent.putExtra("data", topUpSaldo)
            intent.putExtra("type_view_transaction", "topup")
            context.startActivity(intent)
        }
    }

    init {
        progressDialog.setMessage(context.getString(R.string.loading))
        progressDialog.setCancelable(false)
        // Handler() binds to the looper of the constructing thread, so the first load runs there
        // two seconds later while the loading flag stays visible.
        Handler().postDelayed({
            loadHistory()
        }, 2000)
    }

    fun loadHistory() {
        showLayout(Layout.ShowLoading)
        // The stored token goes with the history id on every call, including reloads triggered by
        // the activity.
        val token = PrefsHelper.getString(context, "Token")
        // The request runs on the scheduler from application.getCoreBus() and results are observed
        // on the main thread, since they update binding fields and may show a dialog; the
        // disposable is kept in compositeDisposable.
        val disposable = apiService.getTopUpHistoryItem(token,historyId)
            .subscribeOn(application.getCoreBus())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<TopUpHistoryItem>() {
                override fun onComplete() {
                }

                // Any transport or parsing failure shows the error layout with the generic
                // no-response message.
                override fun onError(e: Throwable) {
                    showLayout(Layout.ShowError)
                    errorMessage.set(context.getString(R.string.api_no_response))
                    Timber.e(e)
                }

                override fun onNext(response: TopUpHistoryItem) {
                    val msg = response.message ?: ""
                    // An "error" status in any case takes precedence over data and shows the
                    // server's message, which may be empty.
                    val status = (response.status ?: "").toLowerCase()
                    if (status == "error") {
                        showLayout(Layout.ShowError)
                        Timber.d("response failed")
                        errorMessage.set(msg)
                        return
                    }
                    val data = response.data
                    if (data == null) {
                        Timber.d("response null")
                        showLayout(Layout.ShowError)
                        errorMessage.set(context.getString(R.string.api_no_data))
                        return
                    }

                    Timber.d("show layout data")
                    showLayout(Layout.ShowData)

                    // history must be assigned before bindHistory, because paymentMethodType and
                    // the other getters read the field rather than the argument.
                    history = data
                    bindHistory(history)
                }

            })
        compositeDisposable.add(disposable)
    }

    val adminFeeVisibility: Int
        get() {
            // admin_fee must be an integer string; the fee row shows only for a nonzero fee on the
            // VA type, so "2500" on VA is VISIBLE while "0" or any other type is GONE.
            val adminFee = (history.admin_fee ?: "0").toInt()

            return if (adminFee == 0){
                View.GONE
            } else{
                var visibility = View.GONE
                if (currentType == topupVaType) {
                    visibility = View.VISIBLE
                }
                visibility
            }
        }

    val adminFeeText: String
        get() {
            return AppUtils.formatThousands(history.admin_fee ?: "0")
        }

    val statusDrawable: Drawable?
        get() {
            // statusText yields only the four display labels, so the yellow drawable is reached
            // through waitingPaymentStatus and any unmatched label gets the red one.
            val status = statusText
            return if (status == successStatus) {
                ResourcesCompat.getDrawable(context.resources, R.drawable.rounded_view_success_2dp, null)
            } else {
                if (status == processingStatus) {
                    ResourcesCompat.getDrawable(context.resources, R.drawable.rounded_view_verifikasi_2dp, null)
                } else {
                    if (status == pendingStatus || status == waitingPaymentStatus) {
                        ResourcesCompat.getDrawable(context.resources, R.drawable.rounded_view_waiting_2dp, null)
                    } else {
                        ResourcesCompat.getDrawable(context.resources, R.drawable.rounded_view_red_200_2dp, null)
                    }
                }
            }
        }

    val formattedTopUpSaldo: String
        get() {
            // Formats the already rounded value, e.g. "150000" from roundedTopUpSaldo.
            return AppUtils.formatThousands(roundedTopUpSaldo)
        }

    val voucherCodeHiddenVisibility: Int
        get() {
            if (currentType == topupVoucherType) {
                return View.GONE
            }

            return View.VISIBLE
        }

    val alfamartVisibility: Int
        get() {
            if (currentType == topupAlfamartType) {
                return View.VISIBLE
            }

            return View.GONE
        }

    /**
     * Reached only from the success path of loadHistory.
     */
    private fun bindHistory(data: TopUpHistory.Data.History) {
        currentType = paymentMethodType

        // The output pattern puts a bullet character between the date and the time.
        createdAt.set(AppUtils.reformatDate(data.created_at, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy " + Html.fromHtml("&#8226;") + " HH:mm z"))

        val amount = (data.amount ?: "0").toDouble().toInt().toString()
        // Same three-digit rounding as roundedTopUpSaldo; the unrounded amount is kept for the
        // unique-code fallback below.
        val topUpSaldo = if (amount.length > 3) amount.substring(0, (amount.length) - 3) + "000" else amount

        amountText.set(AppUtils.formatThousands(topUpSaldo))

        val totalBayar = data.total

        totalText.set(AppUtils.formatThousands(totalBayar ?: "0"))

        trxId.set(data.trx_id)

        if (currentType == topupManualType) {
            // without a stored unique code, the last three digits of the amount are used
            val uniqueCode = data.unique_code ?: amount.takeLast(3)
            this.uniqueCode.set(AppUtils.formatThousands(uniqueCode))
        } else {
            // For non-manual types the unique-code field shows the admin fee formatted as rupiah
            // instead.
            val adminFee = (data.admin_fee ?: "0").toInt()
            val dipTopup = (data.amount ?: "0").toDouble()
            uniqueCode.set(AppUtils.formatRupiah(data.admin_fee.toString(), "#,###,###"))
        }


        // paymentMethodType maps every method to one of the four types, so the "-" branch is not
        // reached from bindHistory.
        if (currentType == topupManualType) {
           paymentLabel.set("Manual Transfer Bank")
        } else if (currentType == topupVaType) {
           paymentLabel.set("Virtual Account Bank")
        } else if (currentType == topupVoucherType) {
           paymentLabel.set("Kode Promo")
        } else if (currentType == topupAlfamartType) {
           paymentLabel.set("Alfamart")
        } else {
           paymentLabel.set("-")
        }

        showAlfamartMessage()

        // The visibility, status and text getters are plain properties, so notifyChange is what
        // makes the layout re-read them after currentType and history change.
        notifyChange()
    }

    fun showAlfamartMessage() {
        // Runs after every successful bind, so each reload of an Alfamart entry still waiting for
        // payment opens the dialog again.
        if (currentType == topupAlfamartType && statusText.equals(waitingPaymentStatus, true)) {
            AlertDialog.Builder(context).setMessage(Html.fromHtml(context.getString(R.string.message_alfamart)))
                .setPositiveButton("Ok", DismissClickListener)
                .show()
        }
    }

    /**
     * A stateless singleton reused as the OK handler for every such dialog.
     */
    object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * Each case sets all three flags, so at most one section is visible; HideLoading hides all
     * three.
     */
    fun showLayout(type: Layout) {
        when (type) {
            Layout.ShowLoading -> {
                loadingVisibility.set(View.VISIBLE)
                errorVisibility.set(View.GONE)
                dataVisibility.set(View.GONE)
            }
            Layout.HideLoading -> {
                loadingVisibility.set(View.GONE)
                errorVisibility.set(View.GONE)
                dataVisibility.set(View.GONE)
            }
            Layout.ShowData -> {
                loadingVisibility.set(View.GONE)
                errorVisibility.set(View.GONE)
                dataVisibility.set(View.VISIBLE)
            }

            Layout.ShowError -> {
                loadingVisibility.set(View.GONE)
                errorVisibility.set(View.VISIBLE)
                dataVisibility.set(View.GONE)
            }
        }
    }

    fun onContactCs(view: View) {
        csListener?.showCustomerService()
    }

    private val paymentMethodType: String
        get() {
            // Checks are case-sensitive and ordered, so the first match wins: "bank_transfer" is
            // manual, "permata_va" or anything with "echannel" is VA, "alfamart" is Alfamart,
            // "promo_code" is voucher, and an empty or unknown method falls back to manual. A
            // method containing both "bank" and "va" is treated as manual.
            var method = (history.payment_method ?: "")
            if (method.contains("bank")) {
                method = topupManualType
            } else if (method.contains("va") || method.contains("echannel")) {
                method = topupVaType
            } else if (method.contains("alfa")) {
                method = topupAlfamartType
            } else if (method.contains("promo_code")) {
                method = topupVoucherType
            } else {
                method = topupManualType
            }

            return method
        }

    val statusText: String
        get() {
            // An empty status is failed; otherwise the lowercased, trimmed value maps approved to
            // success, user confirmed to processing, and both pending and waiting confirmation to
            // waiting payment, with anything else failed.
            val status = (history.status ?: "")

            if (status.isEmpty()) return failedStatus
            return when(status.toLowerCase().trim()) {
                approvedStatus -> successStatus
                userConfirmedStatus -> processingStatus
                pendingStatus ->  waitingPaymentStatus
                waitingConfirmationStatus -> waitingPaymentStatus
                else -> failedStatus
            }
        }
    val statusColor: Int
        get() {
            // Same branching as statusDrawable: green for success, blue for processing, yellow for
            // waiting payment, red otherwise.
            val status = statusText
            return if (status == successStatus) {
                ContextCompat.getColor(context, R.color.dot_green)
            } else {
                if (status == processingStatus) {
                    ContextCompat.getColor(context, R.color.blue_verification)
                } else {
                    if (status == pendingStatus || status == waitingPaymentStatus) {
                        ContextCompat.getColor(context, R.color.yellow_pending)
                    } else {
                        ContextCompat.getColor(context, R.color.red)
                    }
                }
            }
        }

    /**
     * States selected through showLayout.
     */
    enum class Layout {
        ShowLoading,
        HideLoading,
        ShowData,
        ShowError
    }

    /**
     * Implemented by the hosting activity to open the customer-service dialog.
     */
    interface CustomerServiceListener {
        fun showCustomerService()
    }
}
