/*
 * Drives a prepaid data-package screen: it loads the user's number history and the full "data"
 * product list, keeps that list in dataList, and shows one operator brand's products at a time. At
 * construction, the saved phone's operator picks the brand. After that, onResult picks it from the
 * sku id it receives and toggles the hint. Every request goes into disposables, and results reach
 * the screen through dataListener and the inherited visibility fields.
 */
package app.melsato.prepaid

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableInt
import app.cart.view.ResultListener
import app.data.ApiService
import app.util.AppUtils
import app.viewmodel.PhoneInputViewModel
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.Login
import com.dallarel.android.model.PpobList
import com.dallarel.android.model.response.TransactionNumberHistoryResponse
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable
import common.util.prefs.PrefsHelper

class PrepaidViewModel(
    context: Context,
    val dataListener: PhoneInputViewModel.PhoneInputCallback,
    val application: MyApplication,
    apiService: ApiService,
    type: String,
    user: Login.User?,
    permissionListener: PhoneInputViewModel.PermissionHintListener
) : PhoneInputViewModel(), ResultListener {

    /**
     * A var because loadPpobList replaces it with application.getComponent() on every call, so
     * only the two history requests made in init use the constructor's instance.
     */
    var apiService : ApiService = apiService
    /**
     * Holds every request started here; once dispose() has run, RxJava's CompositeDisposable
     * disposes any request added later at once, so later loads deliver nothing.
     */
    val disposables = CompositeDisposable()
    /**
     * Operator of the phone saved in prefs under "Phone", fixed at construction; every successful
     * loadPpobList offers this brand's products, whatever number is typed.
     */
    private var detectedOperator : String

    /**
     * Both history requests write this one field, so the response that arrives last decides it; an
     * empty history list leaves it unchanged.
     */
    val historyVisibility = ObservableInt(View.GONE)

    val hintVisibility = ObservableInt(View.INVISIBLE)

    val operatorIcon = ObservableInt(R.drawable.ic_operator_telkomsel)

    /**
     * Inputs of 1 to 5 characters are too short to act on: onResult only shows the hint and clears
     * the info line for them.
     */
    val maxPhoneLength = 5

    val dataList = mutableListOf<PpobList.Data>()



    /**
     * Member functions called below read the inherited context, not this constructor parameter, so
     * this.init runs first. detectedOperator is set before loadPpobList, whose result filters by it.
     */
    init {
        this.init(context, type, user, this, permissionListener)
        loadHistory("msisdn", "data")
        loadHistory("recipient_no", "data")
        detectedOperator = AppUtils.detectOperator(PrefsHelper.getString(context, "Phone"))
        loadPpobList(null)
        operatorIcon.set(AppUtils.getCarrierLogo(detectedOperator))
    }

    fun getExampleText(): String = "Contoh: ${savedPhone}"

    /**
     * Cases by input length. Empty input resets to the saved phone's operator. 1–5 characters only
     * show the hint. Longer input lists the products of the brand named by skuId, or shows an
     * invalid-phone message when skuId is empty. For example, "08123" just shows the hint, while
     * "081234" with skuId "B" lists brand B's products.
     */
    override fun onResult(skuId: String?, phoneNumber: String?) {
        if (phoneNumber.isNullOrEmpty()) {
            this.hintVisibility.set(View.INVISIBLE)
            val operator = AppUtils.detectOperator(PrefsHelper.getString(context, "Phone"))
            showSkus(getSkusByBrand(operator), operator)
            dataListener.onPhoneInfo(null)
        } else if (phoneNumber.length in 1..maxPhoneLength) {
            this.hintVisibility.set(View.VISIBLE)
            dataListener.onPhoneInfo(null)
        } else if (phoneNumber.length > maxPhoneLength) {
            this.hintVisibility.set(View.VISIBLE)
            if (!skuId.isNullOrEmpty()) {
                showSkus(getSkusByBrand(skuId), skuId)
            } else {
                dataListener.onPhoneInfo(context.getString(R.string.error_invalid_phone))
            }
        } else {
            this.hintVisibility.set(View.VISIBLE)
            validatePhone(phoneNumber)
        }
    }

    /**
     * Returns the skus of the first group whose brand equals id and stops there even if that group
     * has no skus, so with brands [A, B, B] only the first B is used; an empty cache or null id
     * gives an empty list, never null.
     */
    fun getSkusByBrand(id: String?): List<PpobList.Data.Datappob> {
        if (dataList.isEmpty() || id == null) {
            return emptyList()
        }
        val skuList = mutableListOf<PpobList.Data.Datappob>()
        for (ppobList in dataList) {
            if (ppobList.brand != id)
                continue
            val skus = ppobList.skus
            if (skus != null) {
                skuList.addAll(skus)
            }
            break
        }
        return skuList
    }

    /**
     * Accepts 9 to 15 characters that AppUtils.hasKnownOperator also accepts; a valid 10-character
     * number clears the message, an 8-character one shows error_invalid_phone.
     */
    fun validatePhone(phoneNumber: String) {
        if (phoneNumber.length < 9
            || phoneNumber.length > 15
            || !AppUtils.hasKnownOperator(phoneNumber)) {
            dataListener.onPhoneInfo(context.getString(R.string.error_invalid_phone))
        } else {
            dataListener.onPhoneInfo(null)
        }

    }

    fun dispose() {
        disposables.dispose()
    }

    fun reset() {
        this.resultVisibility.set(View.GONE)
        this.progressVisibility.set(View.VISIBLE)
        this.contactsVisibility.set(View.GONE)
        this.loadPpobList(null)
    }

    /**
     * history is only a label handed back through onHistoryLoaded; the request depends on type
     * alone, so init's two calls send the same query and differ only in how the listener files the
     * answer.
     */
    fun loadHistory(history: String, type: String) {
        disposables.add(apiService.getTransactionNumberHistory(PrefsHelper.getString(context, "Token"),
            type,
            null, null, null)
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribeWith(
                object : DisposableObserver<TransactionNumberHistoryResponse>(){
                    override fun onNext(response: TransactionNumberHistoryResponse) {
                        val status = response.status
                        val message = response.message

                        // An "error" status or missing data hides the history section.
                        if (status == "error") {
                            Timber.d(message)
                            historyVisibility.set(View.GONE)
                            return
                        }

                        if (response.data == null) {
                            Timber.d("data null")
                            historyVisibility.set(View.GONE)
                            return
                        }

                        val tempData = response.data!!.history

                        if (tempData == null || tempData.isEmpty()) {
                            return
                        }

                        dataListener.onHistoryLoaded(tempData, history)
                        historyVisibility.set(View.VISIBLE)
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        historyVisibility.set(View.GONE)
                    }

                    override fun onComplete() {

                    }
                }
            ))

    }

    /**
     * brand is sent as a filter; init and reset pass null to fetch every brand, which
     * getSkusByBrand then narrows locally.
     */
    fun loadPpobList(brand: String?) {
        this.progressVisibility.set(View.VISIBLE)
        this.contactsVisibility.set(View.GONE)
        this.resultVisibility.set(View.GONE)
        apiService = application.getComponent()
        disposables.add(apiService.getPpobList(PrefsHelper.getString(context, "Token"), "data", brand, null)
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribeWith(object : DisposableObserver<PpobList>() {
                override fun onNext(ppobList: PpobList) {
                    // An error status has three outcomes: no message shows only a toast and leaves
                    // the spinner to onComplete, the two account messages go to
                    // dataListener.showError, and any other text becomes the empty-state message.
                    if (ppobList.status == "error") {
                        val errorStr = ppobList.message
                        if (TextUtils.isEmpty(errorStr)) {
                            Toast.makeText(context,
                                context.getString(R.string.api_no_response),
                                Toast.LENGTH_SHORT).show()
                        } else if (errorStr.equals("Unable to authenticate with invalid API key and token.", ignoreCase = true)
                            || errorStr.equals("Your account is not active, please contact admin for info", ignoreCase = true)) {
                            dataListener.showError(errorStr)
                        } else {
                            progressVisibility.set(View.GONE)
                            resultVisibility.set(View.VISIBLE)
                            emptyVisibility.set(View.VISIBLE)
                            emptyMessage.set(ppobList.message)
                        }
                        return
                    }
                    val data = ppobList.data
                    if (data == null) {
                        progressVisibility.set(View.GONE)
                        resultVisibility.set(View.VISIBLE)
                        emptyVisibility.set(View.VISIBLE)
                        emptyMessage.set(context.getString(R.string.api_no_response))
                        return
                    }
                    // Clearing first keeps repeated loads from stacking duplicates. Products shown
                    // are for detectedOperator, the saved phone's operator, not the typed number.
                    if (data.isNotEmpty()) {
                        contactsVisibility.set(View.VISIBLE)
                        dataList.clear()
                        dataList.addAll(data)
                        dataListener.onProductsLoaded(getSkusByBrand(detectedOperator))
                        this@PrepaidViewModel.resultVisibility.set(View.GONE)
                    } else {
                        // An empty list clears the shown products; emptyVisibility is set GONE
                        // while emptyMessage still gets empty_result.
                        dataListener.onProductsLoaded(emptyList())
                        progressVisibility.set(View.GONE)
                        resultVisibility.set(View.VISIBLE)
                        emptyVisibility.set(View.GONE)
                        emptyMessage.set(context.getString(R.string.empty_result))
                    }
                }

                // onError and onComplete exclude each other, so each hides the progress indicator
                // itself.
                override fun onError(e: Throwable) {
                    Timber.d("Error: $e")
                    progressVisibility.set(View.GONE)
                    resultVisibility.set(View.VISIBLE)
                    emptyVisibility.set(View.VISIBLE)
                    emptyMessage.set(context.getString(R.string.api_default_error))
                }

                override fun onComplete() {
                    Timber.d("Complete")
                    progressVisibility.set(View.GONE)
                }

            })
        )
    }

    /**
     * Checks the inherited phoneNumber field, not the phone argument, with validatePhone's 9–15
     * length and operator rule; only a passing number reaches super.openConfirmation.
     */
    override fun openConfirmation(datappob: PpobList.Data.Datappob?, phone: String?) {
        if (phoneNumber.get().isNullOrEmpty()) {
            dataListener.onPhoneInfo(context.getString(R.string.empty_phone))
        } else if (phoneNumber.get()!!.length < 9
            || phoneNumber.get()!!.length > 15
            || !AppUtils.hasKnownOperator(phoneNumber.get()!!)) {
            dataListener.onPhoneInfo(context.getString(R.string.error_invalid_phone))
        } else {
            super.openConfirmation(datappob, phone)
        }
    }

    /**
     * skuId sets the operator icon even when there are no products; the non-empty branch leaves
     * progressVisibility as it was.
     */
    fun showSkus(ppobDatappobList: List<PpobList.Data.Datappob>?, skuId: String) {
        operatorIcon.set(AppUtils.getCarrierLogo(skuId))
        dataListener.onPhoneInfo(null)

        if (ppobDatappobList == null) {
            progressVisibility.set(View.GONE)
            resultVisibility.set(View.VISIBLE)
            emptyVisibility.set(View.VISIBLE)
            emptyMessage.set(context.getString(R.string.api_no_response))

        } else if (ppobDatappobList.isEmpty()) {
            dataListener.onProductsLoaded(emptyList())
            progressVisibility.set(View.GONE)
            resultVisibility.set(View.VISIBLE)
            emptyVisibility.set(View.GONE)
            emptyMessage.set(context.getString(R.string.empty_result))
        } else {
            contactsVisibility.set(View.VISIBLE)
            dataListener.onProductsLoaded(ppobDatappobList)
        }
    }

}
