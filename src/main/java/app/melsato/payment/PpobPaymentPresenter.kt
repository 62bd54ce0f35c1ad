/*
 * Runs one payment screen that pays for either a product or bill purchase ("ppob") or a balance
 * top-up ("topup"), chosen by the "type_view_transaction" extra. handleIntent first builds the
 * Midtrans callback, the customer details and the SDK. It then parses the matching intent extras
 * into fields and bound observables, and fetches the payment channel configuration, which enables
 * or disables each channel against the computed amount. Each pay* handler records the chosen bank
 * in selectedPaymentMethod and starts a chain of server calls: a transaction or top-up record is
 * created, then a charge token is paid through the Midtrans SDK or a payment code is requested.
 * Results come back through a 3-second delayed detail or history lookup that routes to the
 * navigator. The steps share mutable fields across asynchronous callbacks, so each step depends on
 * fields set by earlier ones.
 */
package app.melsato.payment

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.databinding.AdapterItem
import app.login.LoginPresenter
import app.util.AppUtils
import app.util.ReportConfig
import app.util.RxTransformers
import app.utils.ApiConfig
import com.google.gson.Gson
import com.midtrans.sdk.corekit.callback.TransactionCallback
import com.midtrans.sdk.corekit.core.LocalDataHandler
import com.midtrans.sdk.corekit.core.MidtransSDK
import com.midtrans.sdk.corekit.core.SdkCoreFlowBuilder
import com.midtrans.sdk.corekit.core.TransactionRequest
import com.midtrans.sdk.corekit.core.UIKitCustomSetting
import com.midtrans.sdk.corekit.core.themes.CustomColorTheme
import com.midtrans.sdk.corekit.models.CustomerDetails
import com.midtrans.sdk.corekit.models.ItemDetails
import com.midtrans.sdk.corekit.models.TransactionResponse
import com.midtrans.sdk.corekit.models.UserDetail
import com.midtrans.sdk.uikit.SdkUIFlowBuilder
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.Inquiry
import com.dallarel.android.model.Login
import com.dallarel.android.model.PaymentChannelData
import com.dallarel.android.model.PpobList
import com.dallarel.android.model.PpobTransactionDetail
import com.dallarel.android.model.RequestTopUpCharge
import com.dallarel.android.model.TopUpCharge
import com.dallarel.android.model.TopUpCredit
import com.dallarel.android.model.TopUpHistory
import com.dallarel.android.model.TopUpHistoryItem
import com.dallarel.android.model.response.PaymentChannelResponse
import com.dallarel.android.model.response.PaymentChannelResponseData
import com.dallarel.android.model.response.PpobTransaction
import com.dallarel.android.util.error.NoConnectivityException
import common.android.util.ActivityUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.ArrayList
import timber.log.Timber

/**
 * The constructor context must implement TransactionHistoryView, because init casts it to that
 * type for navigator; any other context throws ClassCastException when the presenter is
 * constructed.
 */
class PpobPaymentPresenter(context : Context) : TransactionHistoryPresenter, AdapterItem, LoginPresenter(context)  {

    /**
     * Product category from the "typePayment" extra, such as "pulsa", "pdam" or "telkom"; it
     * decides which inquiry fields are extracted, how the title reads, how the total is computed
     * and which logo is shown.
     */
    var paymentType: String = ""
    var transactionType : String = ""
    /**
     * Selected product for purchases that carry their own price; it may be null for inquiry-based
     * bills, in which case inquiry must be present or the screen closes.
     */
    var ppobItem: PpobList.Data.Datappob? = null
    var user: Login.User? = null
    var phoneNumber: String? = ""
    var productName: String? = null
    /**
     * Sent unchanged with the ppob transaction request; the discount that is subtracted locally
     * comes from promoAmount instead.
     */
    var promoCode: String? = null
    /**
     * Regenerated by generateClientHash right before every ppob transaction request, so repeated
     * attempts send different values.
     */
    var clientHash: String? = null
    var customerNumber: String? = null
    var operatorName: String? = null
    /**
     * Discount as a numeric string, defaulted to "0" in parsePpobIntent and subtracted from the
     * total there.
     */
    var promoAmount: String? = null
    /**
     * Numeric string that the three channel checks compare against each channel's minAmount;
     * parsePpobIntent or parseTopUpIntent must set it before fetchPaymentChannels applies the
     * results.
     */
    var amount: String? = null
    var inquiry: Inquiry.Data? = null
    /**
     * skuId, msisdn and inquiryId are filled by extractInquiryFields according to paymentType and
     * are sent as they are when the ppob transaction is created.
     */
    var skuId: String? = ""
    var msisdn: String? = null
    var inquiryId: String? = null
    /**
     * Last successful ppob transaction response; processPayment reads its total for the Midtrans
     * charge, and the delayed detail lookups read its data id.
     */
    var ppobTransaction : PpobTransaction? = null
    /**
     * Current top-up record: set from the createTopUpCredit or payment code reply, read for its
     * total and id, then replaced by the value fetched in fetchTopUpHistory.
     */
    var topUpHistory : TopUpHistory.Data.History? = null;
    /**
     * Assigned in initMidtransSdk, which handleIntent calls; processTopUpPayment reads it, so
     * reaching that method before handleIntent throws UninitializedPropertyAccessException.
     */
    lateinit var midtransSDK : MidtransSDK
    /**
     * Bank chosen by the user: "bca", "bni", "mandiri", "permata" or "other". chargeBankTransfer
     * switches on it, and processPayment and processTopUpPayment stop early when it is null; the
     * handlers for the other channels reset it to null.
     */
    var selectedPaymentMethod : String? = null;
    /**
     * Built once per handleIntent and passed to every Midtrans payment call; chargeBankTransfer
     * dereferences it with !!, so it must exist before any bank payment.
     */
    var transactionCallback : TransactionCallback? = null;
    var customerDetails : CustomerDetails? = null;
    private val gson = Gson()
    /**
     * Host activity obtained by casting the constructor context; used for back navigation, logos
     * and all result screens.
     */
    private val navigator: TransactionHistoryView
    /**
     * Returns the presenter itself, so the layout binds directly to the observable fields declared
     * at the end of the class.
     */
    override fun getViewModel(): PpobPaymentPresenter {
        return this
    }
    /**
     * Reads the ppob extras, then fills in the inquiry fields, the amount, the balance check, the
     * title and the logo. Example trace: price "10000", adm_fee "2500" and promo "1000" give 10000
     * + 2500 - 1000 = 11500.0, stored in amount as "11500.0" and then formatted for amountText.
     */
    fun parsePpobIntent(intent: Intent){
        // Clears any bank chosen in an earlier pass so that a stale choice isn't reused by
        // processPayment.
        selectedPaymentMethod = null
        paymentType = intent.getStringExtra("typePayment")
        transactionType = intent.getStringExtra("typeTransaction")
        phoneNumber = intent.getStringExtra("noHP")
        ppobItem = intent.getSerializableExtra("data") as PpobList.Data.Datappob?
        user = intent.getSerializableExtra("user") as Login.User?
        promoCode = intent.getStringExtra("codePromo")
        customerNumber = intent.getStringExtra("noPelanggan")
        inquiry = intent.getSerializableExtra("inquiry") as Inquiry.Data?
        operatorName = intent.getStringExtra("operator")
        promoAmount = intent.getStringExtra("promo")
        // Runs before the null check below; for inquiry-based payment types it dereferences
        // inquiry with !!, so a missing "inquiry" extra throws here instead of reaching the back
        // navigation.
        extractInquiryFields()

        // With neither a product nor an inquiry there is nothing to price, so the screen closes
        // and nothing else is set.
        if (ppobItem == null && inquiry == null) {
            navigator.onBackPressed()
            return;
        }

        var price: String? = "0";
        var admFee: String? = "0";
        var total = "0";

        amount = "0"
        if (promoAmount == null) {
            promoAmount = "0"
        }

        // calculate total amount
        if (ppobItem != null && paymentType != "telkom") {
            // For products other than telkom, the total is price plus admin fee minus promo, with
            // a missing price or fee counted as "0".
            price = if (ppobItem!!.price == null) "0" else ppobItem!!.price
            admFee = if (ppobItem!!.adm_fee != null) ppobItem!!.adm_fee else "0";
            total = (price!!.toDouble() + admFee!!.toDouble() - promoAmount!!.toDouble()).toString() + ""
            amount = total
        } else {
            // Telkom and inquiry-only payments take the price from the inquiry's translated total
            // and subtract only the promo, with no admin fee added. For example, total "75000"
            // with promo "5000" gives "70000.0".
            price = inquiry!!.translate!!.total
            total = (price!!.toDouble() - promoAmount!!.toDouble()).toString() + ""
            amount = total
        }
        // Decides from the total whether paying from balance is allowed, through balanceEnough and
        // the warning visibility.
        checkMinDirectPayment(total.toDouble())
        amountText.set(AppUtils.formatNumber(amount, "#,###,###"))
        // The balance shown is read from the "Balance" preference stored on the device, not
        // fetched from the server.
        balanceText.set(AppUtils.formatNumber(ActivityUtil.getStringPreference(getContext(), "Balance"), "#,###,###"))
        setPpobTitle()
        // The provider used for the logo defaults to the operator extra; multifinance, telkom and
        // tvpost take it from the inquiry or the product instead.
        var provider: String? = operatorName;
        if (paymentType == "multifinance") {
            provider = inquiry!!.translate!!.loan_provider
        } else if (paymentType == "telkom") {
            provider = ppobItem!!.name
        } else if (paymentType == "tvpost") {
            provider = inquiry!!.translate!!.provider
        }
        val logo = getLogoResource(paymentType, provider)
        // When the logo lookup yields -1, the screen closes without setting a logo.
        if (logo == -1) {
            navigator.onBackPressed()
            return;
        }
        navigator.setLogo(logo)
    }
    /**
     * Builds the Midtrans customer details from the "Phone", "Name" and "Email" preferences. Both
     * charge paths attach this object to their TransactionRequest and copy its name and phone into
     * the charge request.
     */
    fun buildCustomerDetails(){
        customerDetails = CustomerDetails()
        customerDetails?.phone  = ActivityUtil.getStringPreference(getContext(), "Phone")
        customerDetails?.firstName = ActivityUtil.getStringPreference(getContext(), "Name")
        customerDetails?.setEmail(ActivityUtil.getStringPreference(getContext(), "Email"))
    }
    /**
     * Builds the core SDK with the client key from resources and the API base URL as the merchant
     * URL, and keeps the result in midtransSDK for the top-up charge path.
     */
    fun initMidtransSdk(){
        val clientKey: String = context.getString(R.string.midtrans_client_key)
        Timber.d("key : $clientKey")
        midtransSDK = SdkCoreFlowBuilder.init()
                .setContext(context)
                .setClientKey(clientKey)
                .setMerchantBaseUrl(ApiConfig.getBaseUrl()) //set merchant url
                .enableLog(true) // enable sdk log
                .buildSDK();
    }

    /**
     * Creates the one callback that every chargeBankTransfer call receives. On error or failure it
     * hides progress and shows the message. On success it schedules a lookup 3 seconds later, and
     * typeViewTransaction decides whether that lookup is the ppob detail or the top-up history.
     */
    fun createTransactionCallback(){
        transactionCallback = object:TransactionCallback{
            override fun onError(throwable: Throwable) {
                view.hideProgressDialog()
                view.showConfirm("Gagal",throwable.message,"OK")
            }

            override fun onFailure(transactionResponse: TransactionResponse, s: String) {
                view.hideProgressDialog()
                view.showConfirm("Gagal",s,"OK")
            }

            override fun onSuccess(transactionResponse: TransactionResponse?) {

                // A null success response is treated like a failure, with a default message.
                if(transactionResponse == null){
                    view.hideProgressDialog()
                    view.showConfirm("Gagal","Transaksi gagal","OK")
                    return;
                }

                //load the result after 3 sec
                if(typeViewTransaction == "ppob"){
                    // The ppob path reloads the detail by the id in ppobTransaction, which
                    // subscribeTransactionStatus stored before the payment began; the progress
                    // dialog stays up until that lookup answers.
                    Handler().postDelayed({
                        val midtrans = MyApplication.requireInstance().getComponent().getPpobTransactionDetail(ActivityUtil.getStringPreference(context, "Token"),ppobTransaction!!.data!!.id)
                        subscribeTransactionDetail(midtrans,"midtrans");
                    },3000);
                }else if(typeViewTransaction == "topup"){
                    Timber.d("load history , progress dialog should visible")
                    // The top-up path re-reads the stored topUpHistory record by its id.
                    Handler().postDelayed({
                        fetchTopUpHistory()
                    },3000)
                }
            }
        }
    }

    /**
     * Reloads the current top-up record by topUpHistory's id. A response with a record opens its
     * history page, and a response without one opens the processing page instead.
     */
    fun fetchTopUpHistory(){
        val token: String? = ActivityUtil.getStringPreference(getContext(), "Token")
        // Without a token, the view is put into its loading state and no request is made;
        // fetchPaymentChannels, requestTopUpCharge and requestTopUpCredit follow the same rule.
        if (token == null) {
            view.setLoading(true)
            return;
        }

        view.setFlag(getString(R.string.loading), false)

        // The subscription goes into disposables, so resetDisposables in handleIntent and refresh
        // can cancel it.
        disposables.add(MyApplication.requireInstance().getComponent().getTopUpHistoryItem(token,topUpHistory?.id)
                .subscribeOn(MyApplication.requireInstance().subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<TopUpHistoryItem>() {
                    override fun onNext(value: TopUpHistoryItem) {
                        view.hideProgressDialog();
                        topUpHistory = value.data;
                        if(topUpHistory == null){
                            showProcessing("topup")
                        }else{
                            navigator.showTopUpHistory(topUpHistory)
                        }
                    }

                    override fun onError(e: Throwable) {
                        view.hideProgressDialog()
                        // Every failure here, whatever its cause, is reported with the
                        // no-connection message.
                        view.showConfirm("Gagal", getString(R.string.no_internet_connection), "OK")

                    }

                    override fun onComplete() {
                    }
                })
        )
    }
    /**
     * Property initializers and init blocks run in textual order, so the observable fields
     * declared after this block are still unset while it runs; this block must not touch them.
     */
    init {
        this.setContext(context)
        navigator = context as TransactionHistoryView
    }
    /**
     * Entry point for each new intent, and the order matters. Earlier requests are cancelled
     * first. The callback, customer details and SDK are built before any payment can start.
     * typeViewTransaction is set before parsing because the channel checks read it. Parsing sets
     * amount before fetchPaymentChannels compares it with the channel minimums.
     */
    override fun handleIntent(intent: Intent) {
        resetDisposables()
        createTransactionCallback()
        buildCustomerDetails()
        initMidtransSdk()
        typeViewTransaction = intent.getStringExtra("type_view_transaction")
        Timber.d("typeViewTransaction $typeViewTransaction")
        // A type other than "ppob" or "topup" leaves both sections at their initial GONE and
        // leaves amount unchanged, yet the channels are still fetched.
        when(typeViewTransaction){
            "ppob" ->{
                ppobVisibility.set(View.VISIBLE)
                topUpVisibility.set(View.GONE)
                parsePpobIntent(intent)
            }
            "topup" -> {
                ppobVisibility.set(View.GONE)
                topUpVisibility.set(View.VISIBLE)
                parseTopUpIntent(intent)
            }
        }
        fetchPaymentChannels();

    }

    /**
     * Loads the channel configuration and applies its three groups: manualTransfer to the ppob
     * bank channels, midTrans to the Midtrans banks and doku to the alfamart channel. A code other
     * than "200", missing data or an error turns every channel off.
     */
    fun fetchPaymentChannels() {
        val token: String? = ActivityUtil.getStringPreference(getContext(), "Token")
        if (token == null) {
            view.setLoading(true)
            return;
        }

        view.setFlag(getString(R.string.loading), false)

        disposables.add(MyApplication.requireInstance().getComponent().getPaymentChannels(token)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(object : DisposableObserver<PaymentChannelResponse>() {
                    override fun onNext(paymentChannel: PaymentChannelResponse) {
                        // A missing code counts as "0", so it falls into the branch that disables
                        // every channel.
                        val code = paymentChannel.code ?: "0"
                        if (code == "200") {
                            val paymentChannelData: PaymentChannelResponseData? = paymentChannel.data
                            if (paymentChannelData == null) {
                                resetAllChannels()
                                return
                            }

                            Timber.d(Gson().toJson(paymentChannelData));
                            applyPpobChannelData(paymentChannelData.manualTransfer)
                            applyMidtransChannelData(paymentChannelData.midTrans)
                            applyAlfamartChannelData(paymentChannelData.doku)
                        } else {
                            // disable all channels
                            resetAllChannels()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        view.hideProgressDialog()
                        resetAllChannels()

                        // The message is chosen by exception type; timeouts and other socket
                        // errors share the timeout message, and anything else gets the default API
                        // error.
                        when (e) {
                            is NoConnectivityException -> view?.showStatusCode(context.getString(R.string.no_internet_connection), 0)
                            is SocketTimeoutException -> view?.showStatusCode(context.getString(R.string.error_connect_timeout), 0)
                            is SocketException -> view?.showStatusCode(context.getString(R.string.error_connect_timeout), 0)
                            else -> view?.showStatusCode(context.getString(R.string.api_default_error), 0)
                        }
                    }

                    // The progress dialog is hidden only on completion or error, not in onNext.
                    override fun onComplete() {
                        view.hideProgressDialog()
                    }

                })
        )

    }
    /**
     * create the ppob transaction for the chosen payment method
     * @param payBy
     */
    fun createPpobTransaction(payBy : String) {

        Timber.d("skuId : $skuId")
        Timber.d("msidn : $msisdn")
        // A new client hash is made for every attempt, before the request is built, so that it is
        // included in this request.
        generateClientHash();
        // payBy is "midtrans" or "alfamart" depending on the handler; the payment_method in the
        // server's reply, handled in subscribeTransactionStatus, decides the next step.
        val observable = MyApplication.requireInstance()
                .getComponent().createPpobTransaction(ActivityUtil.getStringPreference(context, "Token"),
                null,
                inquiryId,
                skuId,
                msisdn,
                payBy,
                null,
                promoCode,
                clientHash)
        subscribeTransactionStatus(observable)
    }

    /**
     * Shows the outcome of a ppob transaction once its detail is loaded: a code of 200 opens the
     * ppob history page with the data.
     */
    fun subscribeTransactionDetail(observable : Observable<PpobTransactionDetail>,mode : String){
        view.setFlag("${getString(R.string.loading)}" , false);
        observable.subscribeOn(MyApplication.requireInstance().subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<PpobTransactionDetail>(){
                    override fun onComplete() {
                        Timber.d("Complete")

                    }

                    override fun onError(e: Throwable) {

                        Timber.d("Error" + e)
                        view.hideProgressDialog()
                        // An error leads to the processing page rather than an error page, and so
                        // does a non-200 code in onNext.
                        showProcessing("transaction_ppob")
                    }

                    override fun onNext(ppobTransactionDetail: PpobTransactionDetail) {
                        Timber.d(gson.toJson(ppobTransactionDetail));
                        if(ppobTransactionDetail.code == 200){
                            navigator.showPpobHistory(ppobTransactionDetail.data)
                        }else{
                            view.hideProgressDialog()
                            showProcessing("transaction_ppob")
                        }
                    }

                })
    }
    /**
     * Handles the payment code reply for ppob alfamart payments. On "success" it stores the
     * response and loads the transaction detail 3 seconds later; otherwise it shows the server
     * message.
     */
    fun subscribePpobPayment(observable: Observable<PpobTransaction>) {
        view.setFlag("${getString(R.string.loading)}" , false);
        observable.subscribeOn(MyApplication.requireInstance().subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<PpobTransaction>(){
                    override fun onComplete() {
                        Timber.d("Complete")
                    }

                    override fun onError(e: Throwable) {
                        Timber.d("Error" + e)
                        view.hideProgressDialog()
                        navigator.showError()
                    }

                    override fun onNext(responsePpobTransaction: PpobTransaction) {

                        if(responsePpobTransaction.status == "success") {
                            // Stored before the delayed lookup because the lambda reads the data
                            // id from ppobTransaction, not from the local response.
                            this@PpobPaymentPresenter.ppobTransaction = responsePpobTransaction
                            //load the result after 3 sec
                            Handler().postDelayed({
                                val alfamart = MyApplication.requireInstance().getComponent().getPpobTransactionDetail(ActivityUtil.getStringPreference(context, "Token"),ppobTransaction!!.data!!.id)
                                subscribeTransactionDetail(alfamart,"alfamart");
                            },3000);
                        }else{
                            view.hideProgressDialog()
                            view.showConfirm("Gagal", responsePpobTransaction.message, "OK")
                        }
                    }
                })
    }

    /**
     * Handles the reply to creating a ppob transaction and branches on the payment_method the
     * server returned, not on the button the user tapped.
     */
    fun subscribeTransactionStatus(observable: Observable<PpobTransaction>) {

        view.setFlag("${getString(R.string.loading)}" , false);
        observable.subscribeOn(MyApplication.requireInstance().subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<PpobTransaction>(){
                    override fun onComplete() {
                        Timber.d("Complete")
                    }

                    override fun onError(e: Throwable) {
                        Timber.d("Error $e")
                        view.hideProgressDialog()
                        navigator.showError()

                    }

                    override fun onNext(responsePpobTransaction: PpobTransaction) {
                        if(responsePpobTransaction.status == "success") {
                            var paymentMethod : String? = "";
                            // The id sent onward is prefixed: trx_id "123" becomes
                            // "transaction_123", and a null trx_id gives "transaction_null".
                            val trxId: String = "transaction_" + responsePpobTransaction.data?.trx_id
                            Timber.d("trx_id : $trxId")
                            // Stored before processPayment, which reads its total, and before the
                            // delayed detail lookups, which read its id.
                            ppobTransaction = responsePpobTransaction
                            paymentMethod = responsePpobTransaction.data?.payment_method ?: ""
                            // "midtrans" continues to the charge and bank payment; "alfamart"
                            // requests a payment code; any other method shows the server message
                            // as a failure.
                            if (paymentMethod == "midtrans") {
                                processPayment(trxId)
                            } else if (paymentMethod == "alfamart") {
                                //panggil call api untuk pay by doku ( alfamart )
                                val alfamartInquiry = MyApplication.requireInstance().getComponent().getDokuPpobPaymentCode(ActivityUtil.getStringPreference(context, "Token"), trxId)
                                subscribePpobPayment(alfamartInquiry)

                            } else {
                                view.hideProgressDialog()
                                view.showConfirm("Gagal", responsePpobTransaction.message, "OK")
                            }

                        }else{
                            view.hideProgressDialog()
                            view.showConfirm("Gagal", responsePpobTransaction.message, "OK")
                        }
                    }
                })
    }
    /**
     * Creates a top-up record for the amount shown on screen, then branches on the record's
     * payment_method. A method containing "alfa" requests a payment code, one containing "va"
     * continues to the Midtrans charge, and any other opens the history page directly. bankCode
     * and body come from the pay handlers.
     */
    fun requestTopUpCharge(bankCode : String,body : String){
        val token: String? = ActivityUtil.getStringPreference(getContext(), "Token")
        if (token == null) {
            view.setLoading(true)
            return;
        }
        val textAmount = amountText.get()!!
        // The amount is recovered from the formatted text by removing only "Rp" and "."; for
        // example "Rp50.000" becomes "50000". Any other characters stay in the value sent.
        val amount = textAmount.replace("Rp", "").replace(".", "");

        view.setFlag(getString(R.string.loading), false)

        disposables.add(MyApplication.requireInstance().getComponent().createTopUpCredit(token,bankCode, amount, body)
                .subscribeOn(MyApplication.requireInstance().subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<TopUpCredit>() {
                    override fun onNext(topUpCredit: TopUpCredit) {

                        if ("success" == topUpCredit.status) {
                            val data: TopUpHistory.Data.History? = topUpCredit.data
                            if (data == null) {
                                view.hideProgressDialog()
                                view.showConfirm("Gagal", getString(R.string.api_default_error), "OK")
                                return
                            }
                            val paymentMethod: String = data.payment_method ?: ""
                            val trxId: String = data.trx_id ?: ""
                            // "alfa" is tested first, so a method containing both substrings takes
                            // this branch; a null trx_id gives "topup_".
                            if (paymentMethod.contains("alfa")) {
                                requestTopUpCredit("topup_" + trxId)
                            }
                            else if (paymentMethod.contains("va")) {
                                // Stored so that processTopUpPayment can read its total for the
                                // charge.
                                topUpHistory = data
                                processPayment("topup_" + topUpHistory?.trx_id)

                            } else {
                                view.hideProgressDialog();
                                navigator.showTopUpHistory(data)
                            }
                        } else {
                            if (topUpCredit.message == null) {
                                view.hideProgressDialog()
                                view.showConfirm("Gagal", getString(R.string.api_default_error), "OK")
                                return
                            } else {
                                // The message may be a String or a list. A list is joined with
                                // newlines, so ["a", "b"] becomes "a\nb", and any other object is
                                // wrapped in a one-element list before joining.
                                val message: String? = if (topUpCredit.message is String) {
                                    java.lang.String.valueOf(topUpCredit.message)
                                } else {
                                    TextUtils.join("\n", topUpCredit.message as? Iterable<*> ?: java.util.Arrays.asList(
                                            topUpCredit.message
                                    ))
                                }

                                if (message == null || message.length == 0) {
                                    view.hideProgressDialog()
                                    view.showConfirm("Gagal", getString(R.string.api_default_error), "OK")
                                    return
                                }

                                // These two exact server messages put the view in its loading
                                // state instead of showing a dialog, the same as a missing token.
                                if (message == "Unable to authenticate with invalid API key and token." ||
                                        message == "Your account is not active, please contact admin for info") {
                                    view.hideProgressDialog()
                                    view.setLoading(true)
                                    return
                                }
                                view.hideProgressDialog()
                                view.showConfirm("Gagal", message, "OK")

                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        view.hideProgressDialog()
                        view.showConfirm("Gagal", getString(R.string.no_internet_connection), "OK")
                    }

                    override fun onComplete() {
                    }

                })
        )
    }

    /**
     * Only cancels running subscriptions; nothing is reloaded.
     */
    override fun refresh() {
        disposeSubscriptions()
    }

    /**
     * read the top up amount from the intent
     * @param intent
     */
    fun parseTopUpIntent(intent: Intent?) {
        selectedPaymentMethod = null;
        // The amount arrives as text with "." separators; "50.000" is stored as "50000" before it
        // is formatted for display.
        amount = intent?.getStringExtra("data")
        if (amount == null) {
            navigator.onBackPressed()
            return;
        }
        amount = amount?.replace(".","")
        amountText.set(AppUtils.formatThousands(amount));
        customerLabel.set(context.getString(R.string.label_isi_saldo_dallarel))
        navigator.setLogo(R.drawable.ic_logo_dallarel)
    }

    /**
     * check the min for direct payment via balance
     * @param total
     */
    fun checkMinDirectPayment(total: Double) {
        val referenceData = ReportConfig.referenceData
        // Missing reference data or missing transaction settings disable balance payment and show
        // the warning.
        if (referenceData == null) {
            balanceEnough.set(false)
            balanceWarningVisibility.set(View.VISIBLE)
            return;
        }

        if (referenceData.transaction == null) {
            balanceEnough.set(false)
            balanceWarningVisibility.set(View.VISIBLE)
            return;
        }

        val minDirectPayment = ReportConfig.referenceData.transaction!!.minDirectPayment
        // A missing minimum counts as "0". Example: minimum "10000" with total 11500.0 enables
        // balance payment, while total 9000.0 disables it and shows the warning.
        if (total >= (minDirectPayment ?: "0").toDouble()) {
            balanceEnough.set(true)
            balanceWarningVisibility.set(View.GONE)
        } else {
            balanceEnough.set(false)
            balanceWarningVisibility.set(View.VISIBLE)
        }
    }

    /**
     * retrieve logo based on payment type and operator name
     * @param paymentType
     * @param operatorName
     * @return
     */
    fun getLogoResource(paymentType: String?, operatorName: String?): Int {
        // Single-provider categories get fixed logos; provider-based categories use the AppUtils
        // lookups and fall back to the default logo when operatorName is null, and unknown types
        // also get the default.
        if (paymentType == "bpjskesehatan") {
            return R.drawable.ic_logo_bpjs
        } else if (paymentType == "pdam") {
            return R.drawable.ic_logo_pdam
        }
         else if (paymentType == "plnpascabayar" || paymentType == "plnprabayar") {
            return R.drawable.ic_logo_pln
        } else if (paymentType == "pgn") {
            return R.drawable.ic_pgas
        } else if (paymentType == "telkom") {
            // Telkom passes operatorName to its lookup even when it is null, unlike the other
            // provider-based types.
            return AppUtils.getFixedLineLogo(operatorName)
        } else if (paymentType == "multifinance") {
            return if (operatorName != null) AppUtils.getFinanceLogo(operatorName) else R.drawable.ic_logo_dallarel
        } else if (paymentType == "gamevoucher") {
            return if (operatorName != null) AppUtils.getGameVoucherLogo(operatorName) else R.drawable.ic_logo_dallarel
        } else if (paymentType == "pulsa" || paymentType == "data" || paymentType == "mobilepostpaid") {
            return if (operatorName != null) AppUtils.getCarrierLogo(operatorName) else R.drawable.ic_logo_dallarel
        } else if (paymentType == "tvpost") {
            return if (operatorName != null) AppUtils.getTvProviderLogo(operatorName) else R.drawable.ic_logo_dallarel
        }
        return R.drawable.ic_logo_dallarel
    }

    /**
     * Midtrans charge for a top-up. It builds a TransactionRequest with payBy ("topup_<trx_id>")
     * as the order id and the record's total, saves user details when needed and registers the
     * request with midtransSDK. It then asks the server for a charge token and pays with it
     * through chargeBankTransfer.
     */
    fun processTopUpPayment(payBy: String) {
        // Needs a bank chosen through one of the Midtrans handlers; without one it hides progress
        // and stops.
        if (selectedPaymentMethod == null) {
            view.hideProgressDialog();
            return;
        }
        view.setFlag("${getString(R.string.loading)}" , false);
        // A top-up record without a total is charged as 0.
        val total = (topUpHistory?.total ?: "0").toDouble();
        // Create new Transaction Request
        val transactionId = payBy;
        val transactionRequest: TransactionRequest = TransactionRequest(transactionId,total);
        if (customerDetails != null) {
            transactionRequest.setCustomerDetails(customerDetails)
        } else {

            return;
        }

        // Create Transaction Details
        val itemDetail: ItemDetails = ItemDetails("1", total.toDouble(), 1, "Top Up")
        val itemDetails: ArrayList<ItemDetails> = ArrayList<ItemDetails>()
        itemDetails.add(itemDetail);
        transactionRequest.setItemDetails(itemDetails)
        // When the stored read returns null, user details are built from the name, email, phone
        // and user id preferences and saved through LocalDataHandler.
        if (LocalDataHandler.readObject("user_detail", UserDetail::class.java) == null) {
            // Create User Details
            val userDetail = UserDetail()
            userDetail.setUserFullName(ActivityUtil.getStringPreference(getContext(), "Name"))
            userDetail.setEmail(ActivityUtil.getStringPreference(getContext(), "Email"))
            userDetail.setPhoneNumber(ActivityUtil.getStringPreference(getContext(), "Phone"))
            userDetail.setUserId(ActivityUtil.getStringPreference(getContext(), "USER_ID"))
            // Create user details and put it to local data
            LocalDataHandler.saveObject(USER_DETAILS, userDetail)
        }
        midtransSDK.setTransactionRequest(transactionRequest)

        // build charge request
        val chargeRequest : RequestTopUpCharge
        // The charge request mirrors the SDK request: the same order id, the customer's name and
        // phone, and the one item, with prices truncated to Int, so 50000.0 becomes 50000.
        chargeRequest = RequestTopUpCharge();
        chargeRequest.user_id = ActivityUtil.getStringPreference(getContext(), "USER_ID")
        val customerDetail : RequestTopUpCharge.CustomerDetail
        customerDetail = RequestTopUpCharge.CustomerDetail();
        customerDetail.first_name = customerDetails?.firstName.orEmpty()
        customerDetail.phone = customerDetails?.phone.orEmpty()
        chargeRequest.customer_details = customerDetail

        val chargeItem : RequestTopUpCharge.ItemDetail = RequestTopUpCharge.ItemDetail();
        chargeItem.id = itemDetail.id
        chargeItem.name = itemDetail.name
        chargeItem.price = itemDetail.price.toInt()
        chargeItem.quantity = itemDetail.quantity
        val chargeItems = ArrayList<RequestTopUpCharge.ItemDetail>();
        chargeItems.add(chargeItem);
        chargeRequest.item_details = chargeItems
        // transaction details
        val transactionDetail : RequestTopUpCharge.TransactionDetail = RequestTopUpCharge.TransactionDetail();
        transactionDetail.order_id = transactionRequest.orderId
        transactionDetail.gross_amount = itemDetail.price.toInt()
        chargeRequest.transaction_details = transactionDetail
        disposables.add(MyApplication.requireInstance().getComponent().createTopUpCharge(chargeRequest)
                .subscribeOn(MyApplication.requireInstance().subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<TopUpCharge>() {
                    override fun onNext(topUpCharge: TopUpCharge) {
                        val status = topUpCharge.status ?: ""
                        // A status of "error", in any letter case, shows the server message, or
                        // "Transaksi gagal" when that message is empty; otherwise a non-empty
                        // token is needed before paying.
                        if (status.equals("error", ignoreCase = true)) {
                            var message : String  = topUpCharge.message ?: "";
                            if(message.length== 0)
                                message = "Transaksi gagal";
                            view.hideProgressDialog()
                            view.showConfirm("Gagal",message,"OK")
                            return
                        }

                        val token = topUpCharge.token ?: ""
                        if (token.isEmpty()) {
                            view.hideProgressDialog()
                            view.showConfirm("Gagal","Transaksi gagal","OK")
                            return
                        }
                        Timber.d("do payment VA ")
                        chargeBankTransfer(token)
                    }

                    override fun onError(e: Throwable) {
                        view.hideProgressDialog()
                        if (e is NoConnectivityException) {
                            view.showConfirm("Gagal", getString(R.string.no_internet_connection), "OK")
                        } else if (e is SocketTimeoutException || e is SocketException) {
                            view.showConfirm("Gagal", getString(R.string.error_connect_timeout), "OK")
                        } else {
                            view.showConfirm("Gagal", getString(R.string.api_default_error), "OK")
                        }
                    }

                    override fun onComplete() {
                    }

                })
        )
    }
    /**
     * Midtrans charge for a ppob transaction; top-ups are handed to processTopUpPayment. The total
     * comes from ppobTransaction with "Rp" and "." removed, so "Rp12.500" becomes "12500" and is
     * charged as 12500.0.
     */
    fun processPayment(payBy: String) {
        if(typeViewTransaction == "topup"){
            processTopUpPayment(payBy)
            return
        }
        if (selectedPaymentMethod == null) {
            view.hideProgressDialog();
            return;
        }
        view.setFlag("${getString(R.string.loading)}" , false);
        var total: String = ppobTransaction!!.data!!.total!!
        total = total.replace("Rp", "")
        total = total.replace(".", "");


        // The UI-kit SDK is built with the client key, base URL and theme colours on every call,
        // before the MidtransSDK.getInstance() calls below.
        SdkUIFlowBuilder.init()
                .setClientKey(context.getString(R.string.midtrans_client_key))
                .setContext(context)
                .setMerchantBaseUrl(ApiConfig.getBaseUrl()) //set merchant url
                .enableLog(true) // enable sdk log
                .setColorTheme(CustomColorTheme("#39b54d","#2d933d","#b8b8b8"))
                .buildSDK();
        // Create new Transaction Request
        val transactionId = payBy;
        val transactionRequest: TransactionRequest = TransactionRequest(transactionId,total.toDouble());

        // customerDetails comes from handleIntent; the !! throws if no details were built.
        transactionRequest.setCustomerDetails(customerDetails!!)

        // Create Transaction Details
        var productNameText: String = productName ?: ""
        // The item name is capped at 50 characters, so a 60-character product name keeps only its
        // first 50.
        if (productNameText.length > 50) {
            productNameText = productName!!.substring(0, 50)
        }
        val itemDetail = ItemDetails("1", total.toDouble(), 1, productNameText)
        val list = ArrayList<ItemDetails>()
        list.add(itemDetail)
        // Create new Item Details
        transactionRequest.setItemDetails(list)

        if (LocalDataHandler.readObject("user_detail", UserDetail::class.java) == null) {

            // Create User Details
            val userDetail = UserDetail()
            userDetail.setUserFullName(ActivityUtil.getStringPreference(getContext(), "Name"))
            userDetail.setEmail(ActivityUtil.getStringPreference(getContext(), "Email"))
            userDetail.setPhoneNumber(ActivityUtil.getStringPreference(getContext(), "Phone"))
            userDetail.setUserId(ActivityUtil.getStringPreference(getContext(), "USER_ID"))

            // Create user details and put it to local data
            LocalDataHandler.saveObject(USER_DETAILS, userDetail)

        }
        // The customer details pages are skipped because the details are already attached to the
        // request.
        val setting: UIKitCustomSetting = MidtransSDK.getInstance().uiKitCustomSetting
        setting.setSkipCustomerDetailsPages(true)
        MidtransSDK.getInstance().uiKitCustomSetting = setting
        MidtransSDK.getInstance().setTransactionRequest(transactionRequest)
        // build charge request
        val chargeRequest : RequestTopUpCharge
        chargeRequest = RequestTopUpCharge();
        chargeRequest.user_id = ActivityUtil.getStringPreference(getContext(), "USER_ID")
        val customerDetail : RequestTopUpCharge.CustomerDetail
        customerDetail = RequestTopUpCharge.CustomerDetail();
        customerDetail.first_name = customerDetails?.firstName
        customerDetail.phone = customerDetails?.phone
        chargeRequest.customer_details = customerDetail

        val chargeItem : RequestTopUpCharge.ItemDetail = RequestTopUpCharge.ItemDetail();
        chargeItem.id = itemDetail.id
        chargeItem.name = itemDetail.name
        chargeItem.price = itemDetail.price.toInt()
        chargeItem.quantity = itemDetail.quantity
        val chargeItems = ArrayList<RequestTopUpCharge.ItemDetail>();
        chargeItems.add(chargeItem);
        chargeRequest.item_details = chargeItems
        // transaction details
        val transactionDetail : RequestTopUpCharge.TransactionDetail = RequestTopUpCharge.TransactionDetail();
        transactionDetail.order_id = transactionRequest.orderId
        transactionDetail.gross_amount = itemDetail.price.toInt()
        chargeRequest.transaction_details = transactionDetail
        // Follows the same charge flow as the top-up path, except that network errors show the raw
        // exception message.
        disposables.add(MyApplication.requireInstance().getComponent().createTopUpCharge(chargeRequest)
                .subscribeOn(MyApplication.requireInstance().subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<TopUpCharge>() {
                    override fun onNext(topUpCharge: TopUpCharge) {
                        val status = topUpCharge.status ?: ""
                        if (status.equals("error", ignoreCase = true)) {
                            var message : String?  = topUpCharge.message;
                            if(message == null || message.length== 0)
                                message = "Transaksi gagal";
                            view.hideProgressDialog()
                            view.showConfirm("Gagal",message,"OK")
                            return
                        }

                        val token = topUpCharge.token ?: ""
                        if (token.isEmpty()) {
                            view.hideProgressDialog()
                            view.showConfirm("Gagal","Transaksi gagal","OK")
                            return
                        }
                        chargeBankTransfer(token);

                    }

                    override fun onError(e: Throwable) {
                        view.hideProgressDialog()
                        view.showConfirm("Gagal",e.message,"OK")
                    }

                    override fun onComplete() {
                    }

                })
        )

    }

    /**
     * Completes a Midtrans payment with the token from createTopUpCharge and the "Email"
     * preference, or an empty string when it is missing; the result arrives in
     * transactionCallback.
     */
    fun chargeBankTransfer(tokenId : String) {
        var email = ActivityUtil.getStringPreference(getContext(), "Email");
        email = if(email == null)"" else email;
        view.setFlag("${getString(R.string.loading)}" , false);
        // pay with the selected bank transfer, transfer from any bank otherwise
        when(selectedPaymentMethod){
            "bca" -> MidtransSDK.getInstance().paymentUsingBankTransferBCA(tokenId,email, transactionCallback!!)
            "bni" -> MidtransSDK.getInstance().paymentUsingBankTransferBni(tokenId,email, transactionCallback!!)
            "permata" -> MidtransSDK.getInstance().paymentUsingBankTransferPermata(tokenId,email, transactionCallback!!);
            "mandiri" -> MidtransSDK.getInstance().paymentUsingMandiriBillPay(tokenId,email, transactionCallback!!);
            else -> MidtransSDK.getInstance().paymentUsingBankTransferAllBank(tokenId,email, transactionCallback!!);
        }

    }
    /**
     * apply manual transfer payment channel
     * @param paymentChannelItem
     */
    fun applyPpobChannelData(paymentChannelItem: PaymentChannelData?) {
        if (paymentChannelItem == null) {
            Timber.d("data transfer null for $paymentChannelItem")
            hidePpobChannels()
            return;
        }

        // set ppob description
        val description = paymentChannelItem.description
        if (description == null || description.length == 0) {
            ppobDescriptionVisibility.set(View.GONE)
        } else {
            ppobDescriptionVisibility.set(View.VISIBLE)
            ppobDescription.set(description)
        }

        // The channel applies only if availableFor contains exactly the current
        // typeViewTransaction; ["ppob", "topup"] matches "topup". This match is case-sensitive,
        // unlike the alfamart check.
        val avaliableFor: List<*>? = paymentChannelItem.availableFor
        val available: String? = avaliableFor?.firstOrNull { (it as String?) == typeViewTransaction } as String?


        if (available == null || available.length == 0) {
            Timber.d("available for null")
            hidePpobChannels()
            return;
        }
        Timber.d("available for $available")
        val status = paymentChannelItem.status
        // if transfer status is not on, hide the transfer channels
        if (status != "on") {
            hidePpobChannels()
            return;
        }

        // validate min charge
        if (paymentChannelItem.minAmount == null) {
            hidePpobChannels()
            return;
        }

        // Example: minAmount 10000 and amount "11500.0" pass, while amount "9000.0" disables the
        // channel; a null amount counts as 0.0.
        val minChargeMidtrans = paymentChannelItem.minAmount
        if ((amount?.toDouble() ?: 0.0) < minChargeMidtrans) {
            hidePpobChannels()
            return;
        }

        if (paymentChannelItem.channel == null) {
            hidePpobChannels()
            return;
        }

        val channel = paymentChannelItem.channel

        val bca = channel.bca
        val bni = channel.bni
        val bri = channel.bri

        // bank transfer bca
        if (bca == "on") {
            ppobBcaEnabled.set(true)
            ppobBcaVisibility.set(View.GONE)
        } else{
            ppobBcaEnabled.set(false)
            ppobBcaVisibility.set(View.VISIBLE)
        }
        // bank transfer bni
        if (bni == "on") {
            ppobBniEnabled.set(true)
            ppobBniVisibility.set(View.GONE)
        } else {
            ppobBniEnabled.set(false)
            ppobBniVisibility.set(View.VISIBLE)
        }

        // bank transfer bri
        if (bri == "on") {
            ppobBriEnabled.set(true)
            ppobBriVisibility.set(View.GONE)
        } else {
            ppobBriEnabled.set(false)
            ppobBriVisibility.set(View.VISIBLE)
        }
    }

    /**
     * apply payment channel for doku
     * @param paymentChannelItem
     */
    fun applyAlfamartChannelData(paymentChannelItem: PaymentChannelData?) {
        if (paymentChannelItem == null) {
            Timber.d("data doku null for $paymentChannelItem")
            hideAlfamartChannel()
            return;
        }

        // set doku description
        val description = paymentChannelItem.description
        if (description == null || description.length == 0) {
            dokuDescriptionVisibility.set(View.GONE)
        } else {
            dokuDescriptionVisibility.set(View.VISIBLE)
            dokuDescription.set(description)
        }

        val availableFor: List<*>? = paymentChannelItem.availableFor
        // Unlike the other two checks, this match ignores letter case, so "TopUp" matches "topup";
        // each entry is logged as it is tested.
        val doku: String? = availableFor?.firstOrNull { Timber.d("doku type $it")
            (it as String).toLowerCase() == typeViewTransaction.toLowerCase()
        } as String?

        if (doku == null || doku.length == 0) {
            Timber.d("availableFor null or empty")
            hideAlfamartChannel()
            return;
        }
        Timber.d("availableFor $doku")
        val status = paymentChannelItem.status ?: ""

        // if doku status is not on, hide alfagroup channel
        if (status != "on") {
            hideAlfamartChannel()
            return;
        }

        // validate min amount
        if (paymentChannelItem.minAmount == null) {
            hideAlfamartChannel()
            return;
        }

        val minChargeDoku = paymentChannelItem.minAmount.toDouble()
        if ((amount?.toDouble() ?: 0.0) < minChargeDoku) {
            hideAlfamartChannel()
            return;
        }

        val dokuChannels = paymentChannelItem.channel
        // Read through a safe call before the null check, so a null channel object gives an empty
        // string here instead of throwing.
        val alfagroup = dokuChannels?.alfagroup ?: ""

        if (dokuChannels == null) {
            hideAlfamartChannel()
            return;
        }

        // alfagroup
        if (alfagroup == "on") {
            alfamartEnabled.set(true)
            alfamartVisibility.set(View.GONE)
        } else {
            hideAlfamartChannel()
        }
    }

    /**
     * apply payment channel for midtrans
     * @param paymentChannelItem
     */
    fun applyMidtransChannelData(paymentChannelItem: PaymentChannelData?) {
        if (paymentChannelItem == null) {
            Timber.d("data midtrans null for $paymentChannelItem")
            hideMidtransChannels()
            return;
        }

        // set midtrans description
        val description = paymentChannelItem.description
        if (description == null || description.length == 0) {
            midtransDescriptionVisibility.set(View.GONE)
        } else {
            midtransDescriptionVisibility.set(View.VISIBLE)
            midtransDescription.set(description)
        }
        val availableFor: List<*>? = paymentChannelItem.availableFor
        // The match is case-sensitive, as in the ppob check; a null list or no match turns all
        // Midtrans banks off.
        val valid: String? = availableFor?.firstOrNull() { (it as String?) == typeViewTransaction } as String?
        if (availableFor == null || valid == null) {
            hideMidtransChannels()
            return;
        }

        val status: String = paymentChannelItem.status ?: ""
        // if transfer bank status is not on, hide all channels
        if (status != "on") {
            hideMidtransChannels()
            return;
        }

        // validate min amount
        if (paymentChannelItem.minAmount == null) {
            hideMidtransChannels()
            return;
        }

        // The same minimum rule as the other channels: an amount below minAmount turns every
        // Midtrans bank off.
        val minChargeMidtrans = paymentChannelItem.minAmount.toDouble()
        if ((amount?.toDouble() ?: 0.0) < minChargeMidtrans) {
            hideMidtransChannels()
            return;
        }

        if (paymentChannelItem.channel == null) {
            hideMidtransChannels()
            return;
        }

        val channel = paymentChannelItem.channel

        val bca = channel.bca
        val bni = channel.bni
        val mandiri = channel.mandiri
        val permata = channel.permata

        // bank transfer bca
        if (bca == "on") {
            midtransBcaEnabled.set(true)
            midtransBcaVisibility.set(View.GONE)
        } else {
            midtransBcaEnabled.set(false)
            midtransBcaVisibility.set(View.VISIBLE)
        }
        // bank transfer bni
        if (bni == "on") {
            midtransBniEnabled.set(true)
            midtransBniVisibility.set(View.GONE)
        } else {
            midtransBniEnabled.set(false)
            midtransBniVisibility.set(View.VISIBLE)
        }
        // bank transfer mandiri
        if (mandiri == "on") {
            midtransMandiriEnabled.set(true)
            midtransMandiriVisibility.set(View.GONE)
        } else {
            midtransMandiriEnabled.set(false)
            midtransMandiriVisibility.set(View.VISIBLE)
        }
        // bank transfer permata
        if (permata == "on") {
            midtransPermataEnabled.set(true)
            midtransPermataVisibility.set(View.GONE)
        } else {
            midtransPermataEnabled.set(false)
            midtransPermataVisibility.set(View.VISIBLE)
        }
    }
    /**
     * Off state for each ppob bank: enabled false and visibility VISIBLE, the opposite of the pair
     * set when a bank is "on".
     */
    fun hidePpobChannels() {
        ppobBcaEnabled.set(false)
        ppobBcaVisibility.set(View.VISIBLE)
        ppobBniEnabled.set(false)
        ppobBniVisibility.set(View.VISIBLE)
        ppobBriEnabled.set(false)
        ppobBriVisibility.set(View.VISIBLE)
    }

    /**
     * Off state for all four Midtrans banks, applied when the Midtrans group is missing,
     * unavailable, off, below its minimum or without a channel object.
     */
    fun hideMidtransChannels() {
        midtransBcaEnabled.set(false)
        midtransBcaVisibility.set(View.VISIBLE)
        midtransMandiriEnabled.set(false)
        midtransMandiriVisibility.set(View.VISIBLE)
        midtransBniEnabled.set(false)
        midtransBniVisibility.set(View.VISIBLE)
        midtransPermataEnabled.set(false)
        midtransPermataVisibility.set(View.VISIBLE)
    }

    /**
     * Off state for the single alfamart channel.
     */
    fun hideAlfamartChannel() {
        alfamartEnabled.set(false)
        alfamartVisibility.set(View.VISIBLE)
    }

    /**
     * Used when the channel request fails or returns no usable data, so no channel stays enabled
     * from an earlier load.
     */
    fun resetAllChannels() {
        hideAlfamartChannel()
        hideMidtransChannels()
        hidePpobChannels()
    }

    /**
     * Requests a payment code for a top-up with an id of the form "topup_<trx_id>". On success it
     * stores the record and reloads the history. Failures are handled as in requestTopUpCharge,
     * except that progress is hidden before the message is checked.
     */
    fun requestTopUpCredit(dokuType: String) {

        val token: String? = ActivityUtil.getStringPreference(getContext(), "Token")
        if (token == null) {
            view.setLoading(true)
            return;
        }
        view.setFlag(getString(R.string.loading), false)

        disposables.add(MyApplication.requireInstance().getComponent().getDokuTopUpPaymentCode(token, dokuType)
                .subscribeOn(MyApplication.requireInstance().subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<TopUpCredit>() {
                    override fun onNext(topUpCredit: TopUpCredit) {

                        if ("success" == topUpCredit.status) {
                            val data: TopUpHistory.Data.History? = topUpCredit.data
                            if (data == null) {
                                view.hideProgressDialog()
                                view.showConfirm("Gagal", getString(R.string.api_default_error), "OK")
                                return
                            }

                            // Stored before fetchTopUpHistory, which reads its id for the lookup.
                            topUpHistory = data
                            // fetch top up history
                            fetchTopUpHistory()
                        } else {
                            view.hideProgressDialog()
                            if (topUpCredit.message == null) {
                                view.showConfirm("Gagal", getString(R.string.api_default_error), "OK")
                                return
                            } else {
                                val message: String? = if (topUpCredit.message is String) {
                                    java.lang.String.valueOf(topUpCredit.message)
                                } else {
                                    TextUtils.join("\n", topUpCredit.message as? Iterable<*> ?: java.util.Arrays.asList(
                                            topUpCredit.message
                                    ))
                                }

                                if (message == null || message.length == 0) {
                                    view.showConfirm("Gagal", getString(R.string.api_default_error), "OK")
                                    return
                                }

                                if (message == "Unable to authenticate with invalid API key and token." ||
                                        message == "Your account is not active, please contact admin for info" ) {
                                    view.setLoading(true)
                                    return
                                }

                                view.showConfirm("Gagal", message, "OK")

                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        view.hideProgressDialog()
                        view.showConfirm("Gagal", getString(R.string.no_internet_connection), "OK")
                    }

                    override fun onComplete() {
                    }

                })
        )
    }

    /**
     * Clears the bank choice and goes back to the purchase screen with the current ppob fields.
     */
    override fun proceedToPpobPayment() {
        selectedPaymentMethod = null;
        navigator.showPpobPurchase("ppob", paymentType, transactionType, phoneNumber, promoCode, customerNumber, ppobItem, user, inquiry);
    }

    /**
     * payBy is passed through to the result page; the callers pass "topup" or "transaction_ppob".
     */
    fun showProcessing(payBy : String) {
        // show the processing result page
        navigator.showPaymentResult("process", "Transaksi anda sedang diproses.",payBy)
    }

    /**
     * The prefix is the user id from the "user" extra, or the "USER_ID" preference when that extra
     * is absent. With prefix "42" and time 1234 the hash is "42_1234".
     */
    fun generateClientHash(){
        val currentTimeMillis = System.currentTimeMillis();
        var prefix : String = if(user == null) ActivityUtil.getStringPreference(context, "USER_ID") else user?.id?:"";
        clientHash =  "${prefix}_${currentTimeMillis.toString()}";
        Timber.d("client Has is $clientHash");
    }

    /**
     * For a top-up this sends an empty bank code with body "alfamart"; for ppob it creates a
     * transaction paid by "alfamart".
     */
    override fun payAlfamart() {
        selectedPaymentMethod = null;
        if(typeViewTransaction == "topup"){
            requestTopUpCharge("","alfamart");
        }else{
            createPpobTransaction("alfamart");
        }
    }

    /**
     * The three bank-transfer handlers call requestTopUpCharge with their bank code and an empty
     * body whatever typeViewTransaction is; they clear selectedPaymentMethod, so a "va" reply
     * stops in processTopUpPayment.
     */
    override fun payBcaTransfer() {
        selectedPaymentMethod = null;
        requestTopUpCharge("bca","");
    }
    override fun payBniTransfer(){
        selectedPaymentMethod = null;
        requestTopUpCharge("bni","");
    }
    override fun payBriTransfer() {
        selectedPaymentMethod = null;
        requestTopUpCharge("bri","");
    }

    /**
     * "other" has no case of its own in chargeBankTransfer, so it is paid by all-bank transfer;
     * this handler always creates a ppob transaction.
     */
    override fun payMidtransOther() {
        selectedPaymentMethod = "other";
        createPpobTransaction("midtrans");
    }
    /**
     * Each Midtrans bank handler stores its bank for chargeBankTransfer, then starts the top-up
     * chain with body "midtrans" or the ppob chain with payBy "midtrans".
     */
    override fun payMidtransBca() {
        selectedPaymentMethod = "bca";
        if(typeViewTransaction == "topup"){
            requestTopUpCharge("","midtrans");
        }else {
            createPpobTransaction("midtrans");
        }
    }
    override fun payMidtransBni(){
        selectedPaymentMethod = "bni";
        if(typeViewTransaction == "topup"){
            requestTopUpCharge("","midtrans");
        }else {
            createPpobTransaction("midtrans");
        }
    }

    override fun payMidtransMandiri(){
        selectedPaymentMethod = "mandiri";
        if(typeViewTransaction == "topup"){
            requestTopUpCharge("","midtrans");
        }else {
            createPpobTransaction("midtrans");
        }
    }

    override fun payMidtransPermata(){
        selectedPaymentMethod = "permata";
        if(typeViewTransaction == "topup"){
            requestTopUpCharge("","midtrans");
        }else {
            createPpobTransaction("midtrans");
        }
    }

    /**
     * extract sku id, inquiry id and customer number for the payment type
     */
    private fun extractInquiryFields() {
        // Inquiry-based types take the sku and inquiry id from the inquiry, with the customer
        // number (va_number for bpjskesehatan) as msisdn. "gamevoucher", "pulsa" and "data" use
        // the product id and phone number with no inquiry id. Unlisted types keep the earlier
        // values.
        if(paymentType == "bpjskesehatan"){
            skuId = inquiry!!.sku_id;
            inquiryId = inquiry!!.id;
            msisdn = inquiry!!.translate!!.va_number;
        }else if(paymentType == "multifinance"){
            skuId = inquiry!!.sku_id;
            inquiryId = inquiry!!.id;
            msisdn = inquiry!!.translate!!.customer_number;
        }else if(paymentType == "telkom"){
            inquiryId = inquiry!!.id;
            skuId  = inquiry!!.sku_id ;
            msisdn = inquiry!!.translate!!.customer_number;
        }else if(paymentType == "pdam"){
            inquiryId = inquiry!!.id
            skuId  = inquiry!!.sku_id
            msisdn = inquiry!!.translate!!.customer_number
        }else if(paymentType == "gamevoucher"){
            skuId = ppobItem!!.id
            msisdn = phoneNumber
            inquiryId = null
        }else if(paymentType == "plnprabayar"){
            inquiryId = inquiry!!.id
            skuId  = inquiry!!.sku_id
            msisdn = inquiry!!.translate!!.customer_number
        }else if(paymentType == "plnpascabayar"){
            inquiryId = inquiry!!.id
            skuId  = inquiry!!.sku_id
            msisdn = inquiry!!.translate!!.customer_number
        }else if(paymentType == "pulsa"){
            skuId = ppobItem!!.id
            msisdn = phoneNumber
            inquiryId = null
        }else if(paymentType == "data"){
            skuId = ppobItem!!.id
            msisdn = phoneNumber
            inquiryId = null
        }else if(paymentType == "mobilepostpaid"){
            inquiryId = inquiry!!.id
            skuId = inquiry!!.sku_id
            msisdn = inquiry!!.translate!!.customer_number
        }else if(paymentType == "pgn"){
            inquiryId = inquiry!!.id
            skuId  = inquiry!!.sku_id
            msisdn = inquiry!!.translate!!.customer_number
        }else if(paymentType == "tvpost"){
            inquiryId = inquiry!!.id
            skuId  = inquiry!!.sku_id
            msisdn = inquiry!!.translate!!.customer_number
        }
    }

    /**
     * set ppob title
     */
    private fun setPpobTitle() {
        // Sets productName, which processPayment later uses as the item name, and customerLabel,
        // which pairs that name with the customer or phone number after " • ".
        if (paymentType == "data" || paymentType == "pulsa") {
            productName = ppobItem!!.name
            if(phoneNumber != null)
                customerLabel.set("$productName • $phoneNumber")
                else
            customerLabel.set(productName)
        } else if (paymentType == "mobilepostpaid") {
            // Operator "X" gives "X Pascabayar"; a null operatorName throws here.
            productName = "${operatorName!!} Pascabayar"
            customerLabel.set(productName + " • " + inquiry!!.translate!!.customer_number)
        } else if (paymentType == "bpjskesehatan") {
            productName = "BPJS Kesehatan"
            customerLabel.set(productName + " • " + inquiry!!.translate!!.va_number)
        } else if (paymentType == "plnpascabayar") {
            productName = "PLN Pascabayar"
            customerLabel.set(productName + " • " + inquiry!!.translate!!.customer_number)
        } else if (paymentType == "pdam") {
            productName = "PDAM"
            customerLabel.set(productName + " • " + inquiry!!.translate!!.customer_number)
        } else if (paymentType == "telkom") {
            productName = ppobItem!!.name
            customerLabel.set(productName + " • " + inquiry!!.translate!!.customer_number)
        } else if (paymentType == "multifinance") {
            productName = inquiry!!.translate!!.loan_provider
            customerLabel.set(productName + " • " + inquiry!!.translate!!.customer_number)
        } else if (paymentType == "pgn") {
            productName = "PGN"
            customerLabel.set(productName + " • " + inquiry!!.translate!!.customer_number)
        } else if (paymentType == "tvpost") {
            productName = inquiry!!.translate!!.provider
            customerLabel.set(productName)
        }else{
            // Types not listed above use the product name, followed by customerNumber when the
            // "noPelanggan" extra was given.
            productName = ppobItem!!.name
            if(customerNumber != null)
                customerLabel.set(productName + " • " + customerNumber)
            else
                customerLabel.set(productName)
        }
    }
    companion object{
        /**
         * Key under which the user details are saved through LocalDataHandler in both charge
         * paths.
         */
        private const val USER_DETAILS = "user_details";
    }

    /**
     * The fields from here on are bound by the layout; they are updated on the main thread, since
     * every subscription observes there.
     */
    val customerLabel = ObservableField<String>()
    val amountText = ObservableField<String>()
    val balanceText = ObservableField<String>(); // user balance
    // balance payment, check minDirectPayment
    val balanceEnough = ObservableField<Boolean>(true);
    val balanceWarningVisibility = ObservableField<Int>(View.VISIBLE);
    //payment channel
    val alfamartVisibility = ObservableField<Int>(View.VISIBLE);
    val alfamartEnabled = ObservableField<Boolean>(true);
    /**
     * These two section switches start GONE, and handleIntent shows one of them according to
     * typeViewTransaction.
     */
    val ppobVisibility = ObservableInt(View.GONE);
    val topUpVisibility = ObservableInt(View.GONE);

    // bank transfer BCA channel
    val ppobBcaEnabled = ObservableField<Boolean>(true)
    val ppobBcaVisibility = ObservableField<Int>(View.VISIBLE)

    // bank transfer BRI channel
    val ppobBriEnabled = ObservableField<Boolean>(true)
    val ppobBriVisibility = ObservableField<Int>(View.VISIBLE)
    // bank transfer BNI channel
    val ppobBniEnabled = ObservableField<Boolean>(true)
    val ppobBniVisibility = ObservableField<Int>(View.VISIBLE)

    // bank transfer BCA channel
    val midtransBcaEnabled = ObservableField<Boolean>(true)
    val midtransBcaVisibility = ObservableField<Int>(View.VISIBLE)

    // bank transfer mandiri channel
    val midtransMandiriEnabled = ObservableField<Boolean>(true)
    val midtransMandiriVisibility = ObservableField<Int>(View.VISIBLE)

    // bank transfer BNI channel
    val midtransBniEnabled = ObservableField<Boolean>(true)
    val midtransBniVisibility = ObservableField<Int>(View.VISIBLE)

    // bank transfer permata channel
    val midtransPermataEnabled = ObservableField<Boolean>(true)
    val midtransPermataVisibility = ObservableField<Int>(View.VISIBLE)

    //ppob description
    val ppobDescriptionVisibility = ObservableInt(View.GONE);
    val ppobDescription = ObservableField<String>("");

    //midtrans description
    val midtransDescriptionVisibility = ObservableInt(View.GONE);
    val midtransDescription = ObservableField<String>("");

    //doku description

    val dokuDescriptionVisibility = ObservableInt(View.GONE);
    val dokuDescription = ObservableField<String>("");
    /**
     * Set in handleIntent from "type_view_transaction"; "ppob" or "topup" drives parsing, the
     * channel availability matching, the payment branches and the lookup run by the success
     * callback.
     */
    var typeViewTransaction: String = "";

}
