/*
 * Drives the upgrade-status screen. checkUpgradeStatus fetches the request state with the stored
 * token, makes at most one of three visibility flags visible and saves the status under
 * "status_upgrade". Invalid-key and inactive-account messages go to the view instead. logout calls
 * the API and wipes the stored session whether or not the call succeeds. The click handlers
 * forward to the view reached through value, and every subscription is added to disposables.
 */
package app.account.upgrade

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.data.ApiService
import app.viewmodel.GenericDisposableViewModel
import com.dallarel.android.MyApplication
import com.dallarel.android.model.Logout
import com.dallarel.android.model.response.UpgradeAccountResponse
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import common.util.prefs.PrefsHelper

class UpgradeAccountViewModel : GenericDisposableViewModel<VerifyView> {
    private val context: Context
    private val application: MyApplication
    private val apiService: ApiService
    /**
     * Exposed through getLoading for binding.
     */
    private var loading: Boolean = false

    /**
     * Stays as the default text until a rejected response supplies its own message.
     */
    val statusMessage = ObservableField("Akun anda belum berhasil di upgrade.")
    /**
     * All three start hidden. Unknown statuses leave them unchanged.
     */
    val waitingVisibility = ObservableInt(View.GONE)
    val rejectedVisibility = ObservableInt(View.GONE)
    val verifiedVisibility = ObservableInt(View.GONE)

    constructor(context: Context, application: MyApplication, apiService: ApiService) {
        this.context = context
        this.application = application
        this.apiService = apiService
    }

    fun getLoading(): Boolean {
        return loading
    }

    /**
     * notifyChange refreshes every bound property, not just loading.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyChange()
    }

    /**
     * Overwrites eleven keys with empty strings instead of removing them, including
     * "status_upgrade", which UpgradeAccountUploader writes.
     */
    fun clearSession() {
        PrefsHelper.putString(context, "Token", "")
        PrefsHelper.putString(context, "USER_ID", "")
        PrefsHelper.putString(context, "Username", "")
        PrefsHelper.putString(context, "Name", "")
        PrefsHelper.putString(context, "Phone", "")
        PrefsHelper.putString(context, "Email", "")
        PrefsHelper.putString(context, "Birthday", "")
        PrefsHelper.putString(context, "Points", "")
        PrefsHelper.putString(context, "Balance", "")
        PrefsHelper.putString(context, "Roles", "")
        PrefsHelper.putString(context, "status_upgrade", "")
    }

    fun checkUpgradeStatus() {
        // Set before subscribing; onComplete or onError turns it off again.
        setLoading(true)

        class UpgradeAccountObserver: DisposableObserver<UpgradeAccountResponse>() {
            override fun onComplete() {
                setLoading(false)
            }

            // Only the inactive-account message reaches the view. Other errors just stop the
            // loading state.
            override fun onError(e: Throwable) {
                setLoading(false)

                var errorMessage = ""

                if(e.message != null) {
                    errorMessage = e.message!!

                    if(errorMessage.equals("Your account is not active, please contact admin for info", ignoreCase = true))
                        value.showMessage(errorMessage)
                }

            }

            // A null message is treated as "", so the matching falls through to the data branch.
            override fun onNext(t: UpgradeAccountResponse) {
                var message = ""

                if(t!!.message != null)
                    message = t.message!!

                if((message.equals("Unable to authenticate with invalid API key and token.", ignoreCase = true)) ||
                       message.equals("Your account is not active, please contact admin for info", ignoreCase = true)) {
                    value.showMessage(t.message!!)
                } else {
                    var data: UpgradeAccountResponse.Data? = t.data

                    if(data != null) {
                        applyUpgradeStatus(data)
                        // Runs after the visibilities are applied. A null status throws here, and
                        // an unrecognised status is still saved.
                        saveUpgradeStatus(data.status!!)
                    }
                }
            }
        }

        // Uses the token under "Token", which clearSession empties.
        disposables.add(apiService.getUpgradeRequestInfo(PrefsHelper.getString(context, "Token"))
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(UpgradeAccountObserver()))
    }

    fun onLoginClick() {
        value.onRetry()
    }

    /**
     * Cancel and Ok both lead to onVerified.
     */
    fun onCancelClick() {
        value.onVerified()
    }

    fun onOkClick() {
        value.onVerified()
    }

    /**
     * The session is cleared on both success and error, so the user is logged out locally even if
     * the server call fails. The true passed to observeOn delays errors until already-queued items
     * are delivered.
     */
    fun logout() {
        value.showProgressDialog()

        disposables.add(apiService.logout(PrefsHelper.getString(context, "Token"))
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribeWith(object : DisposableObserver<Logout>() {
                override fun onComplete() {
                    Timber.d("Complete")
                    value.dismissProgressDialog()
                }

                override fun onError(e: Throwable) {
                    Timber.d("Error: " + e)
                    value.dismissProgressDialog()

                    clearSession()
                    value.onCancel()
                }

                override fun onNext(t: Logout) {
                    Timber.d("Success " + t!!.status!!)
                    clearSession()
                    value.onCancel()
                }
            }))
    }


    fun saveUpgradeStatus(status: String) {
        PrefsHelper.putString(context, "status_upgrade", status)
    }

    /**
     * Statuses are matched exactly. "rejected" replaces statusMessage only when a message is
     * present, otherwise the previous text stays.
     */
    fun applyUpgradeStatus(data: UpgradeAccountResponse.Data) {
        if(data.status == "waiting") {
            Timber.d("this block should be running")
            waitingVisibility.set(View.VISIBLE)
            rejectedVisibility.set(View.GONE)
            verifiedVisibility.set(View.GONE)
        } else if(data.status == "rejected") {
            if(data.message != null) {
                statusMessage.set(data.message!!)
            }
            waitingVisibility.set(View.GONE)
            rejectedVisibility.set(View.VISIBLE)
            verifiedVisibility.set(View.GONE)
        } else if(data.status == "verified") {
            waitingVisibility.set(View.GONE)
            rejectedVisibility.set(View.GONE)
            verifiedVisibility.set(View.VISIBLE)
        }
    }
}
