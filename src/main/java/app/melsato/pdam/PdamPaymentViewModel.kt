/*
 * Validates a PDAM customer number and phone number and sends an inquiry for the selected product;
 * it also loads previously used numbers for the same screen. The product passed to the constructor
 * supplies the initial customerName and, through its id, the value sent with the inquiry.
 * customerNumber and phoneNumber are bound fields that are read only when submitInquiry runs. Both
 * requests run on the application's subscribe scheduler, deliver on the main thread and are kept
 * in disposables, and every outcome reaches the TransactionView held in value rather than being
 * returned.
 */
package app.melsato.pdam

import android.content.Context
import androidx.databinding.ObservableField
import common.android.util.ActivityUtil
import app.data.ApiService
import app.payment.view.TransactionView
import app.util.AppUtils
import app.viewmodel.GenericDisposableViewModel
import com.dallarel.android.MyApplication
import com.dallarel.android.model.Inquiry
import com.dallarel.android.model.PpobList
import com.dallarel.android.model.response.TransactionNumberHistoryResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import timber.log.Timber

class PdamPaymentViewModel(
    private val application: MyApplication,
    private val apiService: ApiService,
    private val selectedProduct: PpobList.Data.Datappob?,
    context: Context
) : GenericDisposableViewModel<TransactionView>() {

    val customerNumber = ObservableField<String>("")
    val phoneNumber = ObservableField<String>("")
    private val selectedPulsaPrice = ObservableField<String>("")
    val customerName = ObservableField<String>("")
    /**
     * Prefills the name with the product's name; with no product or a null name the field stays
     * empty.
     */
    init {
        if (selectedProduct?.name != null) {
            customerName.set(selectedProduct.name)
        }
    }

    /**
     * Asks the API for number history of the given type and numberType, using the stored Token,
     * and hands a non-empty history list to the view together with numberType so the view knows
     * which kind of number it belongs to. Failures are only logged.
     */
    fun loadTransactionHistory(numberType: String, type: String) {
        // The true flag on observeOn delays errors, so a response that was already delivered is
        // handled before onError runs.
        disposables.add(
            apiService
                .getTransactionNumberHistory(
                    ActivityUtil.getStringPreference(application.applicationContext, "Token"),
                    type,
                    numberType,
                    null,
                    null
                )
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(object : DisposableObserver<TransactionNumberHistoryResponse>() {
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                    }

                    override fun onNext(value: TransactionNumberHistoryResponse) {
                        val status = value.status
                        val message = value.message

                        // Other error messages, and a missing or empty history, leave the view
                        // unchanged.
                        if (status == "error") {
                            // only authentication and inactive-account errors are shown to the user
                            if (message.equals("Unable to authenticate with invalid API key and token.", true) ||
                                message.equals("Your account is not active, please contact admin for info", true)
                            ) {
                                message?.let {
                                    this@PdamPaymentViewModel.value.showMessage(it)
                                }
                            }
                        } else {
                            val data = value.data
                            if (data == null) {
                            } else {
                                val history = data.history
                                if (!history.isNullOrEmpty()) {
                                    this@PdamPaymentViewModel.value.showHistory(history, numberType)
                                }
                            }
                        }
                    }
                })
        )
    }

    /**
     * Checks run in order and stop at the first failure: empty customer number, empty phone
     * number, then a phone number of 9 to 15 characters that passes AppUtils.hasKnownOperator,
     * then a non-empty product id. For example, a 10-character number passes the length check,
     * while an 8-character one reports the invalid-phone message without sending any request.
     */
    fun submitInquiry() {
        if (customerNumber.get() == "") {
            value.onTransactionFailed("No Pelanggan belum diisi.")
        } else if (phoneNumber.get() == "") {
            value.onTransactionFailed("No HP belum diisi.")
        } else if (
            phoneNumber.get()!!.length in 9..15
            && AppUtils.hasKnownOperator(phoneNumber.get())
        ) {
            val amount = selectedProduct?.id
            if (amount != null && amount.isNotEmpty()) {
                // The dialog is hidden in onComplete or in onError, so each way the request can
                // end closes it.
                value?.showProgressDialog()
                disposables.add(
                    apiService.inquiryPpob(
                        ActivityUtil.getStringPreference(application.applicationContext, "Token"),
                        "pdam",
                        amount,
                        customerNumber.get(),
                        phoneNumber.get(),
                        null
                    )
                        .subscribeOn(application.subscribeScheduler())
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribeWith(object : DisposableObserver<Inquiry>() {
                            override fun onNext(inquiry: Inquiry) {
                                Timber.d("Success ${inquiry.status!!}")
                                // Only the status "success" counts as success; any other status
                                // passes the whole inquiry to the failure callback so the view can
                                // read its message.
                                if (inquiry.status == "success") {
                                    value.onTransactionSuccess(inquiry)
                                } else {
                                    Timber.d("Message ${inquiry.message}")
                                    value.onTransactionFailed(inquiry)
                                }
                            }

                            override fun onComplete() {
                                Timber.d("Complete")
                                value?.hideProgressDialog()
                            }

                            // Any stream error gets a fixed failure message instead of the
                            // inquiry's own message.
                            override fun onError(e: Throwable) {
                                Timber.d("Error: $e")
                                value?.hideProgressDialog()
                                value?.onTransactionFailed("Transaksi gagal, silakan coba lagi.")
                            }
                        })
                )
            } else {
                value.onTransactionFailed("Nama perusahaan tidak valid")
            }
        } else {
            value.onTransactionFailed("No HP tidak valid.")
        }
    }
}
