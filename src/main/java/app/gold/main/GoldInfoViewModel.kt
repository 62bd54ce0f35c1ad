/*
 * Backs the gold summary screen by fetching gold info, saving the response data into
 * AppPreferences, and serving every display getter from those stored values rather than from the
 * response itself. A successful fetch refreshes the timestamp label, posts a RefreshEvent and
 * calls notifyChange so bound views re-read the getters. Buy and sell clicks open
 * BuySellGoldActivity only when the stored upgrade status is verified, otherwise an upgrade dialog
 * appears. An OK result from that activity triggers a reload. Every fetch subscription goes into
 * one CompositeDisposable that is cleared when the owning fragment is destroyed.
 */
package app.gold.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import app.ClaimCallback
import app.data.ApiService
import app.storage.prefs.AppPreferences
import app.event.RefreshEvent
import app.util.AppUtils
import app.util.DateFormatter
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.response.GoldInfoResponse
import com.dallarel.android.view.account.UpgradeAccountActivity
import com.dallarel.android.view.gold.buysell.BuySellGoldActivity
import common.android.util.ActivityUtil
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import java.text.DecimalFormat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class GoldInfoViewModel(
    private val context: Context,
    private val application: MyApplication,
    private val apiService: ApiService,
    private var fragment: Fragment?,
    val navigator: GoldMainView
) : BaseObservable(), ClaimCallback {

    /**
     * Keeps at most four fraction digits and drops trailing zeros, e.g. 2.5 becomes "2.5" and
     * 1.23456 becomes "1.2346".
     */
    private val decimalFormat = DecimalFormat("#.####")
    private var disposables = CompositeDisposable()
    /**
     * The same code is used for both buy and sell launches, and onActivityResult compares against
     * it.
     */
    private val requestCode = 1

    /**
     * Built once at construction and set again only after a fetch that returns data.
     */
    val priceLabel = ObservableField(buildPriceLabel())

    val goldInfo: AppPreferences = AppPreferences(context)

    /**
     * This block runs after the property initializers above, so disposables and goldInfo already
     * exist for the observer and the first load. When fragment is null, no observer is registered
     * and nothing here clears the subscriptions.
     */
    init {
        fragment?.lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                disposables.clear()
            }
        })
        loadGoldInfo()
    }

    fun getWeightText(): String {
        // A null gram value shows "0 gram"; 2.5 shows "2.5 gram".
        if (goldInfo.goldUserGram == null)
            return "0 gram"
        return "%s gram".format(decimalFormat.format(goldInfo.goldUserGram.toDouble()))
    }

    fun getAmountText(): String {
        if (goldInfo.goldUserPrice == null)
            return "Rp 0"
        return "Rp %s".format(AppUtils.formatNumber(goldInfo.goldUserPrice, "#,###,###"))
    }

    fun subscribeToGoldInfo(observable: Observable<GoldInfoResponse>) {
        // The request runs on the application's scheduler and results arrive on the main thread,
        // so navigator and binding calls happen on the UI thread.
        val subs = observable
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    navigator.hideLoading()

                    it?.let {
                        val status = it.status
                        val message = it.message

                        // Matching is case-insensitive on the full text; these two messages are
                        // shown and handling stops.
                        if (status == "error") {
                            if (message.equals("Unable to authenticate with invalid API key and token.", ignoreCase = true)
                                    || message.equals("Your account is not active, please contact admin for info", ignoreCase = true)) {
                                message?.let { message ->
                                    navigator.showMessage(message)
                                }

                                return@Consumer
                            }
                            // The code is parsed from its string form; anything that is not an
                            // integer becomes 0. An error with any code other than 400 hides the
                            // loading indicator and shows nothing.
                            val code = try {
                                it.code.toString().toInt()
                            } catch (e: NumberFormatException) {
                                0
                            }
                            if (code == 400) {
                                message?.let { message ->
                                    navigator.showMessage(message)
                                }

                                return@Consumer
                            }
                        } else {
                            // A success with null data changes nothing. notifyChange comes after
                            // saveGoldInfo so the getters read the new values.
                            it.data?.let {
                                priceLabel.set(buildPriceLabel())
                                goldInfo.saveGoldInfo(it)
                                EventBus.getDefault().post(RefreshEvent())
                                notifyChange()
                            }
                        }
                    }
                }, Consumer {
                    // On failure, stored values are kept and rebinding shows whatever was saved
                    // before.
                    navigator.hideLoading()
                    notifyChange()
                })

        disposables.add(subs)
    }

    //buat dialog upgrade akun
    fun showUpgradeDialog(context: Context) {
        MaterialDialog.Builder(context)
                .title("Oops, maaf...")
                .content("Upgrade akun anda untuk melakukan transaksi ini (unggah foto KTP + foto diri).")
                .positiveText("Upgrade Akun")
                .onPositive(UpgradeClickListener(context))
                .negativeText("Batal")
                .onNegative(DismissClickListener.instance)
                .show()
    }

    /**
     * Closes the dialog before starting the upgrade screen from the context passed to
     * showUpgradeDialog.
     */
    internal class UpgradeClickListener(private val context: Context) : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            dialog.dismiss()
            val intent = Intent(context, UpgradeAccountActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The private constructor and the companion instance mean one shared listener that only
     * dismisses.
     */
    internal class DismissClickListener private constructor() : MaterialDialog.SingleButtonCallback {

        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            dialog.dismiss()
        }

        companion object {
            val instance = DismissClickListener()
        }
    }

    /**
     * A null label and any label other than "Sukses" both open the dialog, so only a stored status
     * of "verified" lets the purchase start. With no fragment, nothing is launched.
     */
    fun onBuyClick() {

        if (getStatusLabel() == null) {
            showUpgradeDialog(context)
            return
        }
        if (getStatusLabel() != "Sukses") {
            showUpgradeDialog(context)
            return
        }

        val intent = Intent(context, BuySellGoldActivity::class.java)
        intent.putExtra("type", "buy")
        if (fragment != null)
            fragment!!.startActivityForResult(intent, requestCode)
    }

    /**
     * Same gate as onBuyClick; only the "type" extra differs.
     */
    fun onSellClick() {
        if (getStatusLabel() == null) {
            showUpgradeDialog(context)
            return
        }
        if (getStatusLabel() != "Sukses") {
            showUpgradeDialog(context)
            return
        }

        val intent = Intent(context, BuySellGoldActivity::class.java)
        intent.putExtra("type", "sell")
        if (fragment != null)
            fragment!!.startActivityForResult(intent, requestCode)
    }

    /**
     * Case and surrounding spaces are ignored, so " Verified " maps to "Sukses"; any unlisted
     * status maps to null.
     */
    fun getStatusLabel(): String? {
        return when (goldInfo.statusUpgrade.toLowerCase().trim()) {
            "rejected" -> "Gagal"
            "waiting" -> "Diproses"
            "verified" -> "Sukses"
            else -> null
        }
    }

    fun buildPriceLabel(): String {
        return "Harga per " + DateFormatter.currentDate() + " \u2022 " + DateFormatter.currentTime()
    }

    fun loadGoldInfo() {
        val observable = apiService.getGoldInfo(ActivityUtil.getStringPreference(context, "Token"))
        subscribeToGoldInfo(observable)
    }

    /**
     * A stored zero short-circuits to "0"; otherwise the value is re-stringified as a double
     * before formatting.
     */
    fun getPriceText(): String {
        if (goldInfo.goldPriceBuy.toDouble() == 0.0)
            return "0"
        return AppUtils.formatNumber(goldInfo.goldPriceBuy.toDouble().toString(), "#,###,###")
    }

    fun getBalanceText(): String {
        if (goldInfo.goldPriceSell.toDouble() == 0.0)
            return "0"
        return AppUtils.formatNumber(goldInfo.goldPriceSell.toDouble().toString(), "#,###,###")
    }

    /**
     * Zero counts as a rise here because only negative buy progress means a fall.
     */
    fun getChangeLabel(): String {
        if (goldInfo.goldProgressBuy.toDouble() < 0)
            return "Turun "
        else
            return "Naik "
    }

    fun getChangePercentText(): String {
        return "%s%%".format(decimalFormat.format(goldInfo.goldProgressBuy.toDouble()))
    }

    /**
     * The sell side uses the opposite boundary: zero progress gives "Turun ", whereas zero buy
     * progress gives "Naik ".
     */
    fun getTrendLabel(): String {
        if (goldInfo.goldProgressSell.toDouble() > 0)
            return "Naik "
        else
            return "Turun "
    }

    /**
     * "%%" produces a literal percent sign, so -0.5 becomes "-0.5%".
     */
    fun getTrendPercentText(): String {
        return "%s%%".format(decimalFormat.format(goldInfo.goldProgressSell.toDouble()))
    }

    /**
     * Colours and arrows use the same thresholds as their labels: buy below 0 gives vermillion,
     * sell above 0 gives tree_green.
     */
    fun getChangeColor(): Int {
        if (goldInfo.goldProgressBuy.toDouble() < 0)
            return context.resources.getColor(R.color.vermillion)
        else
            return context.resources.getColor(R.color.tree_green)
    }

    fun getTrendColor(): Int {
        if (goldInfo.goldProgressSell.toDouble() > 0)
            return context.resources.getColor(R.color.tree_green)
        else
            return context.resources.getColor(R.color.vermillion)
    }

    fun getChangeArrowRes(): Int {
        return if (goldInfo.goldProgressBuy.toDouble() < 0) {
            R.drawable.ic_arrow_red
        } else {
            R.drawable.ic_arrow_green
        }
    }

    fun getTrendArrowRes(): Int {
        return if (goldInfo.goldProgressSell.toDouble() > 0) {
            R.drawable.ic_arrow_green
        } else {
            R.drawable.ic_arrow_red
        }
    }

    /**
     * Any non-OK result, such as a cancel, is ignored, and only the shared request code reloads.
     * Calling notifyChange right away redraws the stored values before the new fetch completes.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK)
            return

        if (requestCode == this.requestCode) {
            loadGoldInfo()
            notifyChange()
        }
    }
}
