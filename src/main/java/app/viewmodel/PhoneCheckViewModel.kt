/*
 * Checks a phone number typed into the inherited phoneNumber field and, if it passes local
 * validation, sends an inquiry for the "mobilepost" service, reporting every outcome through
 * PhoneCheckListener. Construction also starts a history request for the same service, and a
 * non-empty history is handed to showHistory. Both requests read the saved "Token" preference, run
 * on the application's subscribe scheduler and deliver on the main thread, and both subscriptions
 * are kept in the shared disposables container. Account errors are recognised by comparing the
 * reply message, ignoring case, with two fixed texts.
 */
package app.viewmodel

import android.content.Context
import android.view.View
import app.databinding.AdapterItem
import app.util.AppUtils
import app.data.ApiService
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.Inquiry
import com.dallarel.android.model.response.Data
import com.dallarel.android.model.response.TransactionNumberHistoryResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import common.util.prefs.PrefsHelper

/**
 * Every result of the check and of the history load goes to dataListener; _permissionListener is
 * only handed on through setHintListener.
 */
class PhoneCheckViewModel(
        val application: MyApplication,
        val apiService: ApiService,
        val activityContext: Context,
        val dataListener: PhoneCheckListener,
        val _permissionListener: PhoneInputViewModel.PermissionHintListener)
    : PhoneInputViewModel(), AdapterItem {

    /**
     * Holds the inquiry and history subscriptions; disposing it cancels any request still in
     * flight, so its callbacks stop reaching dataListener.
     */
    val disposables = CompositeDisposable()

    /**
     * Receives the results of the phone number check and the number history.
     */
    interface PhoneCheckListener {
        fun showMessage(message: String)
        fun showLoading()
        fun hideLoading()
        fun showHistory(listHistory: List<Data.History>)
        fun onTransactionSuccess(inquiry: Inquiry)
        fun onTransactionFailed(message: String)
        fun onTransactionFailed(inquiry: Inquiry)
    }

    /**
     * setHintListener and attachContext run before the history request is started, so both have
     * run before any network reply can arrive.
     */
    init {
        setHintListener(_permissionListener)
        attachContext(activityContext)
        loadTransactionHistory(application, apiService, "mobilepost")
    }

    /**
     * Prefixes the inherited savedPhone with a fixed label text; the result reflects savedPhone at
     * the moment of the call.
     */
    fun getExampleLabel(): String {
        return "Contoh: " + savedPhone
    }

    /**
     * Checks run in order: null or empty first, then a length outside 9..15 or an operator
     * AppUtils does not know. For example, 8 characters are rejected as invalid, while 12
     * characters with a known operator reach the request. Only that last branch shows loading.
     */
    fun onCheckNow(view: View) {
        val msisdn = phoneNumber.get()

        if (msisdn == null || msisdn.isEmpty()) {
            dataListener.onTransactionFailed("No HP belum diisi.")
        } else if (msisdn.length < 9 || msisdn.length > 15 || !AppUtils.hasKnownOperator(msisdn)) {
            dataListener.onTransactionFailed("No HP tidak valid.")
        } else {
            dataListener.showLoading()
            // The number is passed twice, with null in two other slots. observeOn with delayError
            // true lets a reply that has already arrived reach onNext before any error is
            // delivered.
            disposables.add(
                    apiService.inquiryPpob(PrefsHelper.getString(context, "Token"), "mobilepost", null, msisdn, msisdn, null)
                            .subscribeOn(application.subscribeScheduler())
                            .observeOn(AndroidSchedulers.mainThread(), true)
                            .subscribeWith(object : DisposableObserver<Inquiry>() {
                                override fun onComplete() {
                                    dataListener.hideLoading()
                                }

                                override fun onNext(inquiry: Inquiry) {
                                    val status = inquiry.status
                                    val message = inquiry.message

                                    // A reply with no status is ignored. Loading is hidden only by
                                    // onComplete() or onError.
                                    if (status == null) {
                                        return
                                    }

                                    // Only an "error" status counts as failure, so any other
                                    // non-null status, known or not, goes to onTransactionSuccess.
                                    // The two account texts show the raw message, and every other
                                    // error goes to the Inquiry overload of onTransactionFailed.
                                    if (status == "error") {
                                        if (message.equals("Unable to authenticate with invalid API key and token.", true) ||
                                                message.equals("Your account is not active, please contact admin for info", true)
                                        ) {
                                            // String?.equals with ignoreCase already copes with a
                                            // null message; this check is needed only because
                                            // showMessage takes a non-null String.
                                            if (message != null) {
                                                dataListener.showMessage(message)
                                            }
                                        } else {
                                            dataListener.onTransactionFailed(inquiry)
                                        }
                                    } else {
                                        dataListener.onTransactionSuccess(inquiry)
                                    }
                                }

                                // Hides loading here as well as in onComplete(). It then reports a generic
                                // no-response text instead of the exception.
                                override fun onError(e: Throwable) {
                                    dataListener.hideLoading()
                                    val message = activityContext.getString(R.string.api_no_response)
                                    dataListener.onTransactionFailed(message)
                                }
                            })

            )
        }
    }

    /**
     * Uses the application and apiService passed in rather than the fields; init passes the fields
     * themselves. The argument "msisdn" is fixed and the last two arguments are null.
     */
    fun loadTransactionHistory(application: MyApplication, apiService: ApiService, serviceType: String) {
        disposables.add(
                apiService.getTransactionNumberHistory(PrefsHelper.getString(activityContext, "Token"), serviceType, "msisdn", null, null)
                        .subscribeOn(application.subscribeScheduler())
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribeWith(object : DisposableObserver<TransactionNumberHistoryResponse>() {

                            override fun onNext(response: TransactionNumberHistoryResponse) {
                                val status = response.status
                                val message = response.message

                                // A null status fails this test, so such a reply falls to the else
                                // branch and its data is still read.
                                if (status == "error") {
                                    if (message.equals("Unable to authenticate with invalid API key and token.", true) ||
                                            message.equals("Your account is not active, please contact admin for info", true)
                                    ) {
                                        if (message != null) {
                                            dataListener.showMessage(message)
                                        }
                                    }
                                } else {
                                    // Missing or empty history shows nothing. Other errors and
                                    // failures are dropped without notice, since onComplete() and onError
                                    // are empty.
                                    val listHistory = response.data?.history ?: return
                                    if (listHistory.isNotEmpty()) {
                                        dataListener.showHistory(listHistory)
                                    }
                                }
                            }

                            override fun onComplete() {
                            }

                            override fun onError(e: Throwable) {
                            }
                        })

        )
    }

}
