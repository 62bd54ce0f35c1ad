/*
 * Backs the screen for a postpaid TV bill inquiry on one product. It holds the customer number,
 * phone number and product name as observable fields, and reports results to the view returned by
 * getValue(). loadHistory fetches previously used numbers and passes a non-empty list back with
 * its numberType. submitInquiry checks the inputs, shows a progress dialog and posts an inquiry
 * with the fixed type "tvpost". Both requests read the stored "Token" preference when called, run
 * on the application's subscribe scheduler, deliver on the main thread and are added to
 * disposables.
 */
package app.melsato.inquiry

import android.content.Context
import androidx.databinding.ObservableField
import app.data.ApiService
import app.melsato.productlist.InquiryResultView
import app.util.AppUtils
import app.viewmodel.GenericDisposableViewModel
import com.dallarel.android.MyApplication
import com.dallarel.android.model.Inquiry
import com.dallarel.android.model.PpobList
import com.dallarel.android.model.response.TransactionNumberHistoryResponse
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import common.util.prefs.PrefsHelper

/**
 * product may be null; then productName stays "", getBrandIcon returns 0 and submitInquiry stops
 * at the product id check.
 */
class TvInquiryViewModel(private val application: MyApplication, private val apiService: ApiService,
                         private val product: PpobList.Data.Datappob?, context: Context) : GenericDisposableViewModel<InquiryResultView>() {
    /**
     * Starts as ""; submitInquiry treats exactly "" as not filled in, so whitespace-only input
     * passes that check.
     */
    val customerNumber = ObservableField<String>("")

    val phoneNumber = ObservableField<String>("")

    val productName = ObservableField<String>("")

    init {
        // A null name leaves the field at its initial "".
        if (product?.name != null) {
            productName.set(product.name)
        }
    }

    /**
     * Looks up a logo resource from the product's brand through AppUtils; with no product or no
     * brand the caller gets 0.
     */
    fun getBrandIcon(): Int {
        if (product?.brand != null) {
            return AppUtils.getTvProviderLogo(product.brand)
        }

        return 0
    }

    /**
     * numberType goes to the API and is also handed back to showHistoryList, so the view knows
     * which kind of number the list belongs to.
     */
    fun loadHistory(numberType: String, type: String) {
        disposables.add(apiService.getTransactionNumberHistory(PrefsHelper.getString(application.applicationContext, "Token"), type, numberType, null, null)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(object : DisposableObserver<TransactionNumberHistoryResponse>() {
                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {
                        // Failures are only logged; the view is not told and no history is shown.
                        Timber.e(e)
                    }

                    override fun onNext(response: TransactionNumberHistoryResponse) {
                        val status = response.status
                        val message = response.message
                        // On an "error" status, only the two authentication or account messages
                        // (compared ignoring case) reach the view. Any other error message is
                        // dropped.
                        if (status == "error") {
                            if (message.equals("Unable to authenticate with invalid API key and token.", true)
                                    || message.equals("Your account is not active, please contact admin for info", true)) {
                                // The equals calls already return false for a null message; this
                                // check only narrows the type for showErrorMessage.
                                if (message != null) {
                                    getValue().showErrorMessage(message)
                                }
                            }

                        } else {
                            if (response.data != null) {
                                val listHistory = response.data?.history

                                // A missing or empty history list leaves the view unchanged.
                                if (listHistory != null && !listHistory.isEmpty()) {
                                    getValue().showHistoryList(listHistory, numberType)
                                }
                            }

                        }
                    }
                }));
    }

    /**
     * The checks run in order, and the first one that fails reports its message and returns before
     * any request is sent.
     */
    fun submitInquiry() {
        if (customerNumber.get() == "") {
            getValue().onTransactionFailed("No Pelanggan belum diisi.")
            return
        }

        if (phoneNumber.get() == "") {
            getValue().onTransactionFailed("No HP belum diisi.")
            return
        }

        // The length must be 9 to 15 characters inclusive. For example, "08123456" (8 characters)
        // is rejected and a 15-character number is accepted if AppUtils recognises its operator.
        if (phoneNumber.get()!!.length < 9 || phoneNumber.get()!!.length > 15 || !AppUtils.hasKnownOperator(phoneNumber.get())) {
            getValue().onTransactionFailed("No HP tidak valid.")
            return
        }

        val productId = product?.id
        // Both a null id and an empty id are rejected.
        if (productId == null || productId.isEmpty()) {
            getValue().onTransactionFailed("Nama perusahaan tidak valid")
            return
        }

        // The dialog is shown only after validation passes; onComplete or onError hides it.
        getValue()?.showProgressDialog()

        disposables.add(apiService.inquiryPpob(PrefsHelper.getString(application.applicationContext, "Token"), "tvpost",
                productId, customerNumber.get(), phoneNumber.get(), null)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(object : DisposableObserver<Inquiry>() {
                    override fun onComplete() {
                        Timber.d("Complete")
                        // This runs after onNext, so the dialog stays up while the success or
                        // failure callback runs.
                        getValue()?.hideProgressDialog()
                    }

                    override fun onError(e: Throwable) {
                        Timber.d("Error: $e")
                        getValue()?.hideProgressDialog()
                        // Network or parsing failures get a generic message instead of the
                        // server's text.
                        getValue()?.onTransactionFailed("Transaksi gagal.")
                    }

                    override fun onNext(value: Inquiry) {
                        Timber.d("Success ${value.status}")
                        // Any status other than exactly "success" sends the whole Inquiry to the
                        // onTransactionFailed overload that takes an Inquiry.
                        if (value.status == "success") {
                            getValue().onTransactionSuccess(value)
                        } else {
                            Timber.d("Message ${value.message}")
                            getValue().onTransactionFailed(value)
                        }
                    }
                }))
    }
}
