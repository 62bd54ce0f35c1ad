/*
 * Loads gold price history for a selected period and drives the chart screen's loading, content
 * and error visibility through observable fields that data binding reads. loadPriceHistory maps a
 * tab position to period and month parameters and calls the API on the application's scheduler. It
 * handles the result on the main thread, passing data to navigator.showChart or routing error
 * messages to showError or showMessage. updatePrices fills buy and sell prices, percentage
 * changes, and trend text, color and icon from values stored in AppPreferences. getPriceHeader
 * builds the header line from the current device time.
 */
package app.gold.chart

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.data.ApiService
import app.storage.prefs.AppPreferences
import app.util.AppUtils
import app.viewmodel.GenericDisposableViewModel
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.response.GoldPriceHistoryResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import timber.log.Timber
import common.util.prefs.PrefsHelper

class GoldPriceViewModel(
    private val context: Context,
    private val application: MyApplication,
    private val apiService: ApiService,
    val navigator: GoldChartView
) : GenericDisposableViewModel<GoldChartView>() {

    /**
     * Source of every value updatePrices shows; this class only reads from it.
     */
    private var priceInfo: AppPreferences = AppPreferences(context)

    val buyPrice: ObservableField<String> = ObservableField("")
    val sellPrice: ObservableField<String> = ObservableField("")
    val buyChange: ObservableField<String> = ObservableField("")
    val sellChange: ObservableField<String> = ObservableField("")
    val buyTrend: ObservableField<String> = ObservableField("")
    val sellTrend: ObservableField<String> = ObservableField("")

    /**
     * These starting values match the rising buy and falling sell styles and stay until
     * updatePrices runs.
     */
    val buyTrendColor = ObservableField<Int>(ContextCompat.getColor(context, R.color.tree_green))
    val sellTrendColor = ObservableField<Int>(ContextCompat.getColor(context, R.color.vermillion))

    val buyTrendIcon = ObservableField<Drawable>(context.resources.getDrawable(R.drawable.ic_arrow_green))
    val sellTrendIcon = ObservableField<Drawable>(context.resources.getDrawable(R.drawable.ic_arrow_red))

    /**
     * Starts in the loading state, with loading shown and content and error hidden.
     */
    val loadingVisibility = ObservableInt(View.VISIBLE)
    val contentVisibility = ObservableInt(View.GONE)
    val errorVisibility = ObservableInt(View.GONE)

    // to show change & diff price
    private val priceFormat: DecimalFormat = DecimalFormat("#.####")

    // to get and store price history
    private var prices: List<GoldPriceHistoryResponse.Data>? = null

    /**
     * Position 0 requests "week" with "1", and position 2 requests "month" with "3"; position 1
     * falls to the defaults "month" and "1".
     */
    fun loadPriceHistory(position: Int) {
        // Sets visibility before the request; the response or failure handler then replaces it.
        showContent()

        // The saved token is read again on each call.
        val disposableSubscriber = apiService.getGoldPriceHistory(
            PrefsHelper.getString(context, "Token"),
            getPeriodName(position), getMonths(position)
        ).subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    hideContentAndError()

                    // Only status "error" is inspected; any other status goes straight to the data
                    // handling below.
                    if (response.status == "error") {
                        val message = response.message
                        var errorCode = 0
                        // A code that is null or not numeric leaves errorCode at 0, so only the
                        // message checks can stop handling.
                        try {
                            errorCode = response.code.toString().toInt()
                        } catch (e: NumberFormatException) {
                            // just ignore
                        }

                        // These two messages are compared ignoring case and end handling through
                        // showError before any data is read.
                        if (message!!.equals("Unable to authenticate with invalid API key and token.", true) ||
                            message.equals("Your account is not active, please contact admin for info", true)
                        ) {
                            navigator.showError(message)
                            return@subscribe
                        }

                        // A 400 code with any other message is shown through showMessage; other
                        // error codes fall through and still use response.data.
                        if (errorCode == 400) {
                            navigator.showMessage(message)
                            return@subscribe
                        }
                    }

                    // store prices info and show the content
                    prices = response.data
                    // Null or empty data shows the error state instead of the chart.
                    if (prices.isNullOrEmpty()) {
                        errorVisibility.set(View.VISIBLE)
                        loadingVisibility.set(View.GONE)
                    } else {
                        errorVisibility.set(View.GONE)
                        loadingVisibility.set(View.VISIBLE)
                        // show the chart
                        navigator.showChart(response.data, getPeriodName(position))
                    }
                },
                {
                    // Network or parsing failures are logged and show the error state, and no
                    // message reaches the navigator.
                    Timber.e(it)

                    // show the fallback
                    hideContentAndError()
                    errorVisibility.set(View.VISIBLE)
                    loadingVisibility.set(View.GONE)
                }
            )

        // If disposables is null, the subscription is left untracked.
        disposables?.add(disposableSubscriber)
    }

    /**
     * Only position 0 maps to week; every other position, including unexpected ones, maps to
     * month.
     */
    fun getPeriodName(position: Int): String {
        return when (position) {
            0 -> "week"
            else -> "month"
        }
    }

    fun getMonths(position: Int): String {
        return when (position) {
            0 -> "1"
            2 -> "3"
            3 -> "6"
            else -> "1"
        }
    }

    /**
     * Uses INVISIBLE, so the hidden views keep their layout space.
     */
    fun hideContentAndError() {
        contentVisibility.set(View.INVISIBLE)
        errorVisibility.set(View.INVISIBLE)
    }

    fun showContent() {
        loadingVisibility.set(View.INVISIBLE)
        contentVisibility.set(View.VISIBLE)
        errorVisibility.set(View.INVISIBLE)
    }

    fun updatePrices() {
        buyPrice.set(AppUtils.formatNumber(priceInfo.goldPriceBuy.toString(), "#,###,###"))
        sellPrice.set(AppUtils.formatNumber(priceInfo.goldPriceSell.toString(), "#,###,###"))

        // An empty stored change leaves the previous text in place. Values show at most four
        // decimals, e.g. 1.5 gives " 1.5%" and 2.0 gives " 2%".
        if (priceInfo.goldProgressBuy.isNotEmpty()) {
            buyChange.set(" ${priceFormat.format(priceInfo.goldProgressBuy.toDouble())}%")
        }
        if (priceInfo.goldProgressSell.isNotEmpty()) {
            sellChange.set(" ${priceFormat.format(priceInfo.goldProgressSell.toDouble())}%")
        }

        // Sell reads "Naik" only when the change is strictly positive; zero or an empty value
        // gives "Turun".
        if (priceInfo.goldProgressSell.isNotEmpty() && priceInfo.goldProgressSell.toDouble() > 0) {
            sellTrend.set("Naik")
            sellTrendColor.set(ContextCompat.getColor(context, R.color.tree_green))
            sellTrendIcon.set(context.resources.getDrawable(R.drawable.ic_arrow_green))
        } else {
            sellTrend.set("Turun")
            sellTrendColor.set(ContextCompat.getColor(context, R.color.vermillion))
            sellTrendIcon.set(context.resources.getDrawable(R.drawable.ic_arrow_red))
        }

        // Buy reads "Turun" only when the change is strictly negative; zero or an empty value
        // gives "Naik", so a 0 change shows as rising buy and falling sell.
        if (priceInfo.goldProgressBuy.isNotEmpty() && priceInfo.goldProgressBuy.toDouble() < 0) {
            buyTrend.set("Turun")
            buyTrendColor.set(ContextCompat.getColor(context, R.color.vermillion))
            buyTrendIcon.set(context.resources.getDrawable(R.drawable.ic_arrow_red))
        } else {
            buyTrend.set("Naik")
            buyTrendColor.set(ContextCompat.getColor(context, R.color.tree_green))
            buyTrendIcon.set(context.resources.getDrawable(R.drawable.ic_arrow_green))
        }
    }

    /**
     * Stamps the header with the current device time, not a price time. If reformatDate throws
     * ParseException, the unreformatted "yyyy-MM-dd HH:mm:ss" text is shown. &#8226; renders as a
     * bullet.
     */
    fun getPriceHeader(): Spanned {
        return try {
            // The time is formatted and then reparsed with the same pattern inside reformatDate,
            // so the catch path covers failures in that reparsing.
            val goldDate = Calendar.getInstance().time
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", AppUtils.getIndonesianLocale())

            AppUtils.htmlToSpanned(
                "Harga per " +
                        "${AppUtils.reformatDate(df.format(goldDate), "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy")} &#8226; " +
                        "${AppUtils.reformatDate(df.format(goldDate), "yyyy-MM-dd HH:mm:ss", "HH:mm z")}"
            )
        } catch (ex: ParseException) {
            val goldDate = Calendar.getInstance().time
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", AppUtils.getIndonesianLocale())

            AppUtils.htmlToSpanned(
                "Harga per " +
                        "${df.format(goldDate)}"
            )
        }
    }
}
