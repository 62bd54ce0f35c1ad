/*
 * Holds data-binding state for the account and verification screen. Its inputs are two preference
 * stores and the API. The stored upgrade status is mapped to shared status constants, which choose
 * colors, icons, visibility and menu entries. The cashout point decides which cashout view is
 * shown. The pilot status comes from the stored app references, or from the API when none are
 * stored, and is applied through setStatus. initialize or reload must run before the observables
 * hold real values. Network calls are kept in disposables, and their results reach the screen
 * through the callbacks on value.
 */
package app.account.verification

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.data.ApiService
import app.storage.prefs.AppPreferences
import app.util.RxTransformers
import app.util.AppUtils
import app.viewmodel.GenericDisposableViewModel
import common.android.util.ActivityUtil
import com.dallarel.android.R
import com.dallarel.android.model.Logout
import com.dallarel.android.view.topup.detail.DetailHistoryTopupViewModel
import com.dallarel.core.data.entity.accountmenu.Menu
import com.dallarel.core.data.local.pref.PreferenceHelper
import com.dallarel.core.data.response.ApplyPilotResponse
import com.dallarel.core.util.MenuType
import timber.log.Timber
import io.reactivex.observers.DisposableObserver

class VerificationViewModel(
    private val context: Context,
    private val apiService: ApiService,
    private val prefsProvider: AppPreferences,
    private val preferenceHelper: PreferenceHelper
) : GenericDisposableViewModel<BaseView>() {

    /**
     * Only updateCashoutVisibility writes both cashout fields, so they stay GONE until it runs.
     */
    val cashoutVisibility = ObservableInt(View.GONE)
    val cashoutPanelVisibility = ObservableInt(View.GONE)

    /**
     * loadPilotStatus and setStatus keep this field and applyVisibility opposite: when one is
     * VISIBLE, the other is GONE.
     */
    val pilotVisibility = ObservableInt(View.GONE)
    val applyVisibility = ObservableInt(View.VISIBLE)
    /**
     * Holds a string resource id. Both label_apply_pilot and label_pilot are stored here.
     */
    val titleRes = ObservableField<Any>(R.string.label_apply_pilot)
    val statusText = ObservableField<String>("")
    val upgradeVisibility = ObservableInt(View.GONE)
    /**
     * setStatus overwrites this with a resolved color value from getStatusTextColor.
     */
    val textColor = ObservableInt(R.color.redError)
    val backgroundRes = ObservableInt(R.drawable.rounded_view_red_200_2dp)
    val enabled = ObservableBoolean(true)
    /**
     * Keeps the raw pilot status last given to setStatus. Only setStatus can change it.
     */
    var status = ""
        private set


    /**
     * Both conditions must hold. Example: a stored upgrade status " Verified " with cashoutPoint 0
     * gives true, but with cashoutPoint 5 it gives false.
     */
    val verified: Boolean
        get() = prefsProvider.cashoutPoint == 0 && userStatus == DetailHistoryTopupViewModel.successStatus

    val userStatus: String?
        get() {
            // The stored value is lowercased with the Indonesian locale and trimmed before
            // matching. Only these three words are recognised, and anything else, including an
            // empty string, yields null.
            val status = prefsProvider.statusUpgrade
                .lowercase(AppUtils.getIndonesianLocale()).trim()
            return when (status) {
                "verified" -> DetailHistoryTopupViewModel.successStatus
                "rejected" -> DetailHistoryTopupViewModel.failedStatus
                "waiting" -> DetailHistoryTopupViewModel.processingStatus
                else -> null
            }
        }

    fun initialize() {
        verified
        updateCashoutVisibility()
        loadPilotStatus()
    }

    /**
     * Same steps as initialize, followed by notifyChange so bindings can read the computed getters
     * below again.
     */
    fun reload() {
        updateCashoutVisibility()
        loadPilotStatus()
        notifyChange()
    }

    /**
     * Success gives green, and processing, pending or waiting-payment give blue. Every other
     * value, including null and failed, falls to red.
     */
    val statusTextColor: Int
        get() {
            val status = userStatus
            return if (status == DetailHistoryTopupViewModel.successStatus) {
                ContextCompat.getColor(context, R.color.green_login)
            } else if (status == DetailHistoryTopupViewModel.processingStatus || status == DetailHistoryTopupViewModel.pendingStatus || status == DetailHistoryTopupViewModel.waitingPaymentStatus) {
                ContextCompat.getColor(context, R.color.blue_verification)
            } else {
                ContextCompat.getColor(context, R.color.redError)
            }
        }

    /**
     * VISIBLE for any recognised upgrade status, GONE when userStatus is null.
     */
    val buttonStatus: Int
        get() = if (userStatus != null) View.VISIBLE else View.GONE

    val hintVisibility: Int
        get() = if (userStatus == DetailHistoryTopupViewModel.successStatus) View.GONE else View.VISIBLE

    /**
     * Splits into the same three groups as statusTextColor and returns the matching rounded
     * background.
     */
    val statusIcon: Drawable?
        get() = if (userStatus == DetailHistoryTopupViewModel.successStatus) ResourcesCompat.getDrawable(
            context.resources, R.drawable.rounded_view_success_2dp, null
        ) else if (userStatus == DetailHistoryTopupViewModel.processingStatus || userStatus == DetailHistoryTopupViewModel.pendingStatus || userStatus == DetailHistoryTopupViewModel.waitingPaymentStatus) ResourcesCompat.getDrawable(
            context.resources, R.drawable.rounded_view_blue_waiting_2dp, null
        ) else ResourcesCompat.getDrawable(
            context.resources, R.drawable.rounded_view_red_200_2dp, null
        )
    val contactMenus: List<Menu>
        /***
         * Mempersiapkan daftar menu apa saja yang muncul di sheet kontak dan akun
         */
        get() {
            // A new fixed list of three entries is built on every read.
            return listOf(
                Menu("Kontak CS", MenuType.CallCs),
                Menu("Syarat dan Ketentuan", MenuType.Terms),
                Menu("Kebijakan Privasi", MenuType.Privacy)
            )
        }
    /**
     * Built fresh on every read. The upgrade entry sits before the app update entry and carries
     * the current userStatus. A verified user gets four items and anyone else gets five.
     */
    val accountMenus: List<Menu>
        get() {
            val items: MutableList<Menu> = ArrayList()
            items.add(Menu("Mutasi Saldo", MenuType.BalanceMutation))
            items.add(Menu("Edit Profil", MenuType.EditProfile))
            items.add(Menu("Pengaturan PIN", MenuType.PinSetting))
            if (!verified) {
                val m = Menu("Upgrade Akun", MenuType.AccountUpgrade)
                m.userStatus = userStatus
                items.add(m)
            }
            items.add(Menu("Update Aplikasi", MenuType.AppUpdate))
            return items
        }

    fun updateCashoutVisibility() {

        // With point 0 and a success status, the panel is shown and cashout is hidden. With point
        // 0 and any other status, the reverse happens. A nonzero point hides cashout and makes the
        // panel INVISIBLE, which keeps its layout space.
        if (ActivityUtil.getIntPreference(context, "CashoutPoint", 0) == 0) {
            if (userStatus == DetailHistoryTopupViewModel.successStatus) {
                cashoutPanelVisibility.set(View.VISIBLE)
                cashoutVisibility.set(View.GONE)
            } else {
                cashoutPanelVisibility.set(View.GONE)
                cashoutVisibility.set(View.VISIBLE)
            }

        } else {
            cashoutPanelVisibility.set(View.INVISIBLE)
            cashoutVisibility.set(View.GONE)
        }
    }

    fun loadPilotStatus() {
        val pilot = preferenceHelper.getAppReferences()?.pilot
        // With no stored pilot, the apply view is shown at once and the status is then fetched
        // from the API.
        if (pilot == null) {

            pilotVisibility.set(View.GONE)
            applyVisibility.set(View.VISIBLE)

            val disposable = apiService
                .getPilotApplication(prefsProvider.token)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(object : DisposableObserver<ApplyPilotResponse>() {
                    override fun onComplete() {}
                    // On any failure the screen returns to the apply state with the apply title.
                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        pilotVisibility.set(View.GONE)
                        applyVisibility.set(View.VISIBLE)
                        titleRes.set(R.string.label_apply_pilot)
                    }

                    override fun onNext(value: ApplyPilotResponse) {
                        val code = value.code
                        val data = value.data
                        // The response is used only when code is 200 and data is present. A null
                        // status becomes "", which normalizes to "" and gets the red styling.
                        if (code == 200 && data != null) {
                            val status = data.status ?: ""
                            setStatus(status)
                        }
                    }
                })

            // Adding the subscription to disposables lets it be disposed together with the view
            // model's other subscriptions.
            disposables.add(disposable)
        } else {
            // A stored status of "active" shows the pilot view enabled. Any other value, including
            // null turned into "", disables it and shows that status.
            val status = pilot.status ?: ""
            if (status == "active") {
                pilotVisibility.set(View.VISIBLE)
                applyVisibility.set(View.GONE)
                enabled.set(true)
                titleRes.set(R.string.label_apply_pilot)
            } else {
                pilotVisibility.set(View.GONE)
                applyVisibility.set(View.VISIBLE)
                enabled.set(false)
                setStatus(status)
                // This runs after setStatus, which sets label_apply_pilot for anything except
                // "approve", so the final title here is label_pilot.
                titleRes.set(R.string.label_pilot)
            }
        }
    }

    /**
     * Text, color and background come from the normalized value, but visibility is keyed on the
     * raw string matching "approve" exactly. For example, "Approve" shows the success text yet
     * keeps the apply view visible.
     */
    fun setStatus(p: String) {
        status = p
        val unit = normalizeStatus(p)
        statusText.set(unit)
        textColor.set(getStatusTextColor(unit))
        backgroundRes.set(getStatusBackground(unit))
        if (p == "approve") {
            pilotVisibility.set(View.VISIBLE)
            applyVisibility.set(View.GONE)
            upgradeVisibility.set(View.GONE)
        } else {
            pilotVisibility.set(View.GONE)
            applyVisibility.set(View.VISIBLE)
            upgradeVisibility.set(View.VISIBLE)
            titleRes.set(R.string.label_apply_pilot)
        }
    }

    /**
     * Same grouping as getStatusTextColor. "Inaktif" gets the neutral background, and "" or failed
     * gets red.
     */
    private fun getStatusBackground(status: String): Int {
        return if (status == DetailHistoryTopupViewModel.successStatus) {
            R.drawable.rounded_view_success_2dp
        } else if (status == DetailHistoryTopupViewModel.processingStatus || status == DetailHistoryTopupViewModel.pendingStatus || status == DetailHistoryTopupViewModel.waitingPaymentStatus) {
            R.drawable.rounded_view_blue_waiting_2dp
        } else if (status == "Inaktif") {
            R.drawable.rounded_neutral_100_12dp
        } else {
            R.drawable.rounded_view_red_200_2dp
        }
    }

    private fun normalizeStatus(shortStatus: String): String {
        // Matching ignores case and surrounding spaces. Unknown input returns "", which the color
        // and background lookups send to their red branch.
        return when (shortStatus.lowercase(AppUtils.getIndonesianLocale()).trim()) {
            "approve" -> DetailHistoryTopupViewModel.successStatus
            "reject" -> DetailHistoryTopupViewModel.failedStatus
            "waiting" -> DetailHistoryTopupViewModel.processingStatus
            "inactive" -> "Inaktif"
            else -> ""
        }
    }

    private fun getStatusTextColor(status: String): Int {
        return if (status == DetailHistoryTopupViewModel.successStatus) {
            ContextCompat.getColor(context, R.color.green_login)
        } else if (status == DetailHistoryTopupViewModel.processingStatus || status == DetailHistoryTopupViewModel.pendingStatus || status == DetailHistoryTopupViewModel.waitingPaymentStatus) {
            ContextCompat.getColor(context, R.color.blue_verification)
        } else if (status == "Inaktif") {
            ContextCompat.getColor(context, com.dallarel.core.R.color.dark_200)
        } else {
            ContextCompat.getColor(context, R.color.redError)
        }
    }

    /***
     * autoriasi status user
     */
    fun checkStatus() {
        // A null or failed status reports load complete. Processing reports load failed. Success
        // calls neither callback.
        val userStatus = userStatus
        if (userStatus == null) {
            value.onLoadComplete()
            return
        }
        if (userStatus == DetailHistoryTopupViewModel.failedStatus) {
            value.onLoadComplete()
            return
        }
        if (userStatus != DetailHistoryTopupViewModel.successStatus) {
            value.onLoadFailed()
        }
    }

    /***
     * mengambil urai nama panjang user
     */
    @get:SuppressLint("DefaultLocale")
    val displayName: String
        get() {
            // Names of up to 25 characters are returned unchanged. Longer names are rebuilt word
            // by word while the total stays within 25, then the first word that would overflow is
            // added as its initial. Example: "Alpha Bravo Charlie Delta Echo" (30) becomes "Alpha
            // Bravo Charlie Delta" (25) plus " E", so the result can exceed 25.
            val fullName: String = ActivityUtil.getStringPreference(context, "Name")
            if (fullName.length <= 25) return fullName
            // Trailing empty pieces are dropped here, and empty pieces from repeated spaces are
            // skipped in the loop. A long single word is returned whole.
            val names = fullName.split(" ").dropLastWhile { it.isEmpty() }
            if (names.size == 1) return fullName
            var finalString = ""
            for (value in names) {
                if (finalString.isEmpty()) finalString = value
                else {
                    if (value.isEmpty()) continue
                    if ((finalString.length + value.length + 1) > 25) {
                        val intial = value.substring(0, 1)
                        finalString = "$finalString $intial"
                        break
                    }
                    finalString = "$finalString $value"
                }
            }
            return finalString
        }

    fun logout() {
        // The progress dialog is dismissed in onComplete and onError. A network error still clears
        // the session and refreshes the screen.
        value.showProgressDialog()
        disposables.add(apiService.logout(prefsProvider.token)
            .compose(RxTransformers.ioToMainTransformer())
            .subscribeWith(object : DisposableObserver<Logout>() {
                override fun onComplete() {
                    Timber.d("Complete")
                    value.dismissProgressDialog()
                }

                override fun onError(e: Throwable) {
                    Timber.d("Error: $e")
                    value.dismissProgressDialog()
                    clearSession()
                    value.onRefresh()
                }

                override fun onNext(value: Logout) {
                    // A null status becomes "", so only the exact string "success" takes the first
                    // branch.
                    val status = if (value.status == null) "" else value.status
                    val message = value.message ?: ""
                    if (status == "success") {
                        clearSession()
                        this@VerificationViewModel.value.onRefresh()
                    } else if (message.equals(
                            "Unable to authenticate with invalid API key and token.",
                            true
                        ) || message.equals(
                            "Your account is not active, please contact admin for info",
                            true
                        )
                    ) {
                        clearSession()
                        this@VerificationViewModel.value.onRefresh()
                    } else {
                        // Any other response leaves the session in place and passes the server
                        // message to showError.
                        this@VerificationViewModel.value.showError(value.message)
                    }
                }
            }))
    }

    /***
     * Hapus segala parameter pada shared pref
     */
    private fun clearSession() {
        // Wipes every value held by prefsProvider, including the token and the stored upgrade
        // status.
        prefsProvider.clearAll()
    }

}
