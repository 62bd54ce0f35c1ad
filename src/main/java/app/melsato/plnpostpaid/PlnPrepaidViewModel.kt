/*
 * Loads PLN prepaid products and number histories, checks a chosen product against the entered
 * numbers, runs an inquiry and opens the confirmation screen with its result. Construction alone
 * starts three requests, and every request goes into one CompositeDisposable that disposeRequests
 * clears. Results arrive on the main thread, either through the inherited observable visibility
 * fields bound in the layout or through the PhoneInputCallback. A product tap runs selectProduct,
 * then requestInquiry, then openConfirmation, each step starting only if the one before succeeded.
 */
package app.melsato.plnpostpaid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import app.data.ApiService
import app.util.AppUtils
import app.viewmodel.PhoneInputViewModel
import common.android.util.ActivityUtil
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.Inquiry
import com.dallarel.android.model.Login
import com.dallarel.android.model.PpobList
import com.dallarel.android.model.PpobList.Data.Datappob
import com.dallarel.android.model.response.TransactionNumberHistoryResponse
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import timber.log.Timber

class PlnPrepaidViewModel(context: Context, private val dataListener: PhoneInputViewModel.PhoneInputCallback,
                          private val application: MyApplication, private var apiService: ApiService,
                          user: Login.User?, type: String
) : PhoneInputViewModel() {
    /**
     * Set on every tap before validation, so it keeps the last tapped product even when
     * selectProduct rejects it; requestInquiry and openConfirmation read it.
     */
    var selectedProduct: Datappob? = null
    private val disposables = CompositeDisposable()
    /**
     * Filled by a successful inquiry and sent to the confirmation screen.
     */
    var inquiry: Inquiry.Data? = null

    init {
        // Must be set before init and before any check reads it; starting it as "" means
        // selectProduct stops until a customer number is typed.
        this.customerNumber = ObservableField("")
        init(context, type, user, null, null)
        loadPpobList("pln")
        // Both histories use the same service type; the field name decides which input receives
        // each list.
        loadTransactionHistory("msisdn", "plnpre")
        loadTransactionHistory("recipient_no", "plnpre")
    }

    fun requestInquiry() {
        // Dismissed in onError or onComplete; onNext does not dismiss it, so on success the dialog
        // stays up until the stream completes.
        progressDialog.show()
        // The selected product's id is passed in the argument after the service type;
        // selectProduct always sets selectedProduct before calling this.
        val phone = selectedProduct!!.id
        val token = ActivityUtil.getStringPreference(context, "Token")
        disposables.add(apiService.inquiryPpob(token, "plnpre", phone, customerNumber.get(), phoneNumber.get(), null)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(object : DisposableObserver<Inquiry>() {
                    override fun onNext(response: Inquiry) {
                        // A missing status and a success without data both report the same
                        // no-response message; only "error" uses the server's own message.
                        if (response.status == null) {
                            dataListener.onTransactionFailed(context.getString(R.string.api_no_response))
                        } else if (response.status == "error") {
                            dataListener.onTransactionFailed(response.message)
                        } else {
                            if (response.data != null) {
                                inquiry = response.data
                                openConfirmation()
                            } else {
                                dataListener.onTransactionFailed(context.getString(R.string.api_no_response))
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        progressDialog.dismiss()
                        dataListener.onTransactionFailed(context.getString(R.string.api_default_error))
                    }

                    override fun onComplete() {
                        progressDialog.dismiss()
                    }
                })
        )
    }

    fun disposeRequests() {
        // After this, any request added to the composite is disposed at once, so this view model
        // does no further network work once the view is destroyed.
        disposables.dispose()
    }

    fun onRetry(view: View) {
        // Resets the screen to its loading state before reloading the product list; loadPpobList
        // applies the same reset again.
        resultVisibility.set(View.GONE)
        progressVisibility.set(View.VISIBLE)
        contactsVisibility.set(View.GONE)
        loadPpobList("pln")
    }

    fun openConfirmation() {
        val intent = Intent(context, ConfirmationMainActivity::class.java).apply {
            putExtra("noHP", phoneNumber.get())
            putExtra("type", transactionType)
            putExtra("user", user)
            putExtra("data", selectedProduct)
            putExtra("operator", operator)
            putExtra("inquiry", inquiry)
            putExtra("typePayment", "plnprabayar")
            // customerNumber is set to a non-null field in init, and its value must not be null
            // here or the !! throws.
            customerNumber?.let { putExtra("noPelanggan", it.get()!!.toString()) }
        }
        context.startActivity(intent)
    }

    fun loadTransactionHistory(fieldName: String, serviceType: String){
        disposables.add(apiService.getTransactionNumberHistory(ActivityUtil.getStringPreference(context, "Token"), serviceType, fieldName,
                null, null)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(object : DisposableObserver<TransactionNumberHistoryResponse>() {
                    override fun onNext(response: TransactionNumberHistoryResponse) {
                        val status = response.status
                        val msg = response.message
                        // A null status is treated as success. Errors are ignored, and only
                        // non-empty histories are forwarded.
                        if (status == null || status.equals("success", true)) {
                            val data = response.data
                            val history = data?.history
                            if (history != null && !history.isEmpty())
                                dataListener.onHistoryLoaded(history, fieldName)
                        }
                    }

                    // History failures are silent: the inputs keep whatever suggestions they
                    // already had.
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        )
    }

    fun hasEnoughPoints(datappob: Datappob?): Boolean {
        // The stored points are read only for claims; there they must parse as an Int, or this
        // throws NumberFormatException.
        val point = ActivityUtil.getStringPreference(context, "Points")
        val myPoint by lazy { point.toInt() }
        var priceStr = datappob?.price ?: "0"
        // For example, a price of "20000.00" becomes "20000"; every ".00" in the string is
        // removed, and with no price the check compares against 0.
        priceStr = priceStr.replace(".00", "")
        val productPrice by lazy { priceStr.toInt() }
        // Outside claims neither lazy value is read, so neither string is parsed and the check
        // passes.
        return if (transactionType == "type_claim") {
            myPoint >= productPrice
        } else true
    }

    fun loadPpobList(type: String) {
        // Only claim mode adds a filter to the request; every other mode sends null.
        val mTransactionType = if (transactionType == "type_claim") "claim" else null
        progressVisibility.set(View.VISIBLE)
        contactsVisibility.set(View.GONE)
        resultVisibility.set(View.GONE)
        // The service is fetched again from the application component on each load, replacing the
        // one passed to the constructor.
        apiService = application.getComponent()
        disposables.add(apiService.getPpobList(ActivityUtil.getStringPreference(context, "Token"), "plnpre", type,
                mTransactionType)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(object : DisposableObserver<PpobList>() {
                    override fun onNext(response: PpobList) {
                        progressVisibility.set(View.GONE)
                        val isError = response.status == "error"
                        if (isError) {
                            val errorMessage = response.message
                            // hide full screen error, show alertdialog when unauthorized
                            if (errorMessage.equals("Unable to authenticate with invalid API key and token.", ignoreCase = true)
                                    || errorMessage.equals("Your account is not active, please contact admin for info", ignoreCase = true)) {
                                dataListener.showError(errorMessage)
                                return
                            }
                            resultVisibility.set(View.VISIBLE)
                            emptyVisibility.set(View.VISIBLE)
                            emptyMessage.set(errorMessage)
                            return
                        }
                        // An empty list still reaches the listener, so the adapter drops products
                        // from an earlier load.
                        if (response.data == null || response.data.isEmpty()) {
                            dataListener.onProductsLoaded(emptyList())
                            resultVisibility.set(View.VISIBLE)
                            emptyVisibility.set(View.GONE)
                            emptyMessage.set(context.getString(R.string.empty_result))
                            return
                        }
                        // Only the first group in the response is used; its skus become the
                        // products.
                        val data = response.data[0]
                        if (data.skus == null || data.skus.isEmpty()) {
                            resultVisibility.set(View.VISIBLE)
                            emptyVisibility.set(View.GONE)
                            // When present, the group's info replaces the default empty-result
                            // text.
                            if (data.info == null || data.info.isEmpty()) {
                                emptyMessage.set(context.getString(R.string.empty_result))
                            } else {
                                emptyMessage.set(data.info)
                            }
                            return
                        }
                        contactsVisibility.set(View.VISIBLE)
                        products = data.skus
                        dataListener.onProductsLoaded(products)
                    }

                    // A failed request shows the no-response message in the visible empty view;
                    // onComplete does not follow an error, so progress is hidden here too.
                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        progressVisibility.set(View.GONE)
                        resultVisibility.set(View.VISIBLE)
                        emptyVisibility.set(View.VISIBLE)
                        emptyMessage.set(context.getString(R.string.api_no_response))
                    }

                    override fun onComplete() {
                        progressVisibility.set(View.GONE)
                    }
                })
        )
    }

    fun selectProduct(dataPayment: Datappob, typePayment: String) {
        selectedProduct = dataPayment
        val denomID = dataPayment.id
        // Checks run in this order and stop at the first failure: points, customer number, phone
        // presence, then phone format.
        if (!hasEnoughPoints(dataPayment)) {
            dataListener.onPhoneError(context.getString(R.string.error_point_not_enough))
            return
        }
        // Only an empty string stops here; a null value passes this check.
        if (customerNumber?.get() == "") {
            dataListener.onTransactionFailed("No Pelanggan belum diisi.")
            return
        }
        if (phoneNumber.get() == null || phoneNumber.get() == "") {
            dataListener.onTransactionFailed("No HP belum diisi.")
            return
        }
        val phoneNumber = phoneNumber.get()
        // Accepted length is 9 to 15 characters inclusive, and AppUtils must recognise the
        // operator; for example "081234", with 6 characters, is rejected before the operator is
        // checked.
        if (phoneNumber!!.length < 9 || phoneNumber.length > 15 || !AppUtils.hasKnownOperator(phoneNumber)) {
            dataListener.onTransactionFailed("No HP tidak valid.")
            return
        }
        // The cast requires the context given to the constructor to be an Activity; the fragment
        // passes its activity.
        AppUtils.hideKeyboard(context as Activity)
        requestInquiry()
    }
}
