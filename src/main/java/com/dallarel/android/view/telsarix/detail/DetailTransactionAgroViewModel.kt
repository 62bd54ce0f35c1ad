/*
 * Loads one agro order by id through the repository's Rx stream, stores it, and exposes it as
 * LiveData (model, category list, status and navigation state) and, through bindTransaction, as
 * data-binding text fields. fetchOrderDetail switches three visibility observables through
 * applyScreenState and reports failures as Outcome values on messageEvents. Once a fetch succeeds,
 * the stored transaction feeds buildReceipt and buildPrintModel; before that they work on an empty
 * default model. Every subscription goes into one CompositeDisposable, which onCleared disposes.
 */
package com.dallarel.android.view.telsarix.detail

import android.text.Html
import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.bluetooth.printer.ReceiptBuilder
import app.data.hub.TransactionRepository
import app.util.DateFormatter
import app.util.PaymentUtils
import app.util.SingleEventLiveData
import app.util.AppUtils
import app.prilafen.parse.PrilaFenParser
import app.prilafen.parse.Outcome

import com.google.gson.Gson

import com.dallarel.android.R
import com.dallarel.android.model.Receipt
import com.dallarel.android.model.telsarix.CategoryPrilaFenProduct
import com.dallarel.android.model.telsarix.TransactionAgroModel
import com.dallarel.android.printer.general.PrintModel
import com.dallarel.android.view.telsarix.ScreenState

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class DetailTransactionAgroViewModel(private val repository: TransactionRepository) : ViewModel() {

    /**
     * Text observables for data binding; bindTransaction fills them from whatever model it is
     * given.
     */
    val dateText = ObservableField("")
    val sourceText = ObservableField("")
    val statusText = ObservableField("")
    private val expiredText = ObservableField("")
    val trxIdText = ObservableField("")
    val totalText = ObservableField("")
    val subtotalText = ObservableField("")
    val discountText = ObservableField("")

    /**
     * All three start GONE, so nothing is visible until applyScreenState is first called.
     */
    val contentVisibility = ObservableInt(View.GONE)
    val loadingVisibility = ObservableInt(View.GONE)
    val errorVisibility = ObservableInt(View.GONE)
    var footerVisibility: ObservableInt? = null

    /**
     * Receives every failure of fetchOrderDetail: a string-resource error for a missing response
     * or missing data, the server's message for an error status, or a default error when the
     * stream fails.
     */
    val messageEvents = SingleEventLiveData<Outcome>()
    private val disposables = CompositeDisposable()

    /**
     * The mutable holders are public next to their read-only views, so code outside this class can
     * also post to them.
     */
    var transactionLiveData = MutableLiveData<TransactionAgroModel>()
    val transactionData: LiveData<TransactionAgroModel>
        get() = transactionLiveData
    /**
     * Written only by a successful fetch; buildReceipt and buildPrintModel read it.
     */
    var transaction = TransactionAgroModel()

    val orderStateLiveData = MutableLiveData<OrderState>()
    val orderState: LiveData<OrderState>
        get() = orderStateLiveData
    var categoryProductsLiveData = MutableLiveData<List<CategoryPrilaFenProduct>>()
    val categoryProducts: LiveData<List<CategoryPrilaFenProduct>>
        get() = categoryProductsLiveData
    val statusLiveData = MutableLiveData<String>()
    val status: LiveData<String>
        get() = statusLiveData

    /**
     * In this class only OpenWaitingPayment and OpenConfirmationPage are ever posted to
     * orderStateLiveData.
     */
    enum class OrderState {
        OpenWaitingPayment,
        OpenConfirmationPage,
        ShowMainBottomTab,
        HideMainBottomTab
    }

    /**
     * Fetches the full order detail and drives the screen-state machine:
     *
     *   • SUCCESS: the status is pushed to `statusLiveData`;
     *     [OrderState.OpenWaitingPayment] is pushed to `orderStateLiveData` for
     *     `"waiting_payment"` and `"request_payment_code"`,
     *     [OrderState.OpenConfirmationPage] for `"confirmed_by_agent"`,
     *     any other status shows [ScreenState.ShowData].
     *   • ERROR:   [applyScreenState] is called with
     *     [ScreenState.ShowErrorLayout], which hides both content
     *     and loading and shows the error view.
     *   • LOADING: [applyScreenState] is called with
     *     [ScreenState.ShowLoading] before the network call, and
     *     [ScreenState.HideLoading] when a response arrives.
     */
    fun fetchOrderDetail(orderId: String) {
        applyScreenState(ScreenState.ShowLoading)
        // The order id is appended to the path as given, with no escaping or check.
        val disposable = repository.getAgroTransactionDetail("transaction/detail/$orderId")
            .subscribe({ response ->
                applyScreenState(ScreenState.HideLoading)
                // A null response is checked first, so the status comparison below never reads a
                // null response.
                when {
                    response == null -> {
                        applyScreenState(ScreenState.ShowErrorLayout)
                        messageEvents.value = Outcome.StatusError(R.string.api_no_response)
                    }
                    response.status == "error" -> {
                        applyScreenState(ScreenState.ShowErrorLayout)
                        messageEvents.value = Outcome.Failure(response.message!!)
                    }
                    else -> {
                        val data = response.data
                        if (data == null) {
                            applyScreenState(ScreenState.ShowErrorLayout)
                            messageEvents.value = Outcome.StatusError(R.string.api_no_response)
                        } else {
                            // The field is assigned before the LiveData values are set, so an
                            // observer that runs on setValue and calls buildReceipt already sees
                            // the new order.
                            transaction = data
                            transactionLiveData.value = data
                            categoryProductsLiveData.value = PrilaFenParser.buildCategories(data.details)
                            val status = data.status
                            // When the status is null, nothing follows HideLoading, so content,
                            // loading and error all stay GONE.
                            if (status != null) {
                                statusLiveData.value = status
                                when (status) {
                                    "waiting_payment", "request_payment_code" -> {
                                        // For these statuses ShowData is never applied, so the
                                        // content view stays GONE while observers of orderState
                                        // react.
                                        orderStateLiveData.value = OrderState.OpenWaitingPayment
                                    }
                                    "confirmed_by_agent" -> {
                                        orderStateLiveData.value = OrderState.OpenConfirmationPage
                                    }
                                    else -> {
                                        applyScreenState(ScreenState.ShowData)
                                    }
                                }
                            }
                        }
                    }
                }
            }, { error ->
                applyScreenState(ScreenState.ShowErrorLayout)
                // A stream error skips HideLoading and goes straight to the error layout.
                messageEvents.value = Outcome.StatusError(R.string.api_default_error)
            })
        // Kept until onCleared so the callback cannot outlive the ViewModel.
        disposables.add(disposable)
    }

    /**
     * Subtotal and total are both built from transaction.total, and the promo code and discount
     * are fixed at "0".
     */
    fun buildReceipt(): Receipt {
        val receipt = Receipt().apply {
            id = transaction.trxId
            name = "Pupuk & Pestisida"
            // The HTML entity is turned into text with Html.fromHtml and placed in the pattern
            // between the day-month part and the time.
            dateTime = DateFormatter.formatDate(
                transaction.createdAt, "dd MMMM " + Html.fromHtml("&#8226;") + " HH:mm z")
            subtotal = AppUtils.formatRupiah("${transaction.total}", "#,###,###")
            promoCode = "0"
            discount = "0"
            total = AppUtils.formatRupiah("${transaction.total}", "#,###,###")

            val listProduct = ArrayList<HashMap<String, String>>()
            transaction.details?.forEach { detail ->
                val product = HashMap<String, String>()
                // Each line reads as the item name followed by the quantity, for example qty 3
                // ends in " x3".
                product["product_name"] = "${detail.item?.name} x${detail.qty}"
                // A missing sellPrice counts as 0; for example 12000 × 3 gives "36000", which is
                // handed to formatRupiah as a string.
                product["product_price"] =
                    AppUtils.formatRupiah(((detail.sellPrice ?: 0) * detail.qty).toString(), "#,###,###")
                listProduct.add(product)
            }
            this.listProduct = listProduct
        }
        return receipt
    }

    /**
     * Apply a [ScreenState] by setting the three top-level visibility
     * observables:
     *   • [ScreenState.ShowLoading] -> loading = VISIBLE, content = hidden, error = hidden
     *   • [ScreenState.ShowData]    -> content = VISIBLE, loading = hidden, error = hidden
     *   • [ScreenState.HideLoading] -> loading, content and error hidden
     *   • any other state           -> error = VISIBLE, content = hidden, loading = hidden
     */
    fun applyScreenState(state: ScreenState) {
        when (state) {
            ScreenState.ShowLoading -> {
                contentVisibility.set(View.GONE)
                loadingVisibility.set(View.VISIBLE)
                errorVisibility.set(View.GONE)
            }
            ScreenState.ShowData -> {
                contentVisibility.set(View.VISIBLE)
                loadingVisibility.set(View.GONE)
                errorVisibility.set(View.GONE)
            }
            ScreenState.HideLoading -> {
                contentVisibility.set(View.GONE)
                loadingVisibility.set(View.GONE)
                errorVisibility.set(View.GONE)
            }
            else -> {
                contentVisibility.set(View.GONE)
                loadingVisibility.set(View.GONE)
                errorVisibility.set(View.VISIBLE)
            }
        }
    }

    /**
     * Works on the model passed in, not on the stored transaction, so the caller chooses which
     * order is shown.
     */
    fun bindTransaction(data: TransactionAgroModel) {
        // With no createdAt the date field keeps its earlier value and is not cleared.
        if (data.createdAt != null) {
            dateText.set(
                DateFormatter.formatDate(
                    data.createdAt,
                    "dd MMMM " + Html.fromHtml("&#8226;") + " HH:mm z"
                )
            )
        }

        sourceText.set("Produk HUB Exampleshop")

        // Written into a private field that no data binding can reach; a missing expiry becomes a
        // dash.
        if (data.expiredAt != null) {
            expiredText.set(
                "Bayar sebelum: ${DateFormatter.formatDate(data.expiredAt, "dd, MMMM yyyy - HH:mm")}"
            )
        } else{
            expiredText.set("Bayar sebelum: -")
        }

        // The total goes through formatRupiah as a string, while the subtotal uses formatInt with
        // a missing total treated as 0.
        totalText.set(AppUtils.formatRupiah("${data.total}", "#,###,###"))
        subtotalText.set(AppUtils.formatInt(data.total ?: 0, "#,###,###"))
        trxIdText.set(data.trxId)
        // The raw status code goes through PaymentUtils.statusLabel to get its display text.
        statusText.set(PaymentUtils.statusLabel(data.status))

        val categories = PrilaFenParser.buildCategories(data.details)
        Timber.d(Gson().toJson(categories))
    }

    /**
     * Uses the stored transaction, so it needs a successful fetch first to print real data.
     */
    fun buildPrintModel(): PrintModel {
        return ReceiptBuilder.buildAgroReceipt(transaction)
    }

    override fun onCleared() {
        // Dispose comes before super.onCleared so no pending response can write to LiveData after
        // the ViewModel is cleared.
        disposables.dispose()
        super.onCleared()
    }
}
