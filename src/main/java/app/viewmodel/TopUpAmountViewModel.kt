/*
 * Keeps the state of a top-up amount form for data binding and submits a top-up credit request.
 * Init sets up a non-cancelable progress dialog, passes a fixed list of preset amounts to the
 * listener and shows the payment fee from ReportConfig.referenceData. Typed text is checked by
 * validateAmount, which sets the validity, colour and visibility fields. submitTopUp repeats the
 * same minimum and AppUtils.isMultipleOf1000 checks on amountText before calling the API. Dots are
 * stripped as thousands separators before every numeric check. A successful response goes to a
 * code-generation activity, and any other response has its messages shown in a dialog.
 */
package app.viewmodel

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.databinding.AdapterItem
import app.util.ReportConfig
import app.util.AppUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.TopUpCredit
import com.dallarel.android.view.topup.TopupGenerateCodeAlfamartActivity
import com.dallarel.core.data.entity.References
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Arrays
import timber.log.Timber
import io.reactivex.observers.DisposableObserver
import common.util.prefs.PrefsHelper

/**
 * The listener must be given at construction to receive the preset list, because init calls
 * loadAmountOptions. It may be null, in which case the callbacks are skipped.
 */
class TopUpAmountViewModel (
        val context: Context,
        var listener: AmountListener?
) : BaseObservable(), EmptyContract, AdapterItem {

    interface AmountListener {
        fun onAmountsLoaded(amounts: List<Array<Int>>)
        fun onInputCleared()
    }

    val progressDialog = ProgressDialog(context)
    /**
     * Each entry pairs two Ints; in every preset the second is 5000 above the first.
     */
    val amountOptions = ArrayList<Array<Int>>()
    val amountValid = ObservableField<Boolean>(false)
    val amountText = ObservableField<String>("")
    val hintVisibility = ObservableInt(View.INVISIBLE)
    /**
     * Starts in cloudy_blue; only the valid branch of validateAmount switches it to medium_green.
     */
    val amountColor = ObservableInt(ResourcesCompat.getColor(context.resources, R.color.cloudy_blue, null))
    val warningVisibility = ObservableInt(View.GONE)
    val feeVisibility = ObservableInt(View.GONE)
    val feeText = ObservableField<String>("")

    init {
        progressDialog.setMessage(context.getString(R.string.loading))
        progressDialog.setCancelable(false)
        loadAmountOptions()
        loadPaymentFee()
    }

    /**
     * Marks any positive amount valid, but submitTopUp applies a stricter rule. For example,
     * setAmount(20000) sets amountValid to true, then shows the minimum-amount toast instead of
     * submitting. The text is written without dots.
     */
    fun setAmount(amount: Int) {
        amountText.set(amount.toString())
        if (amount > 0) {
            amountValid.set(true)
        } else {
            amountValid.set(false)
        }
        notifyPropertyChanged(13)
        notifyChange()

        submitTopUp()
    }

    fun loadPaymentFee() {
        // Without reference data the fee fields keep their initial hidden, empty state; a null
        // transaction also leaves them unchanged.
        val data: References.Data? = ReportConfig.referenceData
        if (data == null) {
            return
        }
        val transaction: References.Data.Transaction? = data.transaction
        if (transaction != null) {
            val number = transaction.pgDokuPaymentFee
            // A fee of "2500", for example, is formatted with the "#,###,###" pattern and shown,
            // while a null, empty or exactly "0" fee hides the fee row.
            if (!TextUtils.isEmpty(number) && number != "0") {
                feeText.set(AppUtils.formatRupiah(number, "#,###,###"))
                feeVisibility.set(View.VISIBLE)
            } else {
                feeVisibility.set(View.GONE)
            }
        }
    }

    /**
     * Only the text is reset; amountValid, the colour and the visibility fields keep their last
     * values.
     */
    fun clearAmount() {
        amountText.set("")
        notifyChange()

        listener?.onInputCleared()
    }

    fun loadAmountOptions() {
        // Cleared first, so a repeated call replaces the six presets instead of appending them
        // again.
        amountOptions.clear()
        amountOptions.add(arrayOf(25000, 30000))
        amountOptions.add(arrayOf(50000, 55000))
        amountOptions.add(arrayOf(100000, 105000))
        amountOptions.add(arrayOf(250000, 255000))
        amountOptions.add(arrayOf(500000, 505000))
        amountOptions.add(arrayOf(1000000, 1005000))

        listener?.onAmountsLoaded(amountOptions)
    }

    fun onTopUp(v: View) {
        submitTopUp()
    }

    fun submitTopUp() {
        // Text with dots is checked as a number: "24.000" becomes 24000 and is rejected as below
        // 25000, while "25.000" becomes 25000 and passes the minimum.
        if (amountText.get()!!.isEmpty()) {
            Toast.makeText(context, "Nominal masih kosong.", Toast.LENGTH_SHORT).show()
        } else if (amountText.get()!!.replace(".", "").toLong() < 25000 || !AppUtils.isMultipleOf1000(amountText.get()!!.replace(".", ""))) {
            Toast.makeText(context, "Minimal top up Rp 25.000 dan kelipatan 1000", Toast.LENGTH_SHORT).show()
        } else {
            progressDialog.show()

            val application = MyApplication.from(context)
            val apiService = application.getComponent()
            val token = PrefsHelper.getString(context, "Token")
            // Sends the amount without dots, an empty second argument and a fixed channel string.
            // The progress dialog stays up until onComplete or onError dismisses it.
            apiService.createTopUpCredit(token, "", amountText.get()!!.replace(".", ""), "alfamart")
                    .subscribeOn(application.subscribeScheduler())
                    .observeOn(AndroidSchedulers.mainThread(), true)
                    .subscribe(object : DisposableObserver<TopUpCredit>() {
                        override fun onComplete() {
                            Timber.d("Complete")
                            progressDialog.dismiss()
                        }

                        override fun onError(e: Throwable) {
                            Timber.d("Error: " + e)
                            Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                            progressDialog.dismiss()
                        }

                        // A reply with a null status is ignored, and "success" opens the code
                        // activity with the response data as the "data" extra.
                        override fun onNext(data: TopUpCredit) {
                            if (data.status == null) return
                            if (data.status == "success") {
                                val intent = Intent(context, TopupGenerateCodeAlfamartActivity::class.java)
                                intent.putExtra("data", data.data)
                                context.startActivity(intent)
                            } else {
                                // The message may be a String, an Iterable joined with newlines,
                                // or any other non-null value wrapped in a one-element list; for
                                // example, a list of two texts gives two lines in the dialog.
                                val message: String
                                if (data.message is String) {
                                    message = data.message!!.toString()
                                } else {
                                    val messageList = TextUtils.join("\n", data.message as? Iterable<*> ?: Arrays.asList(data.message!!))
                                    message = messageList
                                }
                                val dialog = MaterialDialog.Builder(context)
                                dialog.title(R.string.failed)
                                dialog.content(message)
                                dialog.positiveText("Ok")
                                dialog.show()
                            }
                        }
                    })
        }
    }

    /**
     * Matches the onTextChanged signature, and start, before and count are unused. Empty text
     * hides both hint and warning. Text that fails the minimum or multiple check shows both in
     * cloudy_blue. A valid amount also shows both, but turns green and sets amountValid.
     */
    fun validateAmount(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (charSequence == null || charSequence.length == 0) {
            hintVisibility.set(View.INVISIBLE)
            warningVisibility.set(View.GONE)

            amountValid.set(false)
            amountColor.set(ResourcesCompat.getColor(context.resources, R.color.cloudy_blue, null))
        } else if (charSequence.toString().replace(".", "").toLong() < 25000 || !AppUtils.isMultipleOf1000(charSequence.toString().replace(".", ""))) {
            amountValid.set(false)
            warningVisibility.set(View.VISIBLE)
            hintVisibility.set(View.VISIBLE)
            amountColor.set(ResourcesCompat.getColor(context.resources, R.color.cloudy_blue, null))
        } else {
            amountValid.set(true)
            amountColor.set(ResourcesCompat.getColor(context.resources, R.color.medium_green, null))
            warningVisibility.set(View.VISIBLE)
            hintVisibility.set(View.VISIBLE)
        }

        notifyPropertyChanged(13)
    }

}
