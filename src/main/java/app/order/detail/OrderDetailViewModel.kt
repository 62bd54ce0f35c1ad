/*
 * Backs the order detail screen with data-bound fields. Status colour, badge and print visibility
 * come from the order passed in, while promo, fee and total text read `detail`, which starts
 * empty. `loadOrder` fetches the full order with the stored token and shows loading, then either
 * an error message or the content. On success it copies the response into the fields and calls
 * `notifyChange`, so getter-based bindings re-read `detail`. Clicks pass `detail` to the view
 * through `value`, so those calls carry fetched data only after a successful load.
 */
package app.order.detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.cart.view.OrderDetailView
import app.data.ApiService
import app.util.AppUtils
import app.util.MonthGrouper
import app.viewmodel.GenericDisposableViewModel
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.response.OrderDetailResponse
import com.dallarel.android.model.response.OrderResponse
import common.util.prefs.PrefsHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import java.text.ParseException

/**
 * `order` is the summary row; its `status` and `trxId` seed the matching fields once and are never
 * refreshed by a load.
 */
class OrderDetailViewModel(
    val context: Context,
    private val order: OrderResponse.Order,
    private val apiService: ApiService,
    private val application: MyApplication
) : GenericDisposableViewModel<OrderDetailView>() {

    /**
     * Replaced only in `onNext` after every check passes. Until then the promo, fee and total
     * getters and the click handlers see this default.
     */
    var detail: OrderDetailResponse.Order = OrderDetailResponse.Order()

    /**
     * Starts visible, but `loadOrder` hides it until a response passes every check.
     */
    val contentVisibility = ObservableInt(View.VISIBLE)
    val courier = ObservableField("")
    val errorMessage = ObservableField("")

    val errorVisibility = ObservableInt(View.GONE)

    val viewAllVisibility = ObservableInt(View.VISIBLE)

    val location = ObservableField("")
    val courierReceipt = ObservableField("")
    val loadingVisibility = ObservableInt(View.VISIBLE)

    val note = ObservableField("")
    val address = ObservableField("")
    val recipientName = ObservableField("")
    val postalCode = ObservableField("")
    val printVisibility = ObservableInt(View.VISIBLE)
    private val refreshVisibility = ObservableInt(View.VISIBLE)
    val status = ObservableField(order.status)
    val subtotalAmount = ObservableField("")

    val subtotalFormatted = ObservableField("")

    val productNames = ObservableField("")
    val trxId = ObservableField(order.trxId)
    val productCountLabel = ObservableField("")

    /**
     * The setter calls `notifyChange`, which refreshes every binding on this object, not just this
     * property.
     */
    @get:Bindable
    var isLoading: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * Matching is case-sensitive, so any other spelling falls to red. `updatePrintVisibility`
     * ignores case, so "Completed" gets a red colour while print is shown.
     */
    fun getStatusColor(): Int {

        if (order.status == null) {
            return ContextCompat.getColor(context, R.color.redError)
        }

        return when (order.status) {

            "processing",
            "pending" -> {
                ContextCompat.getColor(context, R.color.blue_verification)
            }

            "completed" -> {
                ContextCompat.getColor(context, R.color.green_login)
            }

            else -> {
                ContextCompat.getColor(context, R.color.redError)
            }
        }
    }

    /**
     * Print is shown only for "completed" in any case; a null status hides it.
     */
    fun updatePrintVisibility() {
        if (order.status == null) {
            printVisibility.set(View.GONE)
            return
        }
        printVisibility.set(
            if (order.status.equals("completed", ignoreCase = true)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
    }

    /**
     * Null products give 0 and null subtotals are skipped. For example, 15000 and 20000 give
     * 35000. In the shown code the result is never null.
     */
    fun sumSubTotal(orderDetail: OrderDetailResponse.Order): Int? {
        var sum = 0
        orderDetail.products?.forEach {
            it.subTotal?.let { subTotal -> sum += subTotal.toInt() }
        }
        return sum
    }

    /**
     * Joins names with ", " and no trailing separator, so A, B, C gives "A, B, C"; null products
     * give an empty string. Also updates the view-all visibility.
     */
    fun updateProductNames(orderDetail: OrderDetailResponse.Order) {
        var name = ""

        orderDetail.products?.forEachIndexed { index, product ->

            if (index == orderDetail.products.size - 1) {
                name += product.name
            } else {
                name += "${product.name}, "
            }
        }
        productNames.set(name)
        updateViewAllVisibility(orderDetail)
    }

    /**
     * Shown only above three products: four show it, three or null products hide it.
     */
    fun updateViewAllVisibility(orderDetail: OrderDetailResponse.Order) {
        if (orderDetail.products != null) {
            if (orderDetail.products.size > 3) {
                viewAllVisibility.set(View.VISIBLE)
            } else {
                viewAllVisibility.set(View.GONE)
            }
        } else {
            viewAllVisibility.set(View.GONE)
        }
    }

    /**
     * Uses the same case-sensitive branches as `getStatusColor`, so the badge and text colour stay
     * paired.
     */
    fun getStatusDrawable(): Drawable? {
        if (order.status == null) {
            return ResourcesCompat.getDrawable(context.resources, R.drawable.rounded_view_red_200_2dp, null)
        }

        return when (order.status) {
            "processing",
            "pending" -> {
                ResourcesCompat.getDrawable(context.resources, R.drawable.rounded_view_pending_2dp, null)
            }

            "completed" -> {
                ResourcesCompat.getDrawable(context.resources, R.drawable.rounded_view_success_2dp, null)
            }

            else -> {
                ResourcesCompat.getDrawable(context.resources, R.drawable.rounded_view_red_200_2dp, null)
            }
        }
    }

    /**
     * Passes whatever `detail` holds, which is the empty default if no load has succeeded.
     */
    fun onPrintClick(v: View) {
        value.showOrder(detail)
    }

    /**
     * Reloads with the constructor's order, not with `detail`.
     */
    fun onRefresh() {
        refreshVisibility.set(View.VISIBLE)
        loadOrder(order)
    }

    fun onShareClick(v: View) {
        value.showOrderLoading()
    }

    fun onViewAllClick(v: View) {
        value.showOrderStatus(detail)
    }

    /**
     * Returns colour resource ids, not resolved colours, and builds a new array on each read.
     */
    val progressColors: IntArray
        get() = intArrayOf(
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and renders "dd MMMM yyyy HH:mm z". Only a ParseException falls
     * back to the raw string; other exceptions propagate.
     */
    fun getFormattedDate(): String {
        var date = ""

        try {
            val temp = AppUtils.reformatDate(order.date, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy HH:mm z")
            date = temp
        } catch (e: ParseException) {
            date = order.date
        }

        return date
    }

    /**
     * The null case has no space after "Rp", unlike the formatted case.
     */
    fun getPromoText(): String {

        if (detail.promo == null) {
            return "-Rp0"
        }
        return "-Rp ${AppUtils.formatNumber(detail.promo.toString(), "#,###,###")}"
    }

    fun getShippingFeeText(): String {

        if (detail.shippingFee == null) {
            return "Rp 0"
        }
        return "Rp ${AppUtils.formatNumber(detail.shippingFee.toString(), "#,###,###")}"
    }

    /**
     * Example: subtotal 100000, promo 10000 and fee 15000 give 105000.
     */
    fun getTotalText(): String {
        // Stays null unless subtotal is present; a missing promo or shipping fee counts as zero
        val total = detail.subTotal?.toInt()?.let { subTotal ->
            subTotal - (detail.promo?.toInt() ?: 0) + (detail.shippingFee?.toInt() ?: 0)
        }
        return "Rp ${AppUtils.formatNumber(total.toString(), "#,###,###")}"
    }

    /**
     * Resets to the loading state before the request. The subscription is kept in `disposables`.
     * Passing true to `observeOn` delays an error until already-queued items reach `onNext`.
     */
    fun loadOrder(order: OrderResponse.Order) {
        isLoading = true
        loadingVisibility.set(View.VISIBLE)
        errorVisibility.set(View.GONE)
        contentVisibility.set(View.GONE)

        disposables.add(
            apiService
                .getOrderDetail(PrefsHelper.getString(context, "Token"), order.id)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(object : DisposableObserver<OrderDetailResponse>() {
                    // Only ends loading; error and content visibility stay as `onNext` left them.
                    override fun onComplete() {
                        isLoading = false
                        loadingVisibility.set(View.GONE)
                    }

                    // Covers transport and parse failures, showing the generic message instead of
                    // server text.
                    override fun onError(e: Throwable) {
                        isLoading = false
                        loadingVisibility.set(View.GONE)
                        errorVisibility.set(View.VISIBLE)
                        contentVisibility.set(View.GONE)
                        errorMessage.set(context.getString(R.string.error_default_message))
                    }

                    // Checks run in order: a missing status or missing data gives the generic
                    // message, and a non-"success" status shows the server's message. These early
                    // returns leave `isLoading` true until `onComplete` or `onError`.
                    override fun onNext(orderDetailResponse: OrderDetailResponse) {
                        if (orderDetailResponse.status == null) {
                            errorVisibility.set(View.VISIBLE)
                            contentVisibility.set(View.GONE)
                            errorMessage.set(context.getString(R.string.error_default_message))
                            return
                        }

                        if (!orderDetailResponse.status.equals("success", ignoreCase = true)) {
                            errorMessage.set(orderDetailResponse.message)
                            errorVisibility.set(View.VISIBLE)
                            contentVisibility.set(View.GONE)
                            return
                        }

                        if (orderDetailResponse.data == null) {
                            errorVisibility.set(View.VISIBLE)
                            contentVisibility.set(View.GONE)
                            errorMessage.set(context.getString(R.string.error_default_message))
                            return
                        }

                        errorVisibility.set(View.GONE)
                        contentVisibility.set(View.VISIBLE)

                        MonthGrouper().logAsJson(orderDetailResponse)

                        // Products go to the view before `detail` is replaced; the list may be
                        // null.
                        value.showOrderProducts(orderDetailResponse.data.products)
                        this@OrderDetailViewModel.detail = orderDetailResponse.data

                        val products = orderDetailResponse.data.products

                        // With no products both subtotal fields keep their previous values, such
                        // as those from an earlier load on refresh.
                        if (products != null && products.isNotEmpty()) {
                            subtotalAmount.set(
                                AppUtils.formatRupiah(
                                    sumSubTotal(orderDetailResponse.data).toString(),
                                    "#,###,###"
                                )
                            )
                            subtotalFormatted.set(
                                AppUtils.formatNumber(
                                    sumSubTotal(orderDetailResponse.data).toString(),
                                    "#,###,###"
                                )
                            )
                        }

                        updateProductNames(orderDetailResponse.data)
                        val sumQuantity = sumQuantity(orderDetailResponse.data)
                        val address = detail.shippingAddress
                        // Quantities 2 and 3 give "Subtotal (5 produk) ", trailing space included.
                        productCountLabel.set("Subtotal ($sumQuantity produk) ")
                        // Falls back to `shippingProvider` when no courier is given.
                        courier.set(detail.shippingCourier ?: detail.shippingProvider)
                        courierReceipt.set(detail.shippingCourierReceipt ?: "-")
                        recipientName.set(detail.shippingAddress?.name)
                        this@OrderDetailViewModel.address.set(detail.shippingAddress?.address)
                        postalCode.set(detail.shippingAddress?.postalcode)
                        // For example, "Bandung, Coblong, Jawa Barat"; a missing address gives
                        // "-".
                        location.set(if (address == null) "-" else "${address.city}, ${address.district}, ${address.province}")
                        note.set(detail.note ?: "-")

                        updatePrintVisibility()
                        // Needed because the total, promo and fee text are plain getters over
                        // `detail`, not observable fields.
                        notifyChange()
                    }

                })
        )
    }

    /**
     * Works like `sumSubTotal` but over `qty`: null products give 0 and null quantities are
     * skipped.
     */
    fun sumQuantity(orderDetail: OrderDetailResponse.Order): Int? {
        var sum = 0
        orderDetail.products?.forEach {
            it.qty?.let { qty -> sum += qty.toInt() }
        }
        return sum
    }

}
