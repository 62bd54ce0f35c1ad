/*
 * Loads one top-up by id, shows its payment details and instructions through data-bound fields,
 * and lets the user confirm the payment. Construction calls loadHistory, and a usable response
 * goes to bindHistory, which replaces the held history, fills the observable fields and picks one
 * of three payment-type layouts from the label PaymentUtils gives for the payment method.
 * showLayout switches the loading, data and error panels. The getters read the current history and
 * paymentType, so they return server values only after bindHistory has run. Errors, retries and
 * closing go to a DataListener; while none is set, the safe calls skip those requests.
 */
package com.dallarel.android.view.topup.confirmation

import android.app.Activity
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.databinding.AdapterItem
import app.data.ApiService
import app.event.WishlistEvent
import app.util.PaymentUtils
import app.util.AppUtils
import app.viewmodel.EmptyContract

import com.google.gson.Gson

import common.android.util.ActivityUtil

import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.TopUpHistory
import com.dallarel.android.model.TopUpHistoryItem
import com.dallarel.android.model.response.TopUpConfirmationResponse
import com.dallarel.android.view.topup.detail.DetailHistoryTopupActivity
import com.dallarel.android.view.topup.detail.DetailHistoryTopupViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

import org.greenrobot.eventbus.EventBus

import java.util.Locale
import timber.log.Timber

/**
 * The context supplies strings and resources, and confirmPayment's success path casts it to
 * Activity, so that path needs an Activity.
 */
class TopUpConfirmationViewModel(
    private val context: Context,
    private var history: TopUpHistory.Data.History,
    private val application: MyApplication,
    private val apiService: ApiService
) : BaseObservable(), EmptyContract, AdapterItem {

    /**
     * Only confirmPayment shows this dialog. init makes it non-cancelable, so it stays until that
     * request completes or fails.
     */
    private val progressDialog = ProgressDialog(context)
    val manualVisibility = ObservableInt(View.GONE)
    val virtualAccountVisibility = ObservableInt(View.GONE)
    val alfamartVisibility = ObservableInt(View.GONE)
    /**
     * The fields from trxId through totalFormatted stay empty until bindHistory fills them from a
     * loaded history.
     */
    val trxId = ObservableField("")
    val bankName = ObservableField("")
    val uniqueCode = ObservableField("")
    val formattedAmountPrefix = ObservableField("")
    val createdAt = ObservableField("")
    val amountRounded = ObservableField("")
    val totalFormatted = ObservableField("")
    val errorVisibility = ObservableInt(View.GONE)
    val dataVisibility = ObservableInt(View.GONE)
    val loadingVisibility = ObservableInt(View.GONE)
    /**
     * loadHistory and bindHistory overwrite these defaults. errorTitle is changed only for the
     * start-payment status.
     */
    val errorMessage = ObservableField(context.getString(R.string.api_default_error))
    val errorTitle = ObservableField(context.getString(R.string.title_error_default))
    /**
     * Holds a default label until bindHistory sets it from PaymentUtils. buildInstructionHtml,
     * getVaNumber, showAlfamartDialog and getInstructionVisibility compare against this string.
     */
    var paymentType = "Manual Transfer Bank"
    val countdownHours = ObservableField("00")
    val countdownMinutes = ObservableField("00")
    val countdownSeconds = ObservableField("00")
    val paymentInstruction = ObservableField(context.getString(R.string.label_payment_instruction))
    private val compositeDisposable = CompositeDisposable()
    val isLoading = ObservableBoolean(false)

    /**
     * Stays null until setDataListener runs, so listener calls made before then do nothing.
     */
    private var listener: DataListener? = null

    /**
     * Property initializers declared below this block run after it, in declaration order.
     * loadHistory only subscribes here, and its callbacks come through the main-thread scheduler.
     */
    init {
        progressDialog.setMessage(context.getString(R.string.loading))
        progressDialog.setCancelable(false)
        loadHistory()
    }

    private val instructionVisibility: ObservableInt = ObservableInt(View.VISIBLE)
    private val accountNumber = ObservableField("")

    /**
     * Picks the instruction text from paymentType. For the virtual-account label it then uses the
     * first of four bank substrings found in payment_method. That match is case-sensitive, unlike
     * getBankCode and getBankIcon. Sections are joined with three newlines and wrapped in a body
     * with zero margin and padding.
     */
    fun buildInstructionHtml(): String {
        return if (paymentType == "Virtual Account")
            when {
                history.payment_method?.contains("mandiri") ?: false -> "<body style='margin: 0; padding: 0'>${context.getString(R.string.instruction_topup_va_mandiri_atm)}\n\n\n${context.getString(R.string.instruction_topup_va_mandiri_ib)}</body>"
                history.payment_method?.contains("bni") ?: false -> "<body style='margin: 0; padding: 0'>${context.getString(R.string.instruction_topup_va_bni_atm)}\n\n\n${context.getString(R.string.instruction_topup_va_bni_mobile)}\n\n\n${context.getString(R.string.instruction_topup_va_bni_internet_banking)}</body>"
                history.payment_method?.contains("bca") ?: false -> "<body style='margin: 0; padding: 0'>${context.getString(R.string.instruction_topup_va_bca_atm)}\n\n\n${context.getString(R.string.instruction_topup_va_bca_klik)}\n\n\n${context.getString(R.string.instruction_topup_va_bca_mobile)}</body>"
                history.payment_method?.contains("permata") ?: false -> "<body style='margin: 0; padding: 0'>${context.getString(R.string.instruction_topup_va_permata)}\n\n\n${context.getString(R.string.instruction_topup_va_alto)}</body>"
                else -> "<body style='margin: 0; padding: 0'>${context.getString(R.string.instruction_topup_va_atm_bersama)}\n\n\n${context.getString(R.string.instruction_topup_va_prima)}\n\n\n${context.getString(R.string.instruction_topup_va_alto)}</body>"
            }
        else if (paymentType == "Alfamart")
            "<body style='margin: 0; padding: 0'>${context.getString(R.string.instruction_topup_alfamart)}</body>"
        else
            "<body style='margin: 0; padding: 0'>${context.getString(R.string.instruction_topup_manual)}</body>"
    }
    /**
     * Lowercases the method and takes the first of three substrings that matches. An unmatched
     * method gets the same value as the first branch. The value is written into the single
     * accountNumber field, and that same field is returned on every call, so a binding holding it
     * sees later updates.
     */
    fun getAccountNumber(): ObservableField<String> {
        val paymentMethod = history.payment_method ?: ""

        when {
            paymentMethod.lowercase(Locale.getDefault()).contains("bca") -> accountNumber.set("6590565065") // BCA account number
            paymentMethod.lowercase(Locale.getDefault()).contains("bni") -> accountNumber.set("627293880") // BNI account number
            paymentMethod.lowercase(Locale.getDefault()).contains("bri") -> accountNumber.set("044101001270301") // BRI account number
            else -> accountNumber.set("6590565065") // Default
        }

        return accountNumber
    }

    /**
     * Lowercases and trims the raw status before mapping it to a display key. approved becomes
     * success and user-confirmed becomes verification. Pending and waiting-confirmation (the
     * statuses the top-up list opens this screen for) both become pending, and any other value, including null, becomes failed.
     */
    fun getStatusKey(): String {
        val status = history.status?.lowercase(Locale.getDefault())?.trim() ?: ""
        return when (status) {
            DetailHistoryTopupViewModel.approvedStatus -> DetailHistoryTopupViewModel.successStatus
            DetailHistoryTopupViewModel.userConfirmedStatus -> DetailHistoryTopupViewModel.verificationStatus
            DetailHistoryTopupViewModel.waitingConfirmationStatus,
            DetailHistoryTopupViewModel.pendingStatus -> DetailHistoryTopupViewModel.pendingStatus
            else -> DetailHistoryTopupViewModel.failedStatus
        }
    }

    /**
     * Works from getStatusKey, so the same case folding applies. Pending is yellow, and every key
     * not listed falls through to red.
     */
    fun getStatusColor(): Int {
        val statusKey = getStatusKey()
        return when (statusKey) {
            DetailHistoryTopupViewModel.successStatus -> ContextCompat.getColor(context, R.color.dot_green)
            DetailHistoryTopupViewModel.verificationStatus -> ContextCompat.getColor(context, R.color.blue_verification)
            DetailHistoryTopupViewModel.processingStatus,
            DetailHistoryTopupViewModel.pendingStatus -> ContextCompat.getColor(context, R.color.yellow_pending)
            else -> ContextCompat.getColor(context, R.color.red)
        }
    }

    /**
     * A null total is formatted as "0".
     */
    fun formatTotal(): String {
        return AppUtils.formatThousands(history.total ?: "0")
    }

    /**
     * Shows the dialog only when both the label and the pending status key match. bindHistory
     * calls this on every successful bind, so each reload that meets the conditions opens another
     * dialog.
     */
    fun showAlfamartDialog() {
        if (paymentType == "Alfamart" && getStatusKey().equals(DetailHistoryTopupViewModel.pendingStatus, ignoreCase = true)) {
            AlertDialog.Builder(context)
                .setMessage(Html.fromHtml(context.getString(R.string.message_alfamart)))
                .setPositiveButton("Ok", DismissClickListener)
                .show()
        }

    }

    /**
     * One stateless listener that every dialog uses to dismiss itself.
     */
    object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(
            dialog: DialogInterface,
            which: Int
        ) {
            dialog.dismiss()
        }
    }


    /**
     * Only toggleExpanded changes this flag.
     */
    val expanded = ObservableBoolean(false)

    fun toggleExpanded() {
        expanded.set(!expanded.get())
    }
    /**
     * Sends the stored token and the current history id, and blocks the UI with the progress
     * dialog. delayError=true delivers an error only after any already-emitted response. The
     * dialog is dismissed in onComplete or onError, not in onNext.
     */
    fun confirmPayment() {
        progressDialog.show()
        apiService.confirmTopUp(ActivityUtil.getStringPreference(context, "Token"), history.id)
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribe(object : DisposableObserver<TopUpConfirmationResponse>() {
                override fun onComplete() {
                    Timber.d("Complete")
                    progressDialog.dismiss()
                }

                override fun onError(e: Throwable) {
                    Timber.d("Error: $e")
                    progressDialog.dismiss()
                    listener?.showError(context.getString(R.string.api_no_response))
                }

                // A response with status exactly "success" finishes the host Activity and then
                // opens the detail screen with the patched data under request code 1001. Any other
                // status sends the server message, or "" if there is none, to the listener.
                override fun onNext(t: TopUpConfirmationResponse) {
                    if (t.status == "success") {
                        (context as Activity).finish()

                        // Patches the response data before passing it on. trx_id falls back to the
                        // current history's value, and total always comes from the history.
                        t.data?.apply {
                            if (this.trx_id == null) this.trx_id = history.trx_id
                            // id is replaced by transaction_id unconditionally.
                            this.id = t.data?.transaction_id
                            this.total = history.total
                        }

                        context.startActivityForResult(Intent(context, DetailHistoryTopupActivity::class.java).apply {
                            putExtra("data", t.data)
                        }, 1001)
                        EventBus.getDefault().post(WishlistEvent())
                    } else {
                        listener?.showError(t.message ?: "")
                    }
                }
            })


    }
    /**
     * Shows loading, then fetches the current history id again. A transport failure, a status of
     * "error" in any letter case, and null data each lead to the error panel with their own
     * message. Otherwise ShowData is set before bindHistory, which can still switch to the error
     * panel or ask the listener to close the screen.
     */
    fun loadHistory() {
        val id = history.id
        showLayout(Layout.ShowLoading)

        compositeDisposable.add(apiService.getTopUpHistoryItem(ActivityUtil.getStringPreference(context, "Token"), id)
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<TopUpHistoryItem>() {
                override fun onError(e: Throwable) {
                    showLayout(Layout.ShowError)
                    errorMessage.set(context.getString(R.string.api_no_response))
                    Timber.e(e)
                }

                override fun onNext(response: TopUpHistoryItem) {
                    val message = response.message ?: ""
                    val status = response.status?.lowercase(Locale.getDefault()) ?: ""

                    if (status == "error") {
                        showLayout(Layout.ShowError)
                        Timber.d("response failed")
                        errorMessage.set(message)
                    } else {
                        val data = response.data

                        if (data == null) {
                            Timber.d("response null")
                            showLayout(Layout.ShowError)
                            errorMessage.set(context.getString(R.string.api_no_data))
                            return
                        }

                        Timber.d("show layout data")
                        showLayout(Layout.ShowData)
                        history = data
                        bindHistory(history)
                    }
                }

                override fun onComplete() {}
            }))
    }

    /**
     * Returns the text before the first "_", the whole method when there is none, and "" for null.
     * For "X_Y" this gives "X", while getVaNumber's branch for the same label gives "Y".
     */
    fun getAlfamartCode(): String {
        val paymentMethod = history.payment_method ?: ""
        return paymentMethod.substringBefore("_")
    }

    /**
     * Hides the fee row when the fee is missing, zero or negative.
     */
    fun getAdminFeeVisibility(): Int {
        val adminFee =history.admin_fee?.toInt() ?: 0
        return if (adminFee <= 0) View.GONE else View.VISIBLE
    }


    /**
     * A null fee is formatted as "0".
     */
    fun getAdminFeeFormatted(): String {
        return AppUtils.formatThousands(history.admin_fee ?: "0")
    }

    /**
     * The clipboard and the toast use the clicked view's context. The clip label is the app name.
     */
    fun onCopyAlfamartCode(v: View) {
        val clipboardManager = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(context.getString(R.string.app_name), getAlfamartCode())
        clipboardManager.setPrimaryClip(clipData)

        Toast.makeText(v.context, context.getString(R.string.success_copy_payment_code), Toast.LENGTH_SHORT).show()
    }

    /**
     * Goes through getAccountNumber, so copying also refreshes the shared accountNumber field.
     */
    fun onCopyNoRek(v: View) {
        val clipboardManager = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(context.getString(R.string.app_name), getAccountNumber().get())
        clipboardManager.setPrimaryClip(clipData)

        Toast.makeText(v.context, context.getString(R.string.success_copy_no_rekening), Toast.LENGTH_SHORT).show()
    }
    /**
     * Copies whatever getVaNumber returns. For the manual label that is "".
     */
    fun onCopyNoVA(v: View) {
        val clipboardManager = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(context.getString(R.string.app_name), getVaNumber())
        clipboardManager.setPrimaryClip(clipData)

        Toast.makeText(v.context, context.getString(R.string.success_copy_no_va), Toast.LENGTH_SHORT).show()
    }

    /**
     * Uses the same key grouping as getStatusColor. Every key not listed falls through to the red
     * drawable.
     */
    fun getStatusDrawable(): Drawable? {
        val statusKey = getStatusKey()
        return when (statusKey) {
            DetailHistoryTopupViewModel.successStatus -> ResourcesCompat.getDrawable(context.resources, R.drawable.rounded_view_success_2dp, null)
            DetailHistoryTopupViewModel.verificationStatus -> ResourcesCompat.getDrawable(context.resources, R.drawable.rounded_view_verifikasi_2dp, null)
            DetailHistoryTopupViewModel.processingStatus,
            DetailHistoryTopupViewModel.pendingStatus -> ResourcesCompat.getDrawable(context.resources, R.drawable.rounded_view_waiting_2dp, null)
            else -> ResourcesCompat.getDrawable(context.resources, R.drawable.rounded_view_red_200_2dp, null)
        }
    }
    /**
     * Lowercases the method and returns the fixed string for the first name that matches, in this
     * order, so a method that contains two names gets the earlier one. "-" means nothing matched,
     * and null is treated as "".
     */
    fun getBankCode(): String {
        val paymentMethod = history.payment_method?.lowercase(Locale.getDefault()) ?: ""
        return when {
            paymentMethod.contains("bca") -> "014"
            paymentMethod.contains("bni") -> "009"
            paymentMethod.contains("bri") -> "002"
            paymentMethod.contains("mandiri") -> "008"
            paymentMethod.contains("permata") -> "013"
            else -> "-"
        }
    }

    /**
     * Same matching order as getBankCode. An unmatched or null method falls back to the first
     * branch's icon.
     */
    fun getBankIcon(): Int {
        val paymentMethod = history.payment_method?.lowercase(Locale.getDefault()) ?: ""
        return when {
            paymentMethod.contains("bca") -> R.drawable.bca
            paymentMethod.contains("bni") -> R.drawable.bni
            paymentMethod.contains("bri") -> R.drawable.bri
            paymentMethod.contains("mandiri") -> R.drawable.mandiri
            paymentMethod.contains("permata") -> R.drawable.ic_bank_permata
            else -> R.drawable.bca
        }
    }
    /**
     * Depends on paymentType, so before bindHistory runs it returns "" for the default manual
     * label.
     */
    fun getVaNumber(): String {
        val paymentMethod = history.payment_method ?: ""
        return if (paymentType == "Virtual Account") {
            // Divide the string based on the '_' symbol
            val paymentMethodParts = paymentMethod.split("_")
            if (paymentMethodParts.size >= 3) { // Ensure that there are at least 3 parts
                // For a method split as p0_p1_p2_p3, an "echannel" method returns p3 and any other
                // returns p2. A method with fewer than three parts, or an "echannel" method without
                // p3, gives "".
                if (paymentMethod.contains("echannel")) paymentMethodParts.getOrElse(3) { "" } else paymentMethodParts[2]
            } else {
                "" // Return empty string if format is incorrect
            }
        } else if (paymentType == "Alfamart") {
            // For "a_b_c" this returns "b". A method with no "_" gives "".
            val paymentMethodParts = paymentMethod.split("_")
            // Return the second part if it exists
            paymentMethodParts.getOrElse(1) { "" }
        } else {
            "" // Return empty string if payment type is neither
        }
    }
    /**
     * Returns resource ids from the framework, not resolved color values.
     */
    fun getProgressColors(): IntArray {
        return intArrayOf(
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )
    }
    /**
     * Hidden for the two non-manual labels and shown otherwise. The result is written into one
     * shared field, and the same instance is returned on every call.
     */
    fun getInstructionVisibility(): ObservableInt {
        if (paymentType == "Alfamart" || paymentType == "Virtual Account") {
            instructionVisibility.set(View.GONE)
        } else {
            instructionVisibility.set(View.VISIBLE)
        }
        return instructionVisibility
    }


    /**
     * Passes the request to the listener instead of reloading here, so it does nothing when no
     * listener is set.
     */
    fun retryLoad() {
        listener?.retry()
    }

    /**
     * Reloads directly. Each call returns a new listener.
     */
    fun createRefreshListener() = SwipeRefreshLayout.OnRefreshListener {
        loadHistory()
    }


    fun setDataListener(dataListener: DataListener) {
        this.listener = dataListener
    }

    /**
     * The parameter shadows the history property. Fields are filled from the argument, while the
     * getters keep reading the property. loadHistory assigns the property first, so both agree
     * there.
     */
    fun bindHistory(history: TopUpHistory.Data.History) {
        Timber.d(Gson().toJson(history))

        val status = history.status ?: ""

        // This exact status shows the error panel with the please-wait texts and returns before
        // any field is filled. That overrides the ShowData that loadHistory set just before.
        if (status == "start payment") {
            errorTitle.set(context.getString(R.string.title_error_please_wait))
            errorMessage.set(context.getString(R.string.title_error_message_va))
            showLayout(Layout.ShowError)
            return
        }

        // Only the pending and waiting-confirmation statuses stay on this screen. Any other status
        // asks the listener to close it. The comparison is exact, with no case folding.
        if (status == DetailHistoryTopupViewModel.pendingStatus || status == DetailHistoryTopupViewModel.waitingConfirmationStatus) {
            //Continue
        } else {
            // Any other status asks the host to close the screen and leaves the fields untouched.
            listener?.onClose()
            return
        }


        // Parses created_at with the first pattern and rewrites it as day, month name and year,
        // then a bullet, then time and zone.
        createdAt.set(
            AppUtils.reformatDate(
                history.created_at,
                "yyyy-MM-dd HH:mm:ss",
                "dd MMMM yyyy ${Html.fromHtml("&#8226;")} HH:mm z"
            )
        )
        // trx_id is copied as-is.
        trxId.set(history.trx_id)
        // Splits the amount into a thousands part and a three-digit unique code. For example,
        // "150123.0" becomes 150123, so amountFinal is "150000", the prefix is the currency form
        // of "150" followed by ".", and uniqueCode is "123". An amount of three digits or fewer
        // is all unique code, with a thousands part of 0.
        val amount = (history.amount ?: "0").toDouble().toInt()
        val amountFinal = "${amount.toString().dropLast(3)}000"

        amountRounded.set(AppUtils.formatThousands(amountFinal))
        totalFormatted.set(AppUtils.formatThousands(history.total ?: "0"))
        // This cuts off the trailing "000" and keeps only the thousands part.
        formattedAmountPrefix.set("${AppUtils.formatThousands(amountFinal.dropLast(3))}.")
        uniqueCode.set(amount.toString().takeLast(3))

        // Any label other than the two known ones takes the manual branch. Each branch calls
        // notifyChange, which makes every binding on this object re-evaluate, so getter-based
        // values pick up the new history and paymentType.
        paymentType = PaymentUtils.getPaymentMethodLabel(history.payment_method)
        when (paymentType) {
            "Alfamart" -> {
                alfamartVisibility.set(View.VISIBLE)
                virtualAccountVisibility.set(View.GONE)
                manualVisibility.set(View.GONE)
                bankName.set("Alfamart")
                showAlfamartDialog()
                notifyChange()
            }
            "Virtual Account" -> {
                alfamartVisibility.set(View.GONE)
                virtualAccountVisibility.set(View.VISIBLE)
                manualVisibility.set(View.GONE)
                bankName.set("Virtual Account Bank")
                showAlfamartDialog()
                notifyChange()
            }
            else -> {
                alfamartVisibility.set(View.GONE)
                virtualAccountVisibility.set(View.GONE)
                manualVisibility.set(View.VISIBLE)
                // Only the manual branch replaces the instruction label. The other two keep the
                // initial one.
                paymentInstruction.set(context.getString(R.string.label_payment_note))
                bankName.set("Manual Transfer Bank")
                showAlfamartDialog()
                notifyChange()
            }
        }
    }

    /**
     * ShowLoading, ShowData and ShowError each leave exactly one panel visible, and HideLoading
     * hides all three. Every state except ShowLoading clears isLoading. No state sets it to true.
     */
    fun showLayout(type: Layout) {
        when (type) {
            Layout.ShowLoading -> {
                loadingVisibility.set(View.VISIBLE)
                dataVisibility.set(View.GONE)
                errorVisibility.set(View.GONE)
            }
            Layout.HideLoading -> {
                isLoading.set(false)
                loadingVisibility.set(View.GONE)
                dataVisibility.set(View.GONE)
                errorVisibility.set(View.GONE)
            }
            Layout.ShowData -> {
                isLoading.set(false)
                loadingVisibility.set(View.GONE)
                dataVisibility.set(View.VISIBLE)
                errorVisibility.set(View.GONE)
            }
            Layout.ShowError -> {
                isLoading.set(false)
                loadingVisibility.set(View.GONE)
                dataVisibility.set(View.GONE)
                errorVisibility.set(View.VISIBLE)
            }
        }
    }

    /**
     * showError gets confirmPayment failures, retry comes from retryLoad, and onClose comes from
     * bindHistory for statuses this screen does not show.
     */
    interface DataListener {
        fun showError(message: String)

        fun retry()

        fun onClose()
    }

    /**
     * The panel states that showLayout accepts.
     */
    enum class Layout {
        ShowLoading,
        HideLoading,
        ShowData,
        ShowError
    }
}
