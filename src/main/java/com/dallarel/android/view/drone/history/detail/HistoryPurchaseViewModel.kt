/*
 * Loads one drone purchase order from JobRepository by id and exposes its fields and panel
 * visibilities as LiveData for a data-bound detail screen. loadOrder switches to the loading
 * layout and runs the request on an IO thread, delivering the result on the main thread. A 200
 * response with data calls showLayout(Data) and then bindOrder; any other outcome shows the error
 * layout with a message. bindOrder stores the order that buildReceipt and buildPrintModel read, so
 * before a successful load those builders produce a zero price and null names. retry repeats
 * loadOrder with the stored id.
 */
package com.dallarel.android.view.drone.history.detail

import android.text.Html
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import app.base.ui.RequestCallback
import app.util.AppUtils
import app.util.DateFormatter
import app.util.RxTransformers
import app.utils.ContactHelper
import app.utils.status.StatusHelper
import com.dallarel.android.R
import com.dallarel.android.model.Receipt
import com.dallarel.android.printer.general.PrintItemModel
import com.dallarel.android.printer.general.PrintModel
import com.dallarel.core.data.entity.drone.DroneOrderData
import com.dallarel.core.data.repository.JobRepository
import com.dallarel.core.data.response.DroneHistoryOrderDetailResponse
import com.dallarel.core.data.state.Resource
import timber.log.Timber
import com.google.gson.Gson

class HistoryPurchaseViewModel(private val repository: JobRepository) : BaseViewModel() {

    val status = MutableLiveData<String>()
    val price = MutableLiveData<Int?>()
    val productName = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    val dateTime = MutableLiveData<String>()
    /**
     * Holds either a String or a string resource id, because the error branches assign
     * R.string.api_no_data as well as server or callback messages.
     */
    val message = MutableLiveData<Any>().also { it.value = "" }
    val reason = MutableLiveData<String>()

    /**
     * These initial values match LayoutType.Loading. reasonVisibility and actionVisibility are
     * driven only by bindOrder, not by showLayout.
     */
    val contentVisibility = MutableLiveData<Int>().also { it.value = View.GONE }
    val loadingVisibility = MutableLiveData<Int>().also { it.value = View.VISIBLE }
    val errorVisibility = MutableLiveData<Int>().also { it.value = View.GONE }
    val detailVisibility = MutableLiveData<Int>().also { it.value = View.GONE }
    val reasonVisibility = MutableLiveData<Int>().also { it.value = View.GONE }
    val actionVisibility = MutableLiveData<Int>().also { it.value = View.GONE }

    /**
     * Starts as loading. bindOrder replaces it with a success or error resource depending on the
     * order status.
     */
    val resource = MutableLiveData<Resource<DroneOrderData>>().also { it.value = Resource.loading(null) }

    /** The header icon the detail layout binds: a drawable resource id, none until one is set. */
    val icon = MutableLiveData<Any>()

    /**
     * Remembered so retry can repeat the same request.
     */
    private var orderId = ""

    fun loadOrder(orderId: String) {
        this.orderId = orderId
        showLayout(LayoutType.Loading)
        // The subscription is added to compositeDisposable from BaseViewModel, so it is tracked
        // together with the view model's other work.
        compositeDisposable.add(repository.getHistoryPurchaseOrderDroneDetail(orderId)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(
                        createCallbackObserver(object : RequestCallback<DroneHistoryOrderDetailResponse> {

                            override fun onRequestStarted() {
                            }

                            override fun onRequestSuccess(response: DroneHistoryOrderDetailResponse) {
                                val data = response.data
                                val code = response.code
                                val message = response.message ?: ""
                                // Only code 200 with non-null data reaches the data layout. A 200
                                // with null data shows the api_no_data resource, and any other
                                // code shows the server message, or an empty string when that
                                // message is null.
                                when (code) {
                                    200 -> if (data != null) {
                                        showLayout(LayoutType.Data)
                                        bindOrder(data)
                                    } else {
                                        showLayout(LayoutType.Error)
                                        this@HistoryPurchaseViewModel.message.value = R.string.api_no_data
                                    }
                                    else -> {
                                        showLayout(LayoutType.Error)
                                        this@HistoryPurchaseViewModel.message.value = message
                                    }
                                }
                            }

                            override fun onRequestError(message: Any, errorType: Int) {
                                showLayout(LayoutType.Error)
                                this@HistoryPurchaseViewModel.message.value = message
                            }

                            override fun onRequestFailed(message: Any) {
                                showLayout(LayoutType.Error)
                                this@HistoryPurchaseViewModel.message.value = message
                            }

                            override fun onErrorAuth(message: String) {
                                showLayout(LayoutType.Error)
                                this@HistoryPurchaseViewModel.message.value = message
                            }
                        }))
        )
    }

    /**
     * Set by bindOrder after a successful load and null before that.
     */
    var order: DroneOrderData? = null

    /**
     * Rebuilt on every read, so it reflects whatever order is stored at the time of access.
     */
    val printModel: PrintModel get() = buildPrintModel()

    /**
     * Builds a single-line receipt from the loaded order: one product at quantity 1, with discount
     * and promo code fixed at "0". Subtotal, line price and total are the same formatted price;
     * with price 150000, each is formatRupiah("150000", "#,###,###").
     */
    fun buildReceipt(): Receipt {
        val receipt = Receipt()
        val price = order?.product?.price ?: 0
        val discount = "0"
        val promoCode = "0"

        receipt.id = order?.code
        receipt.name = "Drone"
        receipt.name = order?.product?.name
        // The HTML entity is converted through Html.fromHtml and concatenated into the date
        // pattern, between the day-month part and the time.
        receipt.dateTime = DateFormatter.formatDate(order?.createdAt, "dd MMMM " + Html.fromHtml("&#8226;") + " HH:mm z")
        receipt.subtotal = AppUtils.formatRupiah(price.toString(), "#,###,###")
        receipt.promoCode = promoCode
        receipt.discount = discount
        receipt.total = AppUtils.formatRupiah(price.toString(), "#,###,###")

        val listProduct: MutableList<HashMap<String, String>> = ArrayList()
        val map: HashMap<String, String> = HashMap()
        // When the order or product is null, the string concatenation yields "null x1".
        map["product_name"] = order?.product?.name + " x${1}"
        map["product_price"] = AppUtils.formatRupiah(price.toString(), "#,###,###")
        listProduct.add(map)

        receipt.listProduct = listProduct

        // Logs the whole receipt as JSON at debug level.
        Timber.d(Gson().toJson(receipt))
        return receipt
    }

    /**
     * Builds the printer model with the same single-item shape as buildReceipt. Subtotal and total
     * are the raw integer price, and the one item carries the product name, "Rp " plus the
     * StatusHelper-formatted price as its description, and subtotal 1.
     */
    fun buildPrintModel(): PrintModel {

        val printModel = PrintModel()
        printModel.typeTransaction = ""
        printModel.type = "Produk Drone"
        printModel.id = order?.code
        printModel.date = DateFormatter.formatDate(order?.createdAt, "dd, MMMM yyyy - HH:mm")
        val price = order?.product?.price ?: 0

        printModel.subtotal = price
        printModel.total = price

        val listProduct: ArrayList<PrintItemModel> = ArrayList()
        val item = PrintItemModel()
        item.name = order?.product?.name
        item.description = "Rp " + StatusHelper.formatNumber(price)
        item.subtotal = 1

        listProduct.add(item)
        printModel.items = listProduct

        return printModel
    }

    fun retry() {
        loadOrder(orderId)
    }

    /**
     * Copies the order into the display LiveData and stores it in order for the receipt and print
     * builders.
     */
    private fun bindOrder(data: DroneOrderData) {

        this.order = data
        this.productName.value = data.product?.name
        this.price.value = data.product?.price

        val formatDate = DateFormatter.formatDate(data.createdAt, "dd MMMM yy " + Html.fromHtml("&#8226;") + " HH:mm")
        this.dateTime.value = formatDate
        this.status.value = data.status
        this.code.value = data.code
        this.reason.value = data.reason

        // The status picks the action row and the resource. Success and approve show actions with
        // a success resource; waiting shows actions with an error resource; failed and reject hide
        // actions with an error resource. Any other status, including null mapped to empty, leaves
        // both unchanged.
        when (data.status ?: "") {
            "failed" -> {
                actionVisibility.value = View.GONE
                this.resource.value = Resource.error(R.string.empty_job_list_desc, R.string.empty_project, null, false)
            }
            "success" -> {
                actionVisibility.value = View.VISIBLE
                this.resource.value = Resource.success(data)
            }
            "waiting" -> {
                actionVisibility.value = View.VISIBLE
                this.resource.value = Resource.error(R.string.empty_job_list_desc, R.string.empty_project, null, false)
            }
            "approve" -> {
                actionVisibility.value = View.VISIBLE
                this.resource.value = Resource.success(data)
            }
            "reject" -> {
                actionVisibility.value = View.GONE
                this.resource.value = Resource.error(R.string.empty_job_list_desc, R.string.empty_project, null, false)
            }
            else -> {
            }
        }

        // The reason row is shown only for a non-null, non-empty reason.
        reasonVisibility.value = if (data.reason?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }

    /**
     * Toggles the four main panels so that only loading, only error, or content plus detail is
     * visible. Reason and action visibility are left as they are.
     */
    fun showLayout(type: LayoutType) {
        when (type) {
            LayoutType.Loading -> {
                contentVisibility.value = View.GONE
                loadingVisibility.value = View.VISIBLE
                errorVisibility.value = View.GONE
                detailVisibility.value = View.GONE
            }
            LayoutType.Error -> {
                contentVisibility.value = View.GONE
                loadingVisibility.value = View.GONE
                errorVisibility.value = View.VISIBLE
                detailVisibility.value = View.GONE
            }
            LayoutType.Data -> {
                contentVisibility.value = View.VISIBLE
                loadingVisibility.value = View.GONE
                errorVisibility.value = View.GONE
                detailVisibility.value = View.VISIBLE
            }
        }
    }

    /**
     * The three screen states that showLayout accepts.
     */
    enum class LayoutType {
        Loading, Error, Data
    }
}
