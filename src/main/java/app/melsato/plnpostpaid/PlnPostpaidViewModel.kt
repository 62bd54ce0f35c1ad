/*
 * Holds the form state for the plnpost inquiry screen and calls ApiService on behalf of a
 * ViewListener. On construction it wires a price-text callback, pre-fills the phone number when a
 * user is given, and requests two number histories whose results go back through
 * showNumberHistory. validateAndInquire checks the inputs and then calls submitInquiry to post the
 * inquiry. A successful response is stored in selectedInquiry and opens ConfirmationMainActivity
 * directly through the supplied Context. All requests share one CompositeDisposable, which dispose
 * ends for good.
 */
package app.melsato.plnpostpaid

import android.content.Context
import android.content.Intent
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.ClaimCallback
import app.data.ApiService
import app.util.AppUtils
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.Inquiry
import com.dallarel.android.model.Login
import com.dallarel.android.model.PpobList
import com.dallarel.android.model.response.Data
import com.dallarel.android.model.response.TransactionNumberHistoryResponse
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable
import common.util.prefs.PrefsHelper

class PlnPostpaidViewModel(private val context: Context, private val dataListener: PlnPostpaidViewModel.ViewListener, private val application: MyApplication, private val apiService: ApiService, private var user: Login.User?, private val transactionType: String) : BaseObservable(), ClaimCallback {

    private val customerNumber = ObservableField<String>("")
    private val phoneNumber = ObservableField<String>("")
    /**
     * Index into nominalList; changing it fires the callback registered in init, which rewrites
     * priceText.
     */
    private val nominalIdx = ObservableField<Int>(0)
    /**
     * "-" is shown until a nominal index is set.
     */
    private val priceText = ObservableField<String>("-")

    private val nominalList = ArrayList<PpobList.Data.Datappob>()
    /**
     * Every request is added here, so one dispose call cancels all of them. After dispose, any
     * further add disposes the new request immediately.
     */
    private val disposables    = CompositeDisposable()
    /**
     * Set only from a successful inquiry response; openConfirmation reads it as the extras
     * payload.
     */
    var selectedInquiry: Inquiry.Data? = null

    fun getPhoneNumberField(): ObservableField<String> {
        return phoneNumber
    }
    fun getCustomerNumberField(): ObservableField<String> {
        return customerNumber
    }

    fun getNominalIndexField(): ObservableField<Int> {
        return nominalIdx
    }

    fun getPriceTextField(): ObservableField<String> {
        return priceText
    }

    fun dispose() {
        disposables.dispose()
    }

    fun validateAndInquire() {
        // Checks run in order and stop at the first failure. Each failure is reported through
        // onTransactionFailed(String) without any network call.
        if(customerNumber.get() == ""){
            dataListener.onTransactionFailed("No Pelanggan belum diisi.")
            return
        }
        if(phoneNumber.get().isNullOrEmpty()){
            dataListener.onTransactionFailed("No HP belum diisi.")
            return
        } else {
            val msisdn = phoneNumber.get()!!
            // Accepts 9 to 15 characters inclusive. An 8-character number fails, and a
            // 12-character number passes only if AppUtils.hasKnownOperator also accepts it.
            if (msisdn.length < 9 || msisdn.length > 15 || !AppUtils.hasKnownOperator(msisdn)) {
                dataListener.onTransactionFailed("No HP tidak valid.")
                return
            }
        }
        submitInquiry()
    }

    fun submitInquiry() {

        // Hidden again in onComplete after a normal finish, or in onError, since an errored stream
        // never reaches onComplete.
        dataListener.showProgress()

        // Sends the "plnpost" service code and both number fields. Work runs on the application's
        // scheduler and results arrive on the main thread, with delayError true so items already
        // emitted are handled before an error.
        disposables.add(apiService.inquiryPpob(PrefsHelper.getString(context, "Token"), "plnpost", null, customerNumber.get(), phoneNumber.get(), null)
            .subscribeOn(application.subscribeScheduler()).observeOn(AndroidSchedulers.mainThread(), true)
            .subscribeWith(object: DisposableObserver<Inquiry>(){
                override fun onComplete() {
                    dataListener.hideProgress()
                }

                override fun onNext(value: Inquiry) {

                    // Only the exact status "success" proceeds. Any other status, null included,
                    // goes to the listener as a failure with the full Inquiry.
                    if(value.status == "success") {
                        selectedInquiry = value.data
                        // Navigation happens here directly rather than through the listener's
                        // onTransactionSuccess.
                        openConfirmationForType()
                    }
                    else {
                        Timber.d("Message ${value.message!!}")
                        dataListener.onTransactionFailed(value)
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                    dataListener.hideProgress()
                    // A network or parsing error shows a generic no-response string instead of any
                    // server text.
                    dataListener.onTransactionFailed(context.getString(R.string.api_no_response))
                }

            }))
    }

    /**
     * Implemented by the hosting screen. Every request observes on AndroidSchedulers.mainThread,
     * so these calls arrive on the main thread.
     */
    interface  ViewListener {

        fun showNumberHistory(list: MutableList<Data.History>?, numberType:String)
        fun onTransactionSuccess(value: Inquiry)
        fun onTransactionFailed(value: Inquiry)
        fun onTransactionFailed(msg: String)
        fun showProgress()
        fun hideProgress()
        fun showMessage(msg:String)
    }

    init {
        nominalIdx.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // With a user, the text is point_cost plus " poin", so 50 becomes "50 poin".
                // Without a user, it is "Rp " plus the price formatted with the "#,###,###"
                // pattern.
                if (user != null)   priceText.set(StringBuilder().append(nominalList[nominalIdx.get()!!].point_cost!!).append(" poin").toString())
                else    priceText.set(StringBuilder().append("Rp ")
                    .append(AppUtils.formatNumber(nominalList[nominalIdx.get()!!].price, "#,###,###")).toString())
            }
        })
        // Fills the phone field from the logged-in user; setting phoneNumber does not fire the
        // nominal callback above.
        if(user != null)    phoneNumber.set(user!!.phone_number)
        // Both history requests start during construction. "msisdn" results go to the first input
        // and "recipient_no" results to the second.
        fetchNumberHistory("msisdn","plnpost")
        fetchNumberHistory("recipient_no", "plnpost")

    }
    fun openConfirmationForType(){
        // Only "type_claim" is passed through; every other transactionType is sent as
        // "type_transaction".
        if(transactionType == "type_claim"){
            openConfirmation("type_claim", "plnpascabayar")
        }
        else{
            openConfirmation("type_transaction", "plnpascabayar")
        }
    }

    fun fetchNumberHistory(numberType: String, serviceType: String){
        disposables.add(apiService.getTransactionNumberHistory(PrefsHelper.getString(context, "Token"), serviceType, numberType, null, null)
            .subscribeOn(application!!.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribeWith (object: DisposableObserver<TransactionNumberHistoryResponse>() {
                override fun onNext(response: TransactionNumberHistoryResponse) {
                    val status = response.status
                    val msg = response.message
                    // Only these two messages, compared ignoring case, are shown. On the fragment
                    // side that opens the logout dialog; other errors produce no callback.
                    if(status == "error") {
                        if (msg.equals("Unable to authenticate with invalid API key and token.", true) || msg.equals("Your account is not active, please contact admin for info", true)) {
                            msg?.let {
                                dataListener.showMessage(it)
                            }
                        }
                    } else    {
                        val list = response.data?.history
                        // A null or empty history produces no callback, so the field keeps any
                        // adapter it already has.
                        if(list?.isEmpty() == false) {
                            dataListener.showNumberHistory(list, numberType)
                        }
                    }
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    // History is optional, so errors are only logged and the form stays usable.
                    Timber.e(e)
                }
            }))
    }

    fun openConfirmation(type:String, typePayment:String){
        val intent = Intent(context, ConfirmationMainActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("typePayment", typePayment)
        // Safe calls here mean a missing translate sends a null customer number instead of
        // throwing.
        intent.putExtra("noPelanggan", selectedInquiry?.translate?.customer_number)
        intent.putExtra("inquiry", selectedInquiry)
        context.startActivity(intent)
    }
}
