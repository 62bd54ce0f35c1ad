/*
 * Drives the phone-credit purchase screen: it loads the user's recent numbers and the per-carrier
 * product groups, then narrows the list to the carrier of the typed number. Construction starts
 * both requests and detects a carrier from the stored "Phone" preference. Product responses are
 * cached in productGroups, and the group for the carrier goes to applyProductData. That method
 * switches the inherited progress, result, empty and contacts visibility fields and passes SKUs to
 * dataListener. onResult reacts to phone input, and openConfirmation checks points and the number
 * before handing off to the parent.
 */
package app.viewmodel

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableInt
import app.cart.view.ResultListener
import app.data.ApiService
import app.util.AppUtils
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.Login
import com.dallarel.android.model.PpobList
import com.dallarel.android.model.response.TransactionNumberHistoryResponse
import common.android.util.ActivityUtil
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

// Class to store all business logic for buying mobile related products like phone minutes
class PpobViewModel(
    context: Context,
    private val dataListener: PhoneInputViewModel.PhoneInputCallback,
    private val application: MyApplication,
    private val apiService: ApiService,
    type: String, user: Login.User?,
    permissionListener: PhoneInputViewModel.PermissionHintListener
) : PhoneInputViewModel(), ResultListener {

    private var detectedOperator: String =
        "" //carrier name detected from the user's phone number, used to pick the products
    private val disposables = CompositeDisposable() // To manage API client requests
    private val historyVisibility: ObservableInt =
        ObservableInt(View.GONE) //recent transaction list


    private val operatorVisibility: ObservableInt = ObservableInt(View.INVISIBLE) // operator icon, shown once a number is typed
    /**
     * Starts as a fixed drawable and is replaced from the detected carrier in init and in
     * applyProductData.
     */
    private val operatorIcon: ObservableInt = ObservableInt(
        R.drawable.ic_operator_telkomsel
    )
    /**
     * Input of 1 to this many characters only reveals the operator icon; longer input needs a
     * carrier name in onResult.
     */
    private val maxPhoneLength = 5

    // product groups per carrier brand from the products result
    private val productGroups: MutableList<PpobList.Data> = ArrayList()

    /**
     * detectedOperator is set before loadProducts runs, so when the product response arrives it can pick
     * the group for the carrier of the user's own stored number.
     */
    init {
        // Passes this object, which implements ResultListener, to the inherited setup.
        init(context, type, user, this, permissionListener)
        // History uses the "pulsa" category, the same one the product request sends.
        loadTransactionHistory("pulsa")
        //detect the operator of the user's own phone number
        detectedOperator = AppUtils.detectOperator(
            ActivityUtil.getStringPreference(
                context, "Phone"
            )
        )
        loadProducts(null) //get all voucher data for phone credit
        operatorIcon.set(AppUtils.getCarrierLogo(detectedOperator))
    }

    fun getOperatorVisibility(): ObservableInt {
        return operatorVisibility
    }

    /**
     * Prefixes the inherited savedPhone, e.g. "Contoh: " followed by the stored number.
     */
    fun getExampleText(): String? {
        return "Contoh: " + savedPhone
    }

    val historyVisibility1: ObservableInt
        get() = historyVisibility

    val operatorIcon1: ObservableInt
        get() = operatorIcon // operator icon for the entered number

    val operatorType: String
        get() = detectedOperator

    val products: MutableList<PpobList.Data>
        get() = productGroups

    /**
     * Resets the view to its loading state and fetches every carrier's products again by sending
     * no operator filter.
     */
    fun reload() {
        resultVisibility.set(View.GONE)
        progressVisibility.set(View.VISIBLE)
        contactsVisibility.set(View.GONE)
        loadProducts(null)
    }

    fun loadProducts(operatortype: String?) {
        // Claim mode adds "claim" to the request; otherwise the parameter is null.
        val claimType = if (transactionType == "type_claim") "claim" else null
        progressVisibility.set(View.VISIBLE)
        contactsVisibility.set(View.GONE)
        // observeOn with delayError true lets queued onNext items reach the main thread before an
        // error is delivered.
        disposables.add(
            apiService.getPpobList(
                ActivityUtil.getStringPreference(context, "Token"),
                "pulsa",
                operatortype,
                claimType
            )
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(object : DisposableObserver<PpobList>() {
                    override fun onNext(response: PpobList) {
                        // Error responses take one of three routes: no message shows a toast, the
                        // two account or authentication messages go to showError, and any other
                        // message becomes the empty-state text.
                        if (response.status == "error") {
                            val msg = response.message
                            if (TextUtils.isEmpty(msg)) {
                                val ctx = context
                                Toast.makeText(
                                    ctx,
                                    ctx.getString(R.string.api_no_response),
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Unlike the last error route, this return and the showError
                                // return leave the visibility fields unchanged.
                                return
                            } else if (msg.equals(
                                    "Unable to authenticate with invalid API key and token.",
                                    ignoreCase = true
                                ) || msg.equals(
                                    "Your account is not active, please contact admin for info",
                                    ignoreCase = true
                                )
                            ) {
                                dataListener.showError(msg)
                                return
                            }
                            progressVisibility.set(View.GONE)
                            resultVisibility.set(View.VISIBLE)
                            emptyVisibility.set(View.VISIBLE)
                            emptyMessage.set(response.message)
                            return
                        }
                        if (response.data == null) {
                            progressVisibility.set(View.GONE)
                            resultVisibility.set(View.VISIBLE)
                            emptyVisibility.set(View.VISIBLE)
                            emptyMessage.set(context.getString(R.string.api_no_response))
                            return
                        }
                        // The cache is replaced rather than appended, so a reload never duplicates
                        // groups, and the group for detectedOperator is shown at once.
                        if (!response.data!!.isEmpty()) {
                            productGroups.clear()
                            productGroups.addAll(response.data!!)
                            applyProductData(findProductByBrand(operatorType), operatorType)
                            return
                        }
                        // An empty product list is passed to the listener, and the empty view is
                        // hidden while its message is still set.
                        dataListener.onProductsLoaded(emptyList())
                        progressVisibility.set(View.GONE)
                        resultVisibility.set(View.VISIBLE)
                        emptyVisibility.set(View.GONE)
                        emptyMessage.set(context.getString(R.string.empty_result))
                    }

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
     * Returns null when nothing is cached or no name is given, but a new PpobList.Data when no
     * brand matches; applyProductData treats that as empty if its skus are null or empty.
     */
    fun findProductByBrand(name: String?): PpobList.Data? {
        if (productGroups.isEmpty() || name == null) {
            return null
        }
        var match: PpobList.Data? = PpobList.Data()

        for (info in productGroups) {
            // The brand comparison is exact and case-sensitive, and the first matching group wins.
            if (info.brand == name) {
                match = info
                break
            }
        }
        return match
    }

    // get transaction data for phone minutes

    fun loadTransactionHistory(type: String?) {
        // History is fetched for the given type only, with the other three filter arguments left
        // null.
        disposables.add(
            apiService.getTransactionNumberHistory(
                ActivityUtil.getStringPreference(context, "Token"),
                type,
                null,
                null,
                null
            )
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(object : DisposableObserver<TransactionNumberHistoryResponse>() {
                    override fun onNext(response: TransactionNumberHistoryResponse) {
                        val status = response.status
                        val msg = response.message
                        if (status == "error") {
                            Timber.d(msg)
                            historyVisibility1.set(View.GONE)
                            return
                        }
                        if (response.data == null) {
                            Timber.d("data null")
                            historyVisibility1.set(View.GONE)
                            return
                        }
                        val data = response.data!!.history
                        // A missing or empty history list leaves historyVisibility as it was
                        // instead of hiding it.
                        if (data != null && !data.isEmpty()) {
                            dataListener.onHistoryLoaded(data, null)
                            historyVisibility1.set(View.VISIBLE)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        historyVisibility1.set(View.GONE)
                    }

                    override fun onComplete() {
                    }
                })
        )
    }

    fun validatePhone(phone: String) {
        // Accepts 9 to 15 characters that AppUtils.hasKnownOperator also accepts; an 8-character
        // number fails whatever its carrier.
        if (phone.length >= 9 && phone.length <= 15 && AppUtils.hasKnownOperator(phone)) {
            dataListener.onPhoneInfo(null)
        } else {
            dataListener.onPhoneInfo(context.getString(R.string.error_invalid_phone))
        }
    }

    override fun onResult(
        operatortype: String?,
        phone: String?
    ) //  it verify operator name with the phone number
    {
        // Clearing the number falls back to the carrier of the stored "Phone" preference, so the
        // list returns to the user's own carrier's products.
        if (phone == null || phone.isEmpty()) {
            operatorVisibility.set(View.INVISIBLE)
            val operator = AppUtils.detectOperator(
                ActivityUtil.getStringPreference(
                    context,
                    "Phone"
                )
            )
            applyProductData(findProductByBrand(operator), operator)
            dataListener.onPhoneInfo(null)
            return
        }

        // With 1 to 5 characters, e.g. "0812", only the icon is shown and any message is cleared;
        // the products are not filtered again yet.
        if (1 <= phone.length && maxPhoneLength >= phone.length) {
            operatorVisibility.set(View.VISIBLE)
            dataListener.onPhoneInfo(null)
            return
        }

        if (phone.length > maxPhoneLength) {
            operatorVisibility.set(View.VISIBLE)
            // A number longer than 5 characters with no carrier name is reported invalid;
            // otherwise that carrier's products replace the list.
            if (operatortype == null || operatortype.isEmpty()) {
                dataListener.onPhoneInfo(context.getString(R.string.error_invalid_phone))
                return
            }

            applyProductData(findProductByBrand(operatortype), operatortype)
        } else {
            operatorVisibility.set(View.VISIBLE)
            validatePhone(phone)
        }
    }

    override fun openConfirmation(
        product: PpobList.Data.Datappob?,
        description: String?
    ) //  purchase product screen
    {
        // The checks run in order: points, then an empty number, then length and carrier, so a
        // claim short on points reports that before any phone error.
        if (!hasEnoughPoints(product)) {
            dataListener.onPhoneError(context.getString(R.string.error_point_not_enough))
            return
        }

        // phoneNumber is inherited, and the !! expects the parent to have created it.
        if (phoneNumber!!.get() == null || phoneNumber!!.get() == "") {
            dataListener.onPhoneInfo(context.getString(R.string.empty_phone))
            return
        }

        if (phoneNumber!!.get()!!.length < 9 || phoneNumber!!.get()!!.length > 15 || !AppUtils.hasKnownOperator(
                phoneNumber!!.get()!!
            )
        ) {
            dataListener.onPhoneInfo(context.getString(R.string.error_invalid_phone))
            return
        }

        // Only input that passes all three checks reaches the parent's confirmation flow.
        super.openConfirmation(product, description)
    }

    // displays the phone minutes
    fun applyProductData(product: PpobList.Data?, operator: String?) {
        // The icon and the cleared message are set before the branch, so both paths update them.
        operatorIcon.set(AppUtils.getCarrierLogo(operator))
        dataListener.onPhoneInfo(null)
        val productList = if (product != null) product.skus else null
        if (productList == null || productList.isEmpty()) {
            progressVisibility.set(View.GONE)
            contactsVisibility.set(View.GONE)
            resultVisibility.set(View.VISIBLE)
            emptyVisibility.set(View.GONE)
            // A group's own info text takes precedence over the generic empty message.
            if (product != null && product.info != null && product.info!!.length != 0) {
                emptyMessage.set(product.info)
            } else {
                emptyMessage.set(context.getString(R.string.empty_result))
            }
            return
        }
        resultVisibility.set(View.GONE)
        emptyVisibility.set(View.GONE)
        contactsVisibility.set(View.VISIBLE)
        // Non-empty skus switch the view from the result and empty area to the product list.
        dataListener.onProductsLoaded(product!!.skus)
    }

    fun hasEnoughPoints(product: PpobList.Data.Datappob?): Boolean // checks the stored points against the product price
    {
        // Read only for claims: "Points" must then hold an integer string; toInt throws
        // NumberFormatException otherwise.
        val balance by lazy { ActivityUtil.getStringPreference(context, "Points").toInt() }
        // A null product is priced at "0", so in claim mode it passes unless the stored balance is
        // negative.
        val price = product?.price ?: "0"
        // Strips ".00" before parsing, e.g. "15000.00" becomes 15000; a claim with a stored Points
        // value of "12000" then returns false.
        val srPrice by lazy { price.replace(".00", "").toInt() }
        // Outside claim mode neither lazy value is read, so the method returns true without
        // parsing anything.
        if (transactionType == "type_claim") {
            if (balance < srPrice) {
                return false
            }
        }
        return true
    }
}
