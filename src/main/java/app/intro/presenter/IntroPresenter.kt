/*
 * Gates the intro screen on two flows and reports each outcome through IntroView callbacks.
 * checkEmulator first requires READ_PHONE_STATE, then fetches a restriction list on an IO thread,
 * matches its entries against the device with DeviceChecker and answers on the main thread with
 * proceed or showError. Subscriptions collect in one CompositeDisposable that dispose clears.
 * handleDeepLink resolves a Firebase dynamic link from the intent and, for an invite path when no
 * token is stored, restarts into LoginActivity with the last path segment as the referral.
 * showLoading is paired with hideLoading in the completion, error and link-result handlers.
 */
package app.intro.presenter

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import app.ClaimCallback
import app.data.ApiService
import app.util.DeviceChecker
import app.util.DeviceInfo
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.dallarel.android.model.response.EmulatorRestrictionResponse
import com.dallarel.android.view.main.IntroductionActivity
import com.dallarel.android.view.main.LoginActivity
import common.android.util.ActivityUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class IntroPresenter(
    private val context: Context,
    private val listener: IntroView,
    private val apiService: ApiService) : BaseObservable(),
    ClaimCallback {


    /**
     * The cast throws ClassCastException unless the context is an IntroductionActivity; the
     * activity scopes the dynamic-link listeners, so they are dropped when it stops.
     */
    private val activity = context as IntroductionActivity
    val message = ObservableField("")
    private val disposables = CompositeDisposable()


    /**
     * Without READ_PHONE_STATE the view is only asked for the permission and nothing is fetched,
     * so the caller has to call this again once it is granted.
     */
    fun checkEmulator() {
        if (hasPhoneStatePermission()) {
            fetchEmulatorRestriction()
        } else {
            listener.requestPermission()
        }
    }

    private fun fetchEmulatorRestriction() {
        listener.showLoading()
        val d = apiService.emulatorRestriction
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<EmulatorRestrictionResponse>(){
                override fun onComplete() {
                    listener.hideLoading()
                    Timber.d("complete fetch emulator restriction list")
                }

                // When the request fails, the decision falls back to DeviceInfo.isAllowedDevice;
                // if the permission was revoked in the meantime, no outcome callback fires, only
                // hideLoading.
                override fun onError(e: Throwable) {
                    listener.hideLoading()
                    Timber.e(e)
                    if (hasPhoneStatePermission()) {
                        if (DeviceInfo.isAllowedDevice(context)) {
                            listener.proceed()
                        } else {
                            listener.showError()
                        }
                    }
                }

                override fun onNext(response: EmulatorRestrictionResponse) {
                    // A null status counts as non-error; a status of "error", a null data list or
                    // an empty list each end in showError.
                    if ((response.status ?: "") == "error") {
                        listener.showError()
                        return
                    }

                    val list = response.data ?: return listener.showError()
                    if (list.isEmpty()) {
                        listener.showError()
                        return
                    }

                    // a device matching any restriction entry counts as an emulator
                    var isEmulator = false
                    // Entries are checked in order and the loop stops at the first match; null
                    // keys and values become empty strings, and values are lowercased before
                    // matching, so a value "ABC" is passed as "abc".
                    for (data in list) {
                        val key = data.key ?: ""
                        val value = data.value ?: ""
                        if (DeviceChecker.matches(key, value.toLowerCase(), context)) {
                            isEmulator = true
                            break
                        }
                    }
                    Timber.d("isEmulator $isEmulator ")
                    if (isEmulator) {
                        listener.proceed()
                    } else {
                        listener.showError()
                    }
                }
            })
        // Tracked so that dispose cancels an in-flight request; RxJava disposes anything added
        // after dispose immediately.
        disposables.add(d)
    }

    /**
     * An empty stored Token is taken to mean no signed-in user, which is the only case where an
     * invite link is acted on.
     */
    private fun isTokenEmpty(): Boolean {
        val token = ActivityUtil.getStringPreference(context, "Token")
        return token.isEmpty()
    }

    private fun hasPhoneStatePermission(): Boolean {
        val permission = android.Manifest.permission.READ_PHONE_STATE
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun dispose() {
        disposables.dispose()
    }

    /**
     * A null result, a link whose path does not contain "invite" in any letter case, a stored
     * token or a lookup failure each end in showInvalidInvite.
     */
    fun handleDeepLink(intent: Intent) {
        listener.showLoading()
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(activity, OnSuccessListener<PendingDynamicLinkData> {
                listener.hideLoading()

                if (it == null) {
                    listener.showInvalidInvite()
                    return@OnSuccessListener
                }

                val link = it.link
                if (link != null) {
                    val path = link.path ?: ""
                    // For a path "/invite/ABC12" the referral is "ABC12"; for a bare "/invite" it
                    // would be "invite" itself.
                    val lastPathSegment = link.lastPathSegment
                    if (path.toLowerCase().contains("invite")) {
                        if (isTokenEmpty()) {
                            startLoginWithReferral(lastPathSegment)
                        } else {
                            listener.showInvalidInvite()
                        }
                    } else {
                        listener.showInvalidInvite()
                    }
                } else {
                    listener.showInvalidInvite()
                }
            })
            .addOnFailureListener(activity, OnFailureListener {
                Timber.e(it)
                listener.hideLoading()
                listener.showInvalidInvite()
            })
    }

    private fun startLoginWithReferral(referral: String?) {
        val intent = Intent(context, LoginActivity::class.java).apply {
            putExtra("Referral", referral)
            // NEW_TASK with CLEAR_TASK makes LoginActivity the only activity in a fresh task, so
            // back does not return to the intro screen.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        listener.openActivity(intent)
    }

    /**
     * Calls made from the Rx and Task handlers above arrive on the main thread; calls from
     * checkEmulator run on the caller's thread.
     */
    interface IntroView {
        fun showLoading()
        fun hideLoading()
        fun showError()
        fun proceed()
        fun requestPermission()
        fun showInvalidInvite()
        fun openActivity(intent: Intent)
    }

}
