/*
 * Drives the home screen. It fetches the profile, menus, slideshow, drone jobs, agro shops,
 * gamification and an interstitial banner through ApiService and DroneService with RxJava, writes
 * the results into AppPreferences, and pushes them to an optional HomeListener or to observable
 * fields used by data binding. Each Rx subscription goes into one CompositeDisposable, so
 * disposeAll or onCleared ends all pending work, and any subscription added after that is disposed
 * at once. Menus and banners fall back to JSON cached in preferences when the network is down or a
 * request fails. The permission and bonus-dialog paths cast context to Activity, so they need an
 * Activity context.
 */
package app.home2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.data.ApiService
import app.storage.prefs.AppPreferences
import app.util.AppUtils
import app.util.NetworkUtils
import app.util.RxTransformers
import app.prilafen.parse.PrilaFenParser
import app.viewmodel.EmptyContract
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.appsee.Appsee
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.dallarel.android.R
import com.dallarel.android.model.Gamification
import com.dallarel.android.model.Login
import com.dallarel.android.model.Slideshow
import com.dallarel.android.model.telsarix.AgroShopModel
import com.dallarel.android.model.mainmenu.MenuItemModel
import com.dallarel.core.data.response.InterestialBannerResponse
import com.dallarel.core.data.response.LocationResponse
import com.dallarel.android.model.response.MobileHomePageMenuResponse
import com.dallarel.android.view.general.PinActivity
import com.dallarel.android.view.point.PoinkuActivity
import com.dallarel.android.view.topup.main.TopupMainActivity
import com.dallarel.core.data.entity.drone.Job
import com.dallarel.core.data.network.DroneService
import com.dallarel.core.data.response.JobListResponse
import com.dallarel.core.util.JobType
import com.onesignal.OneSignal
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Locale
import timber.log.Timber
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import common.util.prefs.PrefsHelper

/**
 * Home screen state: user profile, menus, slideshow, drone jobs,
 * gamification and the interstitial banner.
 */
class HomeViewModel(
    private val context: Context,
    private val apiService: ApiService,
    private val droneService: DroneService,
    private val listener: HomeListener?,
    private val prefUtil: AppPreferences
) : BaseObservable(), EmptyContract {

    /**
     * Holds every Rx subscription of this instance. Once disposeAll has run, new additions are
     * disposed immediately, so loaders called after onCleared do nothing.
     */
    private val disposables = CompositeDisposable()
    /**
     * One shared Jackson mapper. It writes banners and agro shops as JSON strings into preferences
     * and reads the banner cache back.
     */
    private val objectMapper = ObjectMapper()
    /**
     * Mirrors only the newest successful slideshow response, because each success clears the list
     * before refilling it.
     */
    private val bannerList = mutableListOf<Slideshow.Data>()
    /**
     * Set only from the gamification availability flag in loadGamification and read by
     * getDroneVisibility. It is separate from droneVisibility, which the menu and drone job
     * loaders drive.
     */
    private var droneJobVisible = false
    /**
     * Filled by loadGamificationStatus. While it is null, getGamificationVisibility returns GONE
     * and getGamificationText returns an empty string.
     */
    var gamificationData: Gamification.Data? = null
    private val maxItems = 50
    /**
     * Counts failed agro shop requests and is not reset anywhere in this class. Loading is allowed
     * while the count is 0 to 3, so an instance makes at most four attempts in its lifetime.
     */
    private var agroRetryCount = 0
    /**
     * Same limit as agroRetryCount but for the home menu. Once the count reaches 4, loadHomeMenu
     * only shows the saved menu.
     */
    private var menuRetryCount = 0
    /**
     * Created once on the first qualifying showBonusDialog call and then reused, so repeated calls
     * cannot stack several bonus dialogs.
     */
    private var bonusDialog: AlertDialog? = null
    /**
     * Last PIN dialog shown. loadProfile checks it so a second dialog is not opened while one is
     * still showing.
     */
    private var pinDialog: MaterialDialog? = null

    companion object {
        /**
         * Shared by all instances in the process. It stays false until setForeground is called,
         * for example by a location save answered with code 200. refresh reads it.
         */
        private var foregroundFlag = false

        fun setForeground(isForeground: Boolean) {
            foregroundFlag = isForeground
        }
    }

    /**
     * Callbacks can fire several times per load. For example, onSlideshowLoaded runs twice on a
     * successful slideshow fetch, and onMenuLoaded runs for the cached menu and then for the fresh
     * one.
     */
    interface HomeListener {
        fun onMenuLoaded(items: List<MenuItemModel>?)
        fun onSlideshowLoaded(items: List<Slideshow.Data>?)
        fun onDroneJobsLoaded(jobs: List<Job>?)
        fun onBannerReady(url: String, type: String)
        fun onGamificationLoaded(data: Gamification.Data?)
        fun onDataUnavailable()
    }

    /**
     * Computed once at construction from the stored points. A later loadProfile changes
     * prefUtil.points but does not set this field again.
     */
    private val balanceText: ObservableField<String> = ObservableField(
        AppUtils.formatNumber(prefUtil.points, "#,###,###") + " poin"
    )
    /**
     * Drone section visibility for binding. It starts as GONE and is set by applyMenuItems,
     * loadHomeMenu and fetchDroneJobs.
     */
    private val droneVisibility = ObservableInt(View.GONE)

    init {
        // When OneSignal reports its ids, the user id is stored as deviceToken. getUserId then
        // prefers this stored value over querying OneSignal again.
        OneSignal.idsAvailable(object : OneSignal.IdsAvailableHandler {
            override fun idsAvailable(userId: String, registrationId: String?) {
                prefUtil.deviceToken = userId
            }
        })

        // Load saved banners on init
        loadSavedBanners()
    }

    /**
     * When the foreground flag is false, tells the listener that data is unavailable first. It
     * then reloads everything in both cases.
     */
    fun refresh() {
        if (!foregroundFlag) {
            listener?.onDataUnavailable()
        }
        loadAllData()
    }

    /**
     * Agro shops load only if the beta flag is set, then the slideshow, then the menus. Each
     * starts its own subscription, so their results can arrive in any order.
     */
    fun loadAllData() {
        loadAgroIfNeeded()
        loadSlideshow()
        reloadMenus()
    }

    /**
     * Shows the cached menu at once, then requests a fresh one. Both paths can call
     * fetchDroneJobs, so one reload may send two job requests.
     */
    private fun reloadMenus() {
        applyMenuItems()
        loadHomeMenu()
    }

    fun openPoinku() {
        context.startActivity(Intent(context, PoinkuActivity::class.java))
    }

    fun showGamificationData() {
        listener?.onGamificationLoaded(gamificationData)
    }

    fun openTopup() {
        context.startActivity(Intent(context, TopupMainActivity::class.java))
    }

    fun onResumeReload() {
        reloadMenus()
    }

    fun onCleared() {
        disposeAll()
    }


    /**
     * Copies each profile field into preferences, using "" or false for null values. It then
     * offers PIN setup if no PIN is set, and finally calls notifyChange so bound getters read the
     * new values.
     */
    fun loadProfile() {
        disposables.add(
            apiService.getUser(prefUtil.token)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(object : DisposableObserver<Login>() {
                    override fun onComplete() {
                        Timber.d("Complete")
                    }

                    override fun onError(e: Throwable) {
                        Timber.d("Error: $e")
                    }

                    override fun onNext(value: Login) {
                        val status = value.status
                        // Only the status "error" stops the update. Any other status, including
                        // null, continues into the profile copy.
                        if (status == "error") return

                        val userProfile = value.data
                        userProfile?.let { profile ->
                            prefUtil.setUserId(profile.id ?: "")
                            prefUtil.username = profile.username ?: ""
                            prefUtil.name = profile.fullname ?: ""
                            prefUtil.phone = profile.phone_number ?: ""
                            prefUtil.setEmail(profile.email ?: "")
                            prefUtil.birthday = profile.birthday ?: ""
                            prefUtil.points = profile.points ?: ""
                            prefUtil.balance = profile.balance ?: ""
                            prefUtil.setReferral(profile.referral_code ?: "")
                            prefUtil.statusUpgrade = profile.status_upgrade ?: ""
                            prefUtil.setPinSet(profile.pin_set ?: false)
                            
                            val isPinSet = profile.pin_set ?: false
                            val isPinDialogOpen = pinDialog?.isShowing ?: false
                            // A new dialog opens when no PIN is set and no PIN dialog is currently
                            // showing. A dismissed dialog is therefore replaced on the next
                            // profile load.
                            if (!isPinSet && (pinDialog == null || !isPinDialogOpen)) {
                                val materialDialog = MaterialDialog.Builder(context)
                                materialDialog.title("Pengaturan PIN Baru")
                                materialDialog.content("Halo sobat Examplepay, silahkan set PIN baru Anda demi keamanan bertransaksi. Kami akan mengirimkan kode OTP melalui SMS untuk verifikasi pertama kali set PIN Baru Anda.")
                                materialDialog.positiveText("Ok")
                                materialDialog.onPositive(object : MaterialDialog.SingleButtonCallback {
                                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                        context.startActivity(Intent(context, PinActivity::class.java))
                                        dialog.dismiss()
                                    }
                                })
                                // Tapping outside does not close the dialog. Only the positive
                                // button, which starts PinActivity, dismisses it.
                                materialDialog.canceledOnTouchOutside(false)
                                pinDialog = materialDialog.show()
                            }
                            
                            // On BaseObservable, notifyChange invalidates all bound properties.
                            // Getters such as getFormattedBalance are then re-read against the
                            // updated preferences.
                            notifyChange()
                        }
                    }
                })
        )
    }

    fun getBalanceText(): ObservableField<String> = balanceText

    /**
     * Formats the stored balance on every read, so after notifyChange it reflects the latest
     * profile.
     */
    fun getFormattedBalance(): String {
        return AppUtils.formatNumber(prefUtil.balance, "#,###,###")
    }

    /**
     * Driven by droneJobVisible from gamification, not by the droneVisibility field.
     */
    fun getDroneVisibility(): Int {
        return if (droneJobVisible) View.VISIBLE else View.GONE
    }

    fun getDroneVisibilityObservable(): ObservableInt = droneVisibility

    fun getMaxItems(): Int = maxItems

    fun disposeAll() {
        disposables.dispose()
    }

    /**
     * Needs READ_PHONE_STATE. Without it, the method requests the permission and returns, so the
     * caller must call again after the user grants it. An empty device id shows a toast and stops.
     * Otherwise the token, device id, user id and a fixed version string go to checkImei, and
     * LoginObserver ignores the reply.
     */
    fun registerDevice() {
        if (!checkPhoneStatePermission()) {
            return
        }

        val imeiDevice = AppUtils.getDeviceId(context)
        if (imeiDevice.isEmpty()) {
            Toast.makeText(context, "IMEI kosong", Toast.LENGTH_SHORT).show()
            return
        }

        val userId = getUserId()
        AppUtils.setAppseeUserProperties(context)
        val token = prefUtil.token
        val version = "2.27"

        disposables.add(
            apiService.checkImei(token, imeiDevice, userId, version)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(LoginObserver())
        )
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it shows a rationale
     * dialog or requests the permission directly, both with request code 1001, and returns false.
     * A non-Activity context makes the cast throw.
     */
    private fun checkPhoneStatePermission(): Boolean {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    context as Activity,
                    Manifest.permission.READ_PHONE_STATE
                )
            ) {
                AlertDialog.Builder(context)
                    .setMessage(R.string.reason_permission_read_phone_state)
                    .setPositiveButton(R.string.accept
                    ) { dialog, which ->
                        dialog.dismiss()
                        // The cast in the rationale check smart-casts context to Activity, which
                        // is why it can be passed straight to requestPermissions here and in the
                        // else branch.
                        ActivityCompat.requestPermissions(
                            context,
                            arrayOf(Manifest.permission.READ_PHONE_STATE),
                            1001
                        )
                    }.setNegativeButton(R.string.denied,
                        DISMISS_CLICK_LISTENER
                    ).show()
            } else {
                ActivityCompat.requestPermissions(
                    context,
                    arrayOf(Manifest.permission.READ_PHONE_STATE),
                    1001
                )
            }
            return false
        }
        return true
    }

    /**
     * Uses the stored deviceToken first. If that is empty, it asks OneSignal's subscription state,
     * and returns "" if that has no id either.
     */
    fun getUserId(): String {
        var userId = prefUtil.deviceToken
        if (userId.isEmpty()) {
            userId = OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId() ?: ""
        }
        return userId
    }

    fun getRecentKeywords(): List<String> {
        return prefUtil.visibilityList
    }

    /**
     * Offline, or once the menu retry count exceeds 3, only the saved menu is shown. Otherwise the
     * request uses menu id 89. An empty or "error" status, or an empty list, leaves the cached
     * menu untouched.
     */
    private fun loadHomeMenu() {
        if (!NetworkUtils.isWifiOrMobileConnected(context) || menuRetryCount > 3) {
            // Fall back to the saved menu
            applyMenuItems()
            return
        }

        disposables.add(
            apiService.getMobileHomePageMenu(
                prefUtil.token,
                null,
                null,
                null,
                null,
                null,
                89
            )
            .compose(RxTransformers.ioToMainTransformer())
            .subscribe(
                Consumer<MobileHomePageMenuResponse> { mobileHomePageMenuResponse ->
                    val status = mobileHomePageMenuResponse.status
                    if (TextUtils.isEmpty(status) || status == "error") {
                        return@Consumer
                    }

                    val menuList = mobileHomePageMenuResponse.data
                    if (menuList.isNullOrEmpty()) {
                        return@Consumer
                    }

                    // Check for drone jobs
                    val hasJobModule = menuList.any { it.slug == "drone-job-list-v2" }

                    // A fresh menu without the drone slug hides the drone section at once. With
                    // the slug, visibility waits for fetchDroneJobs.
                    if (hasJobModule) {
                        fetchDroneJobs()
                    } else {
                        droneVisibility.set(View.GONE)
                    }

                    // The menu is saved before the listener call so that fetchDroneJobs, which
                    // rereads homeMenuList, sees the new list.
                    prefUtil.saveHomeMenuList(menuList)
                    listener?.onMenuLoaded(menuList)

                },
                Consumer<Throwable> { throwable ->
                    Timber.e(throwable)
                    // Retries immediately, with no delay. With counts 0 to 3 allowed, the fourth
                    // failure raises the count to 4, and the next call takes the cached-menu
                    // branch.
                    menuRetryCount++
                    loadHomeMenu()
                }
            )
        )
    }

    /**
     * If nothing is stored yet, seeds preferences with the menu parsed from PrilaFenParser's
     * bundled JSON. It then reports the stored list and sets drone visibility with the same slug
     * test that loadHomeMenu uses.
     */
    private fun applyMenuItems() {
        if (prefUtil.homeMenuList.isEmpty()) {
            val menus = PrilaFenParser.parseMenuItems(
                PrilaFenParser.prilaFenMenuJson()
            )
            prefUtil.saveHomeMenuList(menus)
        }

        listener?.onMenuLoaded(prefUtil.homeMenuList)

        val hasJobModule = prefUtil.homeMenuList.any { it.slug == "drone-job-list-v2" }
        if (hasJobModule) {
            fetchDroneJobs()
        } else {
            droneVisibility.set(View.GONE)
        }
    }

    /**
     * On "success" with data, replaces bannerList, caches it as JSON, reports it, and then reports
     * the reread cache as well. Any other non-null status, or an error, reports only the cache. A
     * null status reports nothing.
     */
    fun loadSlideshow() {
        disposables.add(
            apiService.getSlideshowList(prefUtil.token)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(object : DisposableObserver<Slideshow>() {
                    override fun onNext(value: Slideshow) {
                        val status = value.status
                        val items = value.data

                        if (status == null) return

                        if (status == "success") {
                            if (items == null) return
                            bannerList.clear()
                            bannerList.addAll(items)

                            try {
                                val outputStream = ByteArrayOutputStream()
                                objectMapper.writeValue(outputStream, bannerList)
                                // Stored as a UTF-8 string. If serialization fails, the error is
                                // logged and the old cache stays, but the listener still receives
                                // the fresh list.
                                prefUtil.banner = outputStream.toByteArray().toString(Charsets.UTF_8)
                            } catch (e: Exception) {
                                Timber.e(e)
                            }

                            listener?.onSlideshowLoaded(bannerList)
                            loadSavedBanners()
                        } else {
                            loadSavedBanners()
                        }
                    }

                    override fun onComplete() {
                        Timber.d("Complete")
                    }

                    override fun onError(e: Throwable) {
                        loadSavedBanners()
                        // The toast appears only when there is no network. The cached banners are
                        // reported in every error case.
                        if (!NetworkUtils.isWifiOrMobileConnected(context)) {
                            Toast.makeText(
                                context,
                                context.getString(R.string.no_internet_connection),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        Timber.d("Error: $e")
                    }
                })
        )
    }

    /**
     * Also called from init, so the listener can get cached banners before any request finishes.
     * An IOException while parsing is printed, and the listener is not called.
     */
    private fun loadSavedBanners() {
        val offlineData = prefUtil.banner
        try {
            val banners = objectMapper.readValue(
                offlineData,
                object : TypeReference<List<Slideshow.Data>>() {}
            )
            listener?.onSlideshowLoaded(banners)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Requests premium jobs sorted by created_at descending, with an empty search string. The
     * section becomes visible only with code 200, a non-empty list, and the drone slug still
     * present in the stored menu.
     */
    private fun fetchDroneJobs() {
        disposables.add(
            droneService.getJobs(
                JobType.Premium.type,
                "created_at",
                "desc",
                "",
                null)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(
                    Consumer<JobListResponse> { response ->
                        if (response.code != 200) {
                            droneVisibility.set(View.GONE)
                            return@Consumer
                        }

                        val jobList = response.data?.data
                        if (jobList.isNullOrEmpty()) {
                            droneVisibility.set(View.GONE)
                        } else {
                            // Checks the stored menu again because the response can arrive after a
                            // newer menu has been saved.
                            val hasJobModule = prefUtil.homeMenuList.any {
                                it.slug == "drone-job-list-v2"
                            }
                            if (hasJobModule) {
                                droneVisibility.set(View.VISIBLE)
                            } else {
                                droneVisibility.set(View.GONE)
                            }

                            // Reported whenever the list is non-empty, even if the slug check has
                            // just hidden the section.
                            listener?.onDroneJobsLoaded(jobList)
                        }
                    },
                    Consumer<Throwable> { throwable ->
                        Timber.e(throwable)
                        droneVisibility.set(View.GONE)
                    }
                )
        )
    }

    /**
     * Runs only when the bonus-known flag is false and the opened marker is empty or "false".
     * Writing "true" after showing makes this a one-time dialog until that preference changes.
     */
    @SuppressLint("InflateParams")
    fun showBonusDialog() {
        val isOpened = PrefsHelper.getString(context, "IsGamificationOpened")
        if (!PrefsHelper.getBoolean(context, "Is TransactionAgroUserModel Know Bonus Point", false) &&
            (TextUtils.isEmpty(isOpened) || isOpened == "false")
        ) {
            val builder = AlertDialog.Builder(context)
            val inflater = (context as Activity).layoutInflater
            val viewDialog = inflater.inflate(R.layout.dialog_get_point_from_key, null)
            builder.setView(viewDialog)
            val buttonOK = viewDialog.findViewById<Button>(R.id.button_ok)

            // The kept dialog holds the view inflated on its first creation. Later calls inflate a
            // view that this existing dialog does not use.
            if (bonusDialog == null) {
                bonusDialog = builder.create()
            }

            buttonOK.setOnClickListener {
                bonusDialog?.dismiss()
            }

            if (bonusDialog?.isShowing != true) {
                bonusDialog?.show()
                PrefsHelper.putString(context, "IsGamificationOpened", "true")
            }
        }
    }

    /**
     * On success with gamification available, sets droneJobVisible, loads the key total, and may
     * show the bonus dialog. Errors are only logged.
     */
    fun loadGamification() {
        disposables.add(
            apiService.getAvailableGamification(prefUtil.token)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(object : DisposableObserver<Gamification>() {
                    override fun onComplete() {
                        Timber.d("Complete")
                    }

                    override fun onError(e: Throwable) {
                        Timber.d("Error: $e")
                    }

                    override fun onNext(value: Gamification) {
                        val status = value.status
                        if (status == "success") {
                            val gamification = value.data
                            if (gamification != null && gamification.available) {
                                droneJobVisible = gamification.available
                                loadGamificationStatus()
                                showBonusDialog()
                            }
                        }
                    }
                })
        )
    }

    /**
     * Replaces gamificationData only for a "success" status with data, then calls notifyChange so
     * the key text and visibility are re-read.
     */
    fun loadGamificationStatus() {
        disposables.add(
            apiService.getTotalKey(prefUtil.token)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(object : DisposableObserver<Gamification>() {
                    override fun onComplete() {
                        Timber.d("Complete")
                    }

                    override fun onError(e: Throwable) {
                        Timber.d("Error: $e")
                    }

                    override fun onNext(value: Gamification) {
                        val data = value.data
                        if (value.status == "success") {
                            if (data != null) {
                                gamificationData = data
                                // Notify observers that gamification text changed
                                notifyChange()
                            }
                        }
                    }
                })
        )
    }

    fun getGamificationVisibility(): Int {
        // Visible only when the total equals exactly 3. For example, a total of 2 gives GONE.
        return if (gamificationData != null && gamificationData!!.total == 3) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getGamificationText(): String {
        // A total of 2 yields "2 Kunci".
        return gamificationData?.let { "${it.total} Kunci" } ?: ""
    }

    fun loadAgroIfNeeded() {
        if (prefUtil.isAgroBetaInfoVisible) {
            loadAgroShops()
        }
    }

    /**
     * Requests page 1 with 30 rows, ordered by name ascending, and saves the rows as the hub list
     * JSON. There is no offline fallback. Failures retry immediately, up to four attempts in
     * total, just as the menu does.
     */
    private fun loadAgroShops() {
        if (!NetworkUtils.isWifiOrMobileConnected(context) || agroRetryCount > 3) {
            return
        }

        val token = prefUtil.token
        val limit = "30"
        val page = "1"
        val orderBy = "name"
        val orderType = "asc"

        disposables.add(
            apiService.getAgroShops(token, page, orderBy, orderType, limit)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(Consumer<AgroShopModel> { agroShopModel ->
                    val status = agroShopModel.status
                    if (status == "error") return@Consumer

                    val agroShopList = agroShopModel.data?.rows
                    // Null rows skip the save, so the previous hub list stays in preferences.
                    agroShopList?.let { saveAgroShops(it) }
                }, Consumer<Throwable> { throwable ->
                    Timber.e(throwable)
                    agroRetryCount++
                    loadAgroShops()
                })
        )
    }

    /**
     * If serialization fails, the error is logged and the stored hub list is left unchanged.
     */
    private fun saveAgroShops(agroShops: List<AgroShopModel.AgroShopData.AgroShop>) {
        try {
            val outputStream = ByteArrayOutputStream()
            objectMapper.writeValue(outputStream, agroShops)
            val outputJson = outputStream.toByteArray().toString(Charsets.UTF_8)
            prefUtil.setHubList(outputJson)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Overwrites the stored type and label with the selected item's values, using "" for null
     * values.
     */
    fun saveMenuItem(menuItemModel: MenuItemModel) {
        val slugType = menuItemModel.additionalData?.slugType ?: ""
        val labelType = menuItemModel.label ?: ""
        prefUtil.prilaFenType = slugType
        prefUtil.prilaFenTypeLabel = labelType
    }

    /**
     * Loads the interstitial banner and, at most once a day, reports its URL
     * and type to the listener.
     */
    fun loadInterstitialBanner() {
        disposables.add(
            apiService.getInterstitialBanner(prefUtil.token)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(object : DisposableObserver<InterestialBannerResponse>() {
                    override fun onNext(data: InterestialBannerResponse) {
                        val interestialBanner = data.data

                        if (interestialBanner == null) {
                            Timber.d("banner_null")
                            return
                        }

                        // A missing availability flag, or a missing temporary flag, counts as 0.
                        val isAvailable = interestialBanner.isAvailable ?: 0

                        if (isAvailable == 1) {
                            val temporaryBanner = interestialBanner.isTemporaryBanner ?: 0

                            // A temporary banner must also fall between its start and end dates. A
                            // permanent one skips the date check.
                            if (temporaryBanner == 1) {
                                val startDate = interestialBanner.startDate
                                val endDate = interestialBanner.endDate

                                if (AppUtils.isNowBetween(startDate, endDate)) {
                                    val url = interestialBanner.url ?: ""
                                    if (isValidUrl(url)) {
                                        showBannerOncePerDay(url)
                                    }
                                }
                            } else {
                                val url = interestialBanner.url ?: ""
                                if (isValidUrl(url)) {
                                    showBannerOncePerDay(url)
                                }
                            }
                        } else {
                            Timber.d("banner_not_avail")
                        }
                    }

                    override fun onComplete() {
                        // onCompleted
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        // Only the failure path starts loading gamification. A successful banner
                        // response does not chain to it.
                        loadGamification()
                    }
                })
        )
    }

    /**
     * Compares today's date with the stored dateBanner. This method does not write the date; only
     * saveLastSyncDate does. Until that runs, every load on the same day offers the banner again.
     */
    private fun showBannerOncePerDay(url: String) {
        val today = AppUtils.getTodayDate()
        val lastSaveDate = prefUtil.dateBanner

        if (lastSaveDate != today) {
            // Detect banner type and notify the listener
            detectUrlType(url)
        }
    }

    @SuppressLint("DefaultLocale")
    private fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        // Lowercased with the default locale before matching Patterns.WEB_URL, so a URL with an
        // uppercase scheme or host still matches.
        return Patterns.WEB_URL.matcher(url.lowercase(Locale.getDefault())).matches()
    }

    /**
     * Sends a HEAD request with a new OkHttpClient and classifies the URL by its Content-Type. A
     * type containing "image" is reported as "image", and any other type as "website". The
     * callback runs on an OkHttp worker thread, so onBannerReady is called off the main thread.
     */
    private fun detectUrlType(url: String) {
        val client = OkHttpClient()
        val request = Request.Builder().url(url).head().build()
        client.newCall(request).enqueue(object : Callback {
            // A network failure is only logged, and the listener is not told.
            override fun onFailure(call: Call, e: IOException) {
                Timber.e(e)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // A response without a body reports nothing.
                if (response.body() == null) {
                    return
                }

                val body = response.body()
                // Only the content type of the body is used after closing; its bytes are not read.
                // A missing Content-Type means no callback.
                response.close()
                body?.contentType()?.type()?.let { contentType ->
                    if (contentType.contains("image")) {
                        listener?.onBannerReady(url, "image")
                    } else {
                        listener?.onBannerReady(url, "website")
                    }
                }
            }
        })
    }

    /**
     * Profile and gamification load in parallel through separate subscriptions.
     */
    fun loadUserData() {
        loadProfile()
        loadGamification()
    }

    /**
     * Records today as the banner date. This is the write that makes showBannerOncePerDay skip the
     * banner for the rest of the day.
     */
    fun saveLastSyncDate() {
        prefUtil.dateBanner = AppUtils.getTodayDate()
    }

    /**
     * Runs only with fine location granted. It takes the most precise last-known fix, passes it to
     * Appsee using the accuracy for both accuracy arguments, then posts latitude and longitude as
     * strings. A 200 reply sets the foreground flag.
     */
    fun sendUserLocation() {
        Timber.d("send user location method called")
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val bestLocation = getLastBestLocation(locationManager)
            if (bestLocation == null) {
                Timber.d("location is null")
                return
            }

            val longitude = bestLocation.longitude
            val latitude = bestLocation.latitude
            val accuracy = bestLocation.accuracy
            Appsee.setLocation(latitude, longitude, accuracy, accuracy)

            disposables.add(
                apiService.setUserLocation(
                    prefUtil.token,
                    latitude.toString(),
                    longitude.toString()
                )
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribeWith(LocationSaveObserver())
            )
        }
    }

    /**
     * Among enabled providers, keeps the non-null last-known fix with the smallest accuracy
     * radius. For example, gps at 12 m beats network at 30 m. Returns null without fine or coarse
     * permission, or when no provider has a fix.
     */
    private fun getLastBestLocation(locationManager: LocationManager): Location? {
        val providers = locationManager.getProviders(true)
        var bestLocations: Location? = null

        val hasFineLocation =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

        if (!hasFineLocation &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }

        for (provider in providers) {
            val location = locationManager.getLastKnownLocation(provider)
            Timber.d("last known location, provider: %s, location: %s", provider, location)
            if (location == null) {
                continue
            }
            // A lower accuracy value means a smaller error radius, so a strict less-than keeps the
            // first fix when two are equally accurate.
            if (bestLocations == null || location.accuracy < bestLocations.accuracy) {
                Timber.d("found best last known location: %s", location)
                bestLocations = location
            }
        }
        return bestLocations
    }

    // Result of the device registration is not used
    private class LoginObserver : DisposableObserver<Login>() {
        override fun onComplete() {
            // Complete
        }

        override fun onError(e: Throwable) {
        }

        override fun onNext(value: Login) {
        }
    }

    // LocationSaveObserver - uses ViewModel's setForeground(true)
    private class LocationSaveObserver : DisposableObserver<LocationResponse>() {
        override fun onComplete() {
            Timber.d("on complete save location")
        }

        override fun onError(e: Throwable) {
            Timber.d("on error save location $e")
        }

        override fun onNext(value: LocationResponse) {
            if (value.code == null) return

            // Only code 200 sets the process-wide foreground flag. Any other code, or a null code,
            // leaves the flag as it is.
            if (value.code == 200) {
                Companion.setForeground(true)
            }
        }
    }

    /**
     * Negative button of the phone-state rationale dialog. Denying only closes the dialog and
     * requests nothing.
     */
    private object DISMISS_CLICK_LISTENER : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
