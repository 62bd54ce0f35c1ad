/*
 * Loads one agrochemical transaction by order id for a data-bound screen, then runs its cancel and
 * pay actions. loadTransaction fetches the detail through the repository, switches the three
 * visibility fields through showScreenState and stores the result in both transaction and
 * transactionLive. bindTransaction is a separate step that copies a model into the SPK, price and
 * line-item fields. cancelTransaction and payTransaction read the id and payment code from
 * transaction, so they depend on an earlier successful load, and they report results through
 * events and errorMessage. Every subscription goes into one CompositeDisposable, which
 * clearRequests disposes.
 */
package app.telsarix.screenstate

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.hub.TransactionRepository
import app.util.AppUtils
import app.util.SingleEventLiveData
import app.prilafen.parse.Outcome
import com.dallarel.android.R
import com.dallarel.android.model.telsarix.DetailTransactionAgroModel
import com.dallarel.android.model.telsarix.TransactionAgroModel
import com.dallarel.android.model.response.agro.DetailTransactionAgroResponse
import com.dallarel.android.view.telsarix.ScreenState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import timber.log.Timber

class AgroTransactionViewModel(
    val repository: TransactionRepository,
) : ViewModel() {
    val spkName = ObservableField("")
    val spkPhone = ObservableField("")
    val spkInitials = ObservableField("")
    val totalPrice = ObservableField("")
    val details = MutableLiveData<List<DetailTransactionAgroModel>>()
    val detailsLive: LiveData<List<DetailTransactionAgroModel>>
        get() = details
    val statusText = ObservableField("")

    /**
     * Holds either a string resource id (an Int) or a server message String, so observers must
     * handle both types.
     */
    val errorMessage = MutableLiveData<Any>()
    val errorMessageLive: LiveData<Any>
        get() = errorMessage

    /**
     * Starts as an empty model and is replaced only by a successful load; cancelTransaction and
     * payTransaction read id and paymentCode from it.
     */
    var transaction = TransactionAgroModel()

    var transactionLive = MutableLiveData<TransactionAgroModel>()
    val transactionLiveData: LiveData<TransactionAgroModel>
        get() = transactionLive
    private val disposables = CompositeDisposable()

    /**
     * All three start GONE, so nothing is visible until showScreenState runs.
     */
    val contentVisibility = ObservableInt(View.GONE)
    val loadingVisibility = ObservableInt(View.GONE)
    val errorVisibility = ObservableInt(View.GONE)

    /**
     * For cancel and pay, Idle is emitted before the request and Empty when a response or error
     * arrives, followed by the result outcome when there is one.
     */
    val events = SingleEventLiveData<Outcome>()

    /**
     * A null intent or a missing extra passes a null id on to loadTransaction.
     */
    fun loadFromIntent(intent: Intent?) {
        val orderId = intent?.getStringExtra("agro_order_id")
        loadTransaction(orderId)
    }


    fun loadTransaction(orderId: String?) {
        showScreenState(ScreenState.ShowLoading)
        // The id is inserted into the path as it is; a Kotlin string template writes a null id as
        // the text "null".
        disposables.add(repository.getAgroTransactionDetail("transaction/detail/$orderId")
            .subscribe(
                Consumer<DetailTransactionAgroResponse?> { response -> // Selalu sembunyikan loading di awal
                    showScreenState(ScreenState.HideLoading)

                    // The checks run in order: no response, then an error status, then missing
                    // data. Each one shows the error layout and stops before any data is stored.
                    if (response == null) {
                        showScreenState(ScreenState.ShowErrorLayout)
                        errorMessage.value = R.string.api_no_response
                        return@Consumer
                    }

                    if (response.status == "error") {
                        showScreenState(ScreenState.ShowErrorLayout)
                        errorMessage.value = response.message
                        return@Consumer
                    }
                    if (response.data == null) {
                        showScreenState(ScreenState.ShowErrorLayout)
                        errorMessage.value = R.string.api_no_response
                        return@Consumer
                    }

                    // Jika semua aman, baru tampilkan datanya
                    showScreenState(ScreenState.ShowData)
                    // data was checked for null above. transaction is assigned before
                    // transactionLive is posted, so anything reacting to the LiveData already
                    // finds the same model in transaction.
                    transaction = response.data!!
                    transactionLive.value = response.data
                },
                Consumer {
                    showScreenState(ScreenState.ShowErrorLayout)
                    errorMessage.value = R.string.api_default_error
                    Timber.e(it)
                }
            ))
    }


    /**
     * Sets all three flags on every call. ShowLoading, ShowData and the error case each leave
     * exactly one view visible, while HideLoading hides all three. The else branch also catches
     * null and any other ScreenState. For example, ShowLoading gives loading VISIBLE, content GONE
     * and error GONE.
     */
    fun showScreenState(state: ScreenState?) {
        when (state) {
            ScreenState.ShowLoading -> {
                errorVisibility.set(View.GONE)
                loadingVisibility.set(View.VISIBLE)
                contentVisibility.set(View.GONE)
            }

            ScreenState.ShowData -> {
                errorVisibility.set(View.GONE)
                loadingVisibility.set(View.GONE)
                contentVisibility.set(View.VISIBLE)
            }

            ScreenState.HideLoading -> {
                errorVisibility.set(View.GONE)
                loadingVisibility.set(View.GONE)
                contentVisibility.set(View.GONE)
            }

            else -> {
                errorVisibility.set(View.VISIBLE)
                loadingVisibility.set(View.GONE)
                contentVisibility.set(View.GONE)
            }
        }
    }

    /**
     * A null model returns without touching any field. A model with no spk leaves the previous SPK
     * fields as they were, and details is replaced only when the model carries a list.
     */
    fun bindTransaction(transaction: TransactionAgroModel?) {
        if (transaction == null) return


        // Populate SPK info
        transaction.spk?.let { spk ->
            spkName.set(spk.fullname)
            // The phone is shown with a "#" prefix.
            spkPhone.set("#" + spk.phoneNumber)
            spkInitials.set(AppUtils.getInitials(spk.fullname))
        }

        // Populate price
        totalPrice.set(AppUtils.formatRupiah(transaction.total.toString(), "#,###,###"))
        transaction.details?.let { details.value = it }

    }

    /**
     * Does the same as loadFromIntent.
     */
    fun handleIntent(intent: Intent?) {
        val orderId = intent?.getStringExtra("agro_order_id")
        loadTransaction(orderId)
    }


    /**
     * Does nothing while the stored transaction has no id.
     */
    fun cancelTransaction() {
        val activeTransactionId = transaction.id

        if (activeTransactionId != null) {
            events.value = Outcome.Idle
            disposables.add(
                repository.cancelAgroTransaction(activeTransactionId).subscribe(
                    Consumer { response ->
                        events.value = Outcome.Empty
                        // An error status that matches none of the branches below leaves Empty as
                        // the last event and sets no message.
                        if (response == null) {
                            events.value = Outcome.CodeError(R.string.api_no_response)
                            return@Consumer
                        }
                        if (response.status == "error") {
                            val errMsg = response.message ?: ""
                            val errCode = response.code

                            // A null or empty server message becomes the generic no-response error
                            // before the code is checked.
                            if (TextUtils.isEmpty(errMsg)) {
                                events.value = Outcome.CodeError(R.string.api_no_response)
                                return@Consumer
                            }
                            when {

                                // Here code is compared as an Int. A 500 takes priority over the
                                // message matches below.
                                errCode != null && errCode == 500 -> {
                                    events.value = Outcome.Detailed(
                                        errMsg,
                                        "failed",
                                        "agrochemical"
                                    )
                                    return@Consumer
                                }

                                // Both account messages are matched without regard to case and as
                                // substrings. They set errorMessage as well as a ResourceError
                                // event.
                                errMsg.contains(
                                    "Unable to authenticate with invalid API key and token.",
                                    true
                                ) -> {
                                    errorMessage.value = errMsg
                                    events.value = Outcome.ResourceError(errMsg)
                                    return@Consumer
                                }

                                errMsg.contains(
                                    "Your account is not active, please contact admin for info",
                                    true
                                ) -> {
                                    errorMessage.value = errMsg
                                    events.value = Outcome.ResourceError(errMsg)
                                    return@Consumer
                                }
                            }
                        } else {
                            // Any status other than "error" counts as a completed cancellation and
                            // emits a fixed message tagged "failed".
                            events.value = Outcome.Detailed(
                                "Anda membatalkan proses pembelian",
                                "failed",
                                "agrochemical"
                            )
                            return@Consumer
                        }
                    },
                    Consumer {
                        events.value = Outcome.Empty
                        Timber.d(it)
                        errorMessage.setValue(R.string.api_default_error)
                        events.value = Outcome.CodeError(R.string.api_default_error)
                    }
                )
            )
        }
    }

    /**
     * Does nothing while the stored transaction has no payment code.
     */
    fun payTransaction() {
        val paymentCode = transaction.paymentCode
        if (paymentCode != null) {
            events.value = Outcome.Idle
            disposables.add(
                repository.getPaymentQrCode(paymentCode).subscribe(
                    Consumer { response ->
                        events.value = Outcome.Empty
                        if (response == null) {
                            events.value = Outcome.CodeError(R.string.api_no_response)
                            return@Consumer
                        }
                        if (response.status == "error") {
                            val errMsg = response.message ?: ""
                            // This response carries code as a String. null becomes "0", and text
                            // that is not a number also falls back to 0, so only the message
                            // checks can match. For example, "500" gives 500, while "abc" gives 0.
                            val errCode: Int = try {
                                (response.code ?: "0").toInt()
                            } catch (e: NumberFormatException) {
                                0
                            }
                            if (TextUtils.isEmpty(errMsg)) {
                                events.value = Outcome.CodeError(R.string.api_no_response)
                                return@Consumer
                            }
                            if (errCode == 500) {
                                events.value = Outcome.Detailed(
                                    errMsg,
                                    "failed",
                                    "agrochemical"
                                )
                                return@Consumer
                            }
                            // The same two account messages as in cancelTransaction, combined into
                            // one case-insensitive substring check.
                            if (errMsg.contains(
                                    "Unable to authenticate with invalid API key and token.",
                                    true
                                ) || errMsg.contains(
                                    "Your account is not active, please contact admin for info",
                                    true
                                )
                            ) {
                                errorMessage.value = errMsg
                                events.value = Outcome.ResourceError(errMsg)
                                return@Consumer
                            }
                        } else {
                            // Any status other than "error" is reported as a successful payment
                            // tagged "success".
                            events.value = Outcome.Detailed(
                                "Pembayaran Sukses",
                                "success",
                                "agrochemical"
                            )
                            return@Consumer
                        }
                    },
                    Consumer {
                        events.value = Outcome.CodeError(R.string.api_default_error)
                        Timber.e(it)
                    }
                )
            )

        }
    }

    /**
     * Once a CompositeDisposable is disposed, RxJava disposes anything added to it later straight
     * away, so load, cancel or pay calls made after this deliver no results.
     */
    fun clearRequests() {
        disposables.dispose()
    }

    /**
     * Delegates to the repository's clearAll, separate from disposing subscriptions.
     */
    fun resetRepository() {
        repository.clearAll()
    }


}
