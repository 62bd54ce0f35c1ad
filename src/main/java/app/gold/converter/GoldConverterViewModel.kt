/*
 * Drives the confirm step of a gold buy or sell: it re-quotes the conversion through the API,
 * checks the fresh per-gram price against the one already shown, and then either shows an updated
 * summary or creates a payment invoice and opens the PIN screen. Control runs from onNextClicked
 * to convertGold, through hasPriceChanged, to createInvoice and then PinActivity by
 * startActivityForResult. nextButtonEnable is the shared guard: convertGold clears it, and every
 * finishing path of both requests sets it back. The getters turn inquiryData into display strings,
 * and each request subscription goes into disposables.
 */
package app.gold.converter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import app.data.ApiService
import app.util.AppUtils
import app.viewmodel.GenericDisposableViewModel
import common.util.prefs.PrefsHelper
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.response.GoldConverterResponse
import com.dallarel.android.model.response.GoldInquiryResponse
import com.dallarel.android.view.general.PinActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.DecimalFormat
import java.util.Locale

class GoldConverterViewModel(var context: Context,
        dataConverter: GoldConverterResponse.Converter,
        dataInquiry: GoldInquiryResponse.Data)
    : GenericDisposableViewModel<GoldSummaryView>() {

    /**
     * The converter sets the direction: its type picks the BELI or JUAL wording, and its from
     * value picks whether grams or rupiah are sent.
     */
    private var converter: GoldConverterResponse.Converter = dataConverter
    var inquiryData: GoldInquiryResponse.Data = dataInquiry

    val requestCode = 1

    private val decimalFormat = DecimalFormat("0.####")

    /**
     * Blocks a second submission; the invoice path keeps it false until createInvoice's request
     * finishes.
     */
    var nextButtonEnable = ObservableField(true)

    private var application: MyApplication? = null
    private var apiService: ApiService? = null

    init {
        application = MyApplication.from(context)
        apiService = application?.getComponent()
    }

    /**
     * Taps are ignored while a request is in flight.
     */
    fun onNextClicked(view: View){
        if(nextButtonEnable.get()!!){
            convertGold()
        }
    }

    val totalPriceLabel: String
        get() {
            return context.getString(R.string.total_price)
        }

    /**
     * Reached only from convertGold when the price is unchanged; the progress dialog shown there
     * stays up until this response or error hides it.
     */
    fun createInvoice() {

        val apiService = this.apiService!!
        val subscription = apiService
                .createPaymentInvoice(
                        PrefsHelper.getString(context, "Token"),
                        "gold",
                        inquiryData.totalPrice,
                        inquiryData.id)
                .subscribeOn(application?.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            value.hideProgressDialog()
                            when (response.code) {
                                200 -> {
                                    val intent = Intent(context, PinActivity::class.java)
                                    intent.putExtra("typePinFunction", "gold")
                                    intent.putExtra("transaction_gold", inquiryData.type)
                                    // Set before inquiryData is attached to the intent, so the
                                    // extra carries the code from this response.
                                    inquiryData.paymentCode = response.data?.code
                                    intent.putExtra("gold", inquiryData)
                                    (context as Activity).startActivityForResult(intent, requestCode)
                                }
                                else -> {
                                    value.showAlert(response.status, response.message)
                                }
                            }
                            nextButtonEnable.set(true)
                            notifyChange()
                        },
                        { error ->
                            nextButtonEnable.set(true)
                            value.hideProgressDialog()
                            value.showAlert(null, null)
                            notifyChange()
                        }
                )
        disposables.add(subscription)
    }

    val tradeTypeLabel: String
        get() {
            var tradeType = ""

            // Any type other than "buy", null included, gives the sell label.
            if (converter?.type.equals("buy")) {
                tradeType = "BELI"
            } else {
                tradeType = "JUAL"
            }
            return tradeType
        }

    fun convertGold() {
        value.showProgressDialog()

        nextButtonEnable.set(false)

        val apiService = this.apiService!!
        val subscription = apiService
                .convertGold(
                        PrefsHelper.getString(context, "Token"),
                        converter.from, if(converter?.from.equals("gold")) inquiryData.goldGram else inquiryData.totalPrice, converter.to, converter.type)
                .subscribeOn(application?.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            if ((response.data) != null) {
                                val data = response.data!!
                                // A changed price shows the summary again with the fresh data so
                                // the user reconfirms; an unchanged price goes straight on to the
                                // invoice.
                                if (hasPriceChanged(data)) {
                                    value.hideProgressDialog()
                                    value.showGoldSummary(response.data!!, inquiryData)
                                } else {
                                    // the button is re-enabled once the invoice request finishes
                                    createInvoice()
                                    // Leaves before the button is re-enabled below, so it stays
                                    // disabled and the progress dialog stays open for the invoice
                                    // request.
                                    return@subscribe
                                }
                            } else {
                                value.hideProgressDialog()
                                value.showAlert(response.status, response.message)
                                notifyChange()
                            }
                            nextButtonEnable.set(true)
                        },
                        {
                            nextButtonEnable.set(true)
                            value.hideProgressDialog()
                            value.showAlert(null, null)
                            notifyChange()
                        }

                )
        disposables.add(subscription)
    }

    fun getSummaryText(): String {
        // The 0.#### pattern drops trailing zeros and keeps at most four decimals, so a buy of
        // 1.50 grams reads "BELI EMAS 1.5 gram".
        return tradeTypeLabel + " EMAS " + decimalFormat.format(inquiryData.goldGram!!.toDouble()) + " gram"
    }

    fun getTitleText(): String {
        var title = ""
        if (converter?.type.equals("buy")) {
            title = "BELI EMAS"
        } else {
            title = "JUAL EMAS"
        }
        return title
    }

    fun getPriceText(): String {
        // tradeTypeLabel lowercased gives "beli" or "jual" inside the price line.
        return "Harga " + tradeTypeLabel.lowercase(Locale.getDefault()) + "/gram Rp" + AppUtils.formatNumber(inquiryData.pricePerGram, "#,###,###")
    }

    fun getTotalPriceText(): String {
        return "Rp" + AppUtils.formatNumber(inquiryData.totalPrice, "#,###,###")
    }

    fun getTotalPriceDisplay(): String {
        return "Rp" + AppUtils.formatNumber(inquiryData.totalPrice, "#,###,###")
    }

    /**
     * Both prices go through AppUtils.formatNumber with the same pattern before comparing, so only
     * differences that survive that formatting count. The buy or sell price is chosen by
     * inquiryData.type, not by the converter's type.
     */
    fun hasPriceChanged(dataConverter: GoldConverterResponse.Data): Boolean {
        var isChange: Boolean

        if(inquiryData?.type.equals("buy")){
            isChange = AppUtils.formatNumber(dataConverter.buyPrice, "#,###,###") != AppUtils.formatNumber(inquiryData?.pricePerGram, "#,###,###")
        }else{
            isChange = AppUtils.formatNumber(dataConverter.sellPrice, "#,###,###") != AppUtils.formatNumber(inquiryData?.pricePerGram, "#,###,###")
        }

        return isChange
    }
}
