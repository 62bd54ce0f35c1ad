/*
 * Fetches the user's active withdrawal using the stored "Token" preference and reports the outcome
 * to an optional Listener. fetchActiveWithdraw and onManualConfirmBtnClick make the same
 * getActiveWithdraw request, run it on the application's subscribe scheduler and deliver it on the
 * main thread. They differ only in how they report an "error" status whose message they don't
 * recognize. Both call showProgressDialog before the request and hideProgressDialog after it, and
 * each subscription goes into one CompositeDisposable that reset clears. Every listener call is
 * skipped when listener is null, so results that arrive while no listener is set are dropped.
 */
package app.withdraw.code.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import app.data.ApiService
import com.dallarel.android.MyApplication
import com.dallarel.android.model.response.ActiveWithdrawResponse
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import common.util.prefs.PrefsHelper

class ActiveWithdrawViewModel(private val application: MyApplication, val context: Context, private val apiService: ApiService) : BaseObservable() {

    val agentName = ObservableField("")
    val agentPhone = ObservableField("")
    val amount = ObservableField("")
    val buttonEnabled = ObservableField(false)
    /**
     * Set by the owning screen and may be null or replaced at any time; each callback reads it at
     * the moment it runs.
     */
    var listener: Listener? = null
    /**
     * Holds the subscriptions of both request methods so reset can dispose any that are still in
     * flight; after clear it still accepts new subscriptions.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The dialog shown here is hidden by whichever of onComplete() or onError runs.
     */
    fun fetchActiveWithdraw() {
        if (listener != null) {
            listener!!.showProgressDialog()
        }

        compositeDisposable.add(apiService.getActiveWithdraw(PrefsHelper.getString(application, "Token"))
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<ActiveWithdrawResponse>() {
                    override fun onComplete() {
                        if (listener != null) {
                            listener!!.hideProgressDialog()
                        }
                    }

                    override fun onError(error: Throwable) {
                        Timber.e(error)
                        if (listener != null) {
                            listener!!.hideProgressDialog()
                        }
                    }

                    override fun onNext(response: ActiveWithdrawResponse) {
                        // A null message becomes "" here, so the empty check below covers both
                        // null and empty.
                        val message = if (response.message != null) response.message else ""
                        try {
                            val errorCode = response.code
                        } catch (e: NumberFormatException) {
                        }
                        // The comparison is exact: only the status "error" takes this branch, and
                        // any other value, including null or "ERROR", goes to onWithdrawLoaded
                        // with whatever data came back.
                        if (response.status == "error") {
                            if (TextUtils.isEmpty(message)) {
                                Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show()
                            } else {
                                // Matched ignoring case, so "your account is not active, please
                                // contact admin for info" in lowercase also goes to onInfoMessage.
                                if (message!!.equals("Unable to authenticate with invalid API key and token.", ignoreCase = true) || message.equals("Your account is not active, please contact admin for info", ignoreCase = true)) {
                                    if (listener != null) {
                                        listener!!.onInfoMessage(message)
                                    }
                                } else if (response.data == null) {
                                    // no active withdraw
                                    if (listener != null) {
                                        // Reached for an "error" status whose message is neither
                                        // of the two above and whose data is null; if data is
                                        // non-null, no listener method runs.
                                        listener!!.onNoWithdrawData()
                                    }
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener!!.onWithdrawLoaded(response.data)
                            }
                        }
                    }
                }))
    }

    /**
     * Acts only while buttonEnabled is true; the field starts as false, and the !! requires that
     * it is never set to null. Repeats the fetch, but reports an unrecognized "error" message
     * through onErrorMessage instead of checking data.
     */
    fun onManualConfirmBtnClick(view: View) {
        if (buttonEnabled.get()!!) {
            if (listener != null) {
                listener!!.showProgressDialog()
            }
            compositeDisposable.add(apiService.getActiveWithdraw(PrefsHelper.getString(application, "Token"))
                    .subscribeOn(application.subscribeScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<ActiveWithdrawResponse>() {
                        override fun onComplete() {
                            if (listener != null) {
                                listener!!.hideProgressDialog()
                            }
                        }

                        override fun onError(error: Throwable) {
                            Timber.e(error)
                            if (listener != null) {
                                listener!!.hideProgressDialog()
                            }
                        }

                        override fun onNext(response: ActiveWithdrawResponse) {
                            // Unlike fetchActiveWithdraw, this keeps a null message as null;
                            // TextUtils.isEmpty treats null as empty, so the !! below never runs
                            // on null.
                            val errorMsg = response.message

                            try {
                                val errorCode = response.code
                            } catch (e: NumberFormatException) {
                            }
                            if (response.status == "error") {
                                if (TextUtils.isEmpty(errorMsg)) {
                                    Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show()
                                } else {
                                    if (errorMsg!!.equals("Unable to authenticate with invalid API key and token.", ignoreCase = true) || errorMsg.equals("Your account is not active, please contact admin for info", ignoreCase = true)) {
                                        if (listener != null) {
                                            listener!!.onInfoMessage(errorMsg)
                                        }
                                    } else {
                                        if (listener != null) {
                                            // Any "error" message other than the two matched above
                                            // ends here, whether or not data is present.
                                            listener!!.onErrorMessage(response.message)
                                        }
                                    }
                                }
                            } else {
                                if (listener != null) {
                                    // As in the fetch, any status other than exactly "error"
                                    // counts as loaded.
                                    listener!!.onWithdrawLoaded(response.data)
                                }
                            }
                        }
                    }))
        }
    }

    /**
     * Cancels any request still running. Call when the owning screen is destroyed.
     */
    fun reset() {
        compositeDisposable.clear()
    }


    /**
     * Callbacks arrive on the main thread because both requests observe on
     * AndroidSchedulers.mainThread().
     */
    interface Listener {
        fun onWithdrawLoaded(data: ActiveWithdrawResponse.Data?)
        fun onInfoMessage(message: String?)
        fun onErrorMessage(message: String?)
        fun hideProgressDialog()
        fun showProgressDialog()
        fun onNoWithdrawData()
    }
}
