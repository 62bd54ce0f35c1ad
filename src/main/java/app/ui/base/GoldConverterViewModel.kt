/*
 * Backs a data-bound gold buy or sell screen that converts between grams and rupiah using prices
 * and limits cached in AppPreferences. Construction fixes the transaction type and starts
 * loadGoldInfo, which refreshes the cached prices and notifies bindings when they arrive. Typing
 * goes through onTextChanged, which parses the amount, recomputes resultText with updateResult and
 * enables the submit button. onSwapClick flips conversionMode and carries the last result into the
 * input. submitConversion packs the input and result through buildConverter and sends an inquiry;
 * on a 200 reply it opens the confirmation activity for a result, using requestCode.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.data.ApiService
import app.storage.prefs.AppPreferences
import app.util.DateFormatter
import common.android.util.ActivityUtil
import app.util.AppUtils
import app.viewmodel.GenericDisposableViewModel
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.response.GoldConverterResponse
import com.dallarel.android.model.response.GoldInquiryResponse
import com.dallarel.android.view.gold.confirmation.BuySellConfirmationActivity
import io.reactivex.functions.Consumer
import java.text.DecimalFormat
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * context must be an Activity, because submitConversion casts it to start the confirmation screen
 * for a result; a null typeTransaction leaves the type at its default of buy.
 */
class GoldConverterViewModel(private val context: Context, typeTransaction: String?) : GenericDisposableViewModel<MessageView>() {

    /**
     * Each of these strings serves as a conversionMode value and also as the toast text shown on a
     * swap; layouts can compare against them through getGramToRupiah and getRupiahToGram.
     */
    private val gramToRupiah = "convertGramToRupiah"
    private val rupiahToGram = "convertRupiahToGram"
    private var transactionType = "buy"
    /**
     * Starts in gram-to-rupiah mode; the visibility, gravity, text and formula methods branch on
     * this field, so after it changes notifyChange is needed to refresh bindings.
     */
    private var conversionMode = gramToRupiah
    private val infoVisibility: ObservableInt = ObservableInt(View.INVISIBLE)
    private val amountInput: ObservableField<String> = ObservableField("")
    private val resultText: ObservableField<String?> = ObservableField("")
    private val requestCode: Int = 1
    /**
     * Formats with up to four fraction digits and drops trailing zeros, so 2.0 becomes 2 and 1.5
     * stays 1.5.
     */
    private val decimalFormat: DecimalFormat = DecimalFormat("#.####")
    private var application: MyApplication? = null
    private var goldApi: ApiService? = null
    private val preferenceImpl = AppPreferences(context)
    private val buttonEnabled: ObservableField<Boolean> = ObservableField(false)
    private val buttonBackground: ObservableField<Drawable> = ObservableField(context.resources.getDrawable(R.drawable.oval_corner_grey))


    /**
     * goldApi must be assigned before loadGoldInfo runs, because loadGoldInfo dereferences it with
     * !!.
     */
    init {
        if (typeTransaction != null) {
            transactionType = typeTransaction
        }
        application = MyApplication.from(context)
        goldApi = application?.getComponent()
        loadGoldInfo()
        // Tests the raw argument rather than transactionType, so a null argument hides the info
        // even though the type defaults to buy.
        if (typeTransaction == "buy") {
            infoVisibility.set(View.VISIBLE)
        } else {
            infoVisibility.set(View.INVISIBLE)
        }

        notifyChange()

        // The formatted balance is parsed but the result is not kept
        val balanceFormated = AppUtils.formatNumber(preferenceImpl.balance, "#,###,###")
        Integer.parseInt(balanceFormated.replace(".", ""))
    }

    /**
     * This method and getRupiahInputVisibility return opposite values, so exactly one input field
     * is visible at a time.
     */
    fun getGramInputVisibility(): Int {
        if (conversionMode == gramToRupiah) {
            return View.VISIBLE
        }
        return View.GONE
    }

    fun getRupiahInputVisibility(): Int {
        if (conversionMode == gramToRupiah) {
            return View.GONE
        }
        return View.VISIBLE
    }


    fun getResultText(): ObservableField<String?> {
        return resultText
    }


    fun getPreferenceImpl(): AppPreferences {
        return preferenceImpl
    }


    /**
     * Reads the buy or sell price saved by loadGoldInfo; any type other than buy gets the sell
     * price.
     */
    fun getPriceLabel(): String {
        if (transactionType == "buy") {
            return "Rp".plus(AppUtils.formatNumber(preferenceImpl.goldPriceBuy.toString(), "#,###,###").plus("/gr"))
        }
        return "Rp".plus(AppUtils.formatNumber(preferenceImpl.goldPriceSell.toString(), "#,###,###").plus("/gr"))
    }

    fun getRequestCode(): Int {
        return requestCode
    }


    fun getInfoVisibility(): ObservableInt {
        return infoVisibility
    }


    fun getButtonBackground(): ObservableField<Drawable> {
        return buttonBackground
    }


    fun getButtonEnabled(): ObservableField<Boolean> {
        return buttonEnabled
    }

    fun getActionTitle(): String {
        return if (transactionType.equals("buy")) context.getString(R.string.buy_gold) else context.getString(R.string.sell_gold)
    }

    fun getCurrentTime(): String {
        return DateFormatter.currentTime()
    }

    fun getBalanceLabel(): String {
        return if (transactionType == "buy") context.getString(R.string.balance_mine) else context.getString(R.string.my_gold)
    }

    /**
     * Shows the progress dialog first, and both result handlers hide it before they navigate or
     * alert. The amount unit sent is gram or idr, following conversionMode, and the gold and total
     * price come from buildConverter.
     */
    fun submitConversion() {
        value.showProgressDialog()

        val converter: GoldConverterResponse.Converter = buildConverter()

        disposables.add(goldApi!!.inquiryGold(ActivityUtil.getStringPreference(context, "Token"),
                converter.type, converter.gold, if (conversionMode == gramToRupiah) "gram" else "idr", converter.totalPrice
        ).subscribeOn(application?.subscribeScheduler()!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<GoldInquiryResponse> { response ->
                    value.hideProgressDialog()
                    val code = response.code
                    // Goes on only when the code is 200 and data is present; any other code, a
                    // null code or null data shows the server's status and message instead.
                    if (code != null && code.toInt() == 200 && response.data != null) {
                        val intent = Intent(context, BuySellConfirmationActivity::class.java)
                        // Rebuilds the converter from the input and result fields as they stand
                        // when the response arrives.
                        intent.putExtra("data", buildConverter())
                        // Amounts are shown to the user as positive values
                        response.data?.totalPrice = Math.abs(response.data?.totalPrice!!.toDouble()).toString()
                        // The !! throws inside the subscriber if the data lacks any of these three
                        // fields, and each value is stored back as a Double string, so "-1500"
                        // becomes "1500.0".
                        response.data?.pricePerGram = Math.abs(response.data?.pricePerGram!!.toDouble()).toString()
                        response.data?.goldGram = Math.abs(response.data?.goldGram!!.toDouble()).toString()
                        intent.putExtra("inquiry", response.data)
                        (context as Activity).startActivityForResult(intent, requestCode)
                    } else {
                        value.showAlert(response.status, response.message)
                    }
                }, Consumer<Throwable> {
                    value.hideProgressDialog()
                    // Network and parsing failures arrive here, and the alert is shown with no
                    // status and no message.
                    value.showAlert(null, null)
                })
        )
    }


    /**
     * In gram mode this shows the gram range, so a minimum of 0.01 and a maximum of 100.0 give
     * "0.01gr - 100gr"; in rupiah mode it shows the formatted price limits.
     */
    fun getBalanceText(): String {
        if (conversionMode == gramToRupiah) {
            if (transactionType == "buy") {
                return decimalFormat.format(preferenceImpl.goldBuyMinimalGram.toDouble()).toString().plus("gr - ")
                        .plus(decimalFormat.format(preferenceImpl.goldBuyMaximalGram.toDouble()).toString().plus("gr"))

            }
            return decimalFormat.format(preferenceImpl.goldSellMinimalGram.toDouble()).toString().plus("gr - ")
                    .plus(decimalFormat.format(preferenceImpl.goldSellMaximalGram.toDouble()).toString().plus("gr"))
        }
        if (transactionType == "buy") {
            return "Rp".plus(AppUtils.formatNumber(preferenceImpl.goldBuyMinimalPrice, "#,###,###"))
                    .plus("- Rp".plus(AppUtils.formatNumber(preferenceImpl.goldBuyMaximalPrice, "#,###,###")))
        }
        return "Rp".plus(AppUtils.formatNumber(preferenceImpl.goldSellMinimalPrice, "#,###,###"))
    }

    /**
     * Sets the enabled flag and the drawable together so the button's look matches whether it can
     * be clicked; enableButton is the counterpart.
     */
    fun disableButton() {
        buttonEnabled?.set(false)
        buttonBackground?.set(ContextCompat.getDrawable(context, R.drawable.default_primary_btn_disable_22dp))
    }

    fun enableButton() {
        this.buttonEnabled?.set(true)
        buttonBackground?.set(ContextCompat.getDrawable(context, R.drawable.default_primary_btn_enable_22dp))
    }


    /**
     * Bound to the input's text-change event; a null or empty text counts as 0. In rupiah mode
     * dots are removed before parsing, so 1.500.000 reads as 1500000. Text that cannot be parsed
     * leaves amount at 0, and the result is still updated and the button enabled.
     */
    fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val data = s ?: "0"
        try {

            var amount: Double = 0.0
            val input = if (data.toString().isEmpty() == true) "0" else data
            if (input.isNotEmpty()) {
                try {
                    amount = (if (conversionMode == rupiahToGram) input.toString().replace(".", "") else input.toString()).toDouble()
                } catch (e: NumberFormatException) {
                }

                updateResult(amount)
                onAmountValid(amount)
            } else {
                resultText?.set("0")
                disableButton()
            }
        } catch (e: NumberFormatException) {
        }
    }


    /**
     * Gram mode multiplies by the price, so 2 gr at a buy price of 1000000.0 gives 2000000.0
     * before grouping; rupiah mode divides, so 1500000 at 1000000.0 gives 1.5.
     */
    fun updateResult(amount: Double) {
        if (conversionMode == gramToRupiah) {
            if (transactionType == "buy") {
                resultText?.set(AppUtils.formatNumber(((amount.times(preferenceImpl.goldPriceBuy)).toString()), "#,###,###"))
            } else {
                resultText?.set(AppUtils.formatNumber(((amount.times(preferenceImpl.goldPriceSell)).toString()), "#,###,###"))
            }
        } else {
            // A zero amount or a zero buy price returns 0 without dividing.
            if (amount != 0.0 && preferenceImpl.goldPriceBuy != 0.0) {
                if (transactionType == "buy") {
                    resultText?.set(decimalFormat.format(amount.div(preferenceImpl.goldPriceBuy)).toString())
                } else {
                    resultText?.set(decimalFormat.format(amount.div(preferenceImpl.goldPriceSell)).toString())
                }
            } else {
                resultText?.set("0")
            }
        }
    }

    /**
     * Gold and total price each come from whichever field holds that unit: in gram mode the input
     * holds grams and resultText holds the price, and in rupiah mode the roles are reversed. Dots
     * are removed from the price, so grouped text such as 2.000.000 becomes 2000000.
     */
    fun buildConverter(): GoldConverterResponse.Converter {
        var converter = GoldConverterResponse.Converter()
        converter.qty = amountInput?.get().toString()
        converter.from = if (conversionMode == gramToRupiah) "GOLD" else "IDR"
        converter.to = if (conversionMode == gramToRupiah) "IDR" else "GOLD"
        converter.type = if (transactionType == "buy") "buy" else "sell"
        converter.buyPrice = preferenceImpl.goldPriceBuy.toString()
        converter.sellPrice = preferenceImpl.goldPriceSell.toString()
        if (conversionMode == gramToRupiah) {
            converter.gold = amountInput?.get().toString()
            converter.totalPrice = resultText?.get().toString().replace(".", "")
        } else {
            converter.gold = resultText?.get().toString()
            converter.totalPrice = amountInput?.get().toString().replace(".", "")
        }

        return converter
    }

    /**
     * For a buy this shows the rupiah balance; for a sell it shows the user's gold holding with up
     * to four decimals.
     */
    fun getLimitText(): String {
        if (transactionType == "buy") {
            return "Rp".plus(AppUtils.formatNumber(preferenceImpl.balance, "#,###,###"))

        }
        return decimalFormat.format(preferenceImpl.goldUserGram.toDouble()).toString().plus(" gram")
    }

    fun getGramToRupiah(): String {
        return gramToRupiah
    }

    fun getRupiahToGram(): String {
        return rupiahToGram
    }

    fun getContext(): Context {
        return context
    }

    /**
     * Builds a header from the buy or sell word and today's date from DateFormatter.
     */
    fun getTitle(): String {
        return "HARGA ".plus(if (transactionType == "buy") "BELI" else "JUAL").plus(" PER ")
                .plus(DateFormatter.currentDate())
    }

    /**
     * Saves the fetched data to preferences, which the price and limit methods read, and then
     * notifyChange makes bindings read them again. Errors are only logged through ErrorLogger, so
     * the values saved earlier stay in use.
     */
    fun loadGoldInfo() {
        disposables.add(goldApi!!.getGoldInfo(ActivityUtil.getStringPreference(context, "Token"))
                .subscribeOn(application?.subscribeScheduler()!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getPreferenceImpl().saveGoldInfo(response.data)
                    notifyChange()
                }, GoldConverterViewModel.ErrorLogger.ERROR_LOGGER)

        )
    }


    /**
     * Input and output gravities mirror each other: gram mode aligns the input to the start and
     * the output to the end, and rupiah mode does the reverse.
     */
    fun getInputGravity(): Int {
        if (conversionMode == gramToRupiah) {
            return Gravity.START
        }

        return Gravity.END
    }

    /**
     * Follows the same split as the input visibility methods: the secondary view shows only in
     * rupiah mode and the primary view only in gram mode.
     */
    fun getSecondaryVisibility(): Int {
        if (conversionMode == gramToRupiah) {
            return View.GONE

        }
        return View.VISIBLE
    }

    fun getPrimaryVisibility(): Int {
        if (conversionMode == gramToRupiah) {
            return View.VISIBLE

        }
        return View.GONE
    }


    fun getAmountInput(): ObservableField<String> {
        return amountInput
    }


    fun getLimitHint(): String {
        if (transactionType == "buy") {
            return "min. - max. pembelian"
        }
        return "min. - max. penjualan"
    }

    fun getOutputGravity(): Int {
        if (conversionMode == gramToRupiah) {
            return Gravity.END

        }
        return Gravity.START
    }


    // Swapping the conversion direction is only possible when buying
    fun onSwapClick(view: View) {
        if (transactionType == "sell") {
            return
        } else if (amountInput.get().isNullOrEmpty()) {
            amountInput?.set("0")
        }

        // The previous result becomes the new input. Switching to rupiah mode removes dots, so a
        // grouped 2.000.000 becomes 2000000, while switching back to grams takes the result as it
        // is.
        if (conversionMode == gramToRupiah) {
            conversionMode = rupiahToGram
            value.showToast(rupiahToGram)
            amountInput.set(resultText.get().toString().replace(".", ""))
        } else {
            conversionMode = gramToRupiah
            value.showToast(gramToRupiah)
            amountInput.set(resultText.get())
        }

        // notifyChange refreshes every method that depends on the mode, and onRequestFailed is
        // then called on the view.
        notifyChange()
        value.onRequestFailed()
    }

    fun onSubmitClick(view: View) {
        submitConversion()
    }

    /**
     * Enables the submit button for any parsed amount, including 0.
     */
    fun onAmountValid(amount: Double) {
        enableButton()
    }

    /**
     * A stateless consumer that sends errors to Timber; with a private constructor, ERROR_LOGGER
     * is its only instance, and any subscription can share it.
     */
    class ErrorLogger private constructor() : Consumer<Throwable> {

        override fun accept(error: Throwable) {
            Timber.e(error)
        }

        companion object {
            val ERROR_LOGGER = ErrorLogger()
        }
    }
}
