/*
 * Drives a transaction detail screen: it fetches one transaction by id, stores it in transaction
 * and transactionLiveData, builds product categories from its details, and then requests a payment
 * QR code for the transaction's id and total. Screen-level results travel as ScreenState values in
 * screenState, which updateScreenState turns into placeholder, loading and content visibilities.
 * The QR request sets its own QR, QR-error and error-layout visibilities plus errorText.
 * buildRequest and getSubscription read the stored transaction, so their output reflects only the
 * last successful detail load. Subscriptions are collected in disposables and cleared in
 * onCleared.
 */
package agro.transaction

import android.content.Intent
import android.text.Html
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.hub.TransactionRepository
import app.prilafen.parse.PrilaFenParser
import app.util.AppUtils
import app.util.DateFormatter
import app.util.SingleEventLiveData
import com.dallarel.android.model.TelsaRixRequest
import com.dallarel.android.model.telsarix.TelsaRixModel
import com.dallarel.android.model.telsarix.CategoryPrilaFenProduct
import com.dallarel.android.model.telsarix.TransactionAgroModel
import com.dallarel.android.model.payQR.ReqQRCode
import com.dallarel.android.view.telsarix.ScreenState
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable

class TransactionViewModel(private val repository: TransactionRepository) : ViewModel() {
    var transactionLiveData = MutableLiveData<TransactionAgroModel>()

    /**
     * Starts as an empty model and is replaced as a whole by each successful detail response.
     */
    var transaction: TransactionAgroModel = TransactionAgroModel()

    private var disposables = CompositeDisposable()

    val qrCodeData = MutableLiveData<ReqQRCode.Data>()

    val screenState = MutableLiveData<ScreenState>()

    private val singleEvent = SingleEventLiveData<Any>()

    val dateText = ObservableField("")

    val categoryText = ObservableField("")

    private val noteText = ObservableField("")

    val expiredText = ObservableField("")

    val trxIdText = ObservableField("")

    val totalText = ObservableField("")

    val subtitleText = ObservableField("")

    val errorText = ObservableField("")

    val contentVisibility = ObservableInt(View.GONE)

    val loadingVisibility = ObservableInt(View.GONE)

    val errorLayoutVisibility = ObservableInt(View.GONE)

    val placeholderVisibility = ObservableInt(View.GONE)

    val qrCodeVisibility = ObservableInt(View.GONE)

    val qrErrorVisibility = ObservableInt(View.GONE)

    /**
     * Read-only view of qrCodeData for observers; only loadPrilaFen writes the underlying value.
     */
    val qrCodeLiveData: LiveData<ReqQRCode.Data> = qrCodeData

    var categories = MutableLiveData<List<CategoryPrilaFenProduct>>()

    /**
     * Loads nothing itself; it only stores the "pupuk" type in the repository for requests that
     * read the type back from it.
     */
    fun loadFertilizerList() {
        repository.setPrilaFenType("pupuk")
    }

    /**
     * Puts the item of each detail into the request and changes each item in place. Its qty is
     * copied from the detail. When the first image has both url and image, imagePath becomes their
     * concatenation, so "a/" and "b.png" give "a/b.png". Details without an item are skipped, and
     * null details give an empty product list.
     */
    fun buildRequest(): TelsaRixRequest {
        val listProduct = mutableListOf<TelsaRixModel>()
        if (transaction.details != null) {
            transaction.details?.forEach { detail ->
                if (detail.item != null) {
                    detail.item!!.qty = detail.qty
                    if (detail.item!!.images != null) {
                        if (detail.item!!.images!!.isNotEmpty()) {
                            val first = detail.item!!.images!![0]
                            if (first!!.url != null && first.image != null) {
                                detail.item!!.imagePath = first.url + first.image
                            }
                        }
                    }
                    listProduct.add(detail.item!!)
                }
            }
        }
        return TelsaRixRequest(
            listProduct,
            transaction.id
        )
    }

    fun observeCategories(): LiveData<List<CategoryPrilaFenProduct>> {
        return categories
    }

    fun observeTransaction(): LiveData<TransactionAgroModel> {
        return transactionLiveData
    }

    /**
     * Retries the QR request for the stored transaction; the detail path sends 0 for a missing
     * total, but this one requires total to be set.
     */
    fun retryPrilaFen() {
        if (transaction.id != null) {
            loadPrilaFen(transaction.id!!, transaction.total!!)
        }
    }

    /**
     * Only the id of the serialized model is used; the full transaction is fetched again. The cast
     * fails if the extra is absent or of another type.
     */
    fun loadFromIntent(intent: Intent) {
        val data =
            intent.getSerializableExtra("data_agro_model") as TransactionAgroModel
        loadTransactionDetail(data.id)
    }

    fun loadTransactionDetail(orderId: String?) {

        screenState.value = ScreenState.ShowLoading
        val disposable = repository
            .getAgroTransactionDetail("transaction/detail/$orderId")
            .subscribe({
                // HideLoading is posted before the response is checked, so a null body, an "error"
                // status or missing data each end on ShowErrorLayout.
                screenState.value =
                    ScreenState.HideLoading

                if (it == null) {
                    screenState.value = ScreenState.ShowErrorLayout
                    return@subscribe
                }
                if (it.status == "error") {
                    screenState.value = ScreenState.ShowErrorLayout
                    return@subscribe
                }

                if (it.data == null) {
                    screenState.value = ScreenState.ShowErrorLayout
                    return@subscribe
                }

                screenState.value = ScreenState.ShowData
                transaction =
                    it.data!!

                // Categories are rebuilt from the new details on each load, and the QR request
                // starts only when the loaded transaction has an id, with a missing total sent as
                // 0.
                transactionLiveData.value = it.data
                categories.value=PrilaFenParser.buildCategories(it.data!!.details)

                if (it.data!!.id != null) {
                    loadPrilaFen(it.data!!.id!!, it.data!!.total ?: 0)
                }

            }, { throwable: Throwable ->
                screenState.value = ScreenState.ShowErrorLayout
                Timber.e(throwable)
            })

        disposables.add(disposable)
    }

    fun loadPrilaFen(orderId: String, total: Int) {
        // While the request is pending, the QR keeps its space but stays invisible and the error
        // layout is shown; each outcome below hides that layout again.
        qrCodeVisibility.set(View.INVISIBLE)
        qrErrorVisibility.set(View.GONE)
        errorLayoutVisibility.set(View.VISIBLE)
        val disposable = repository
            .requestQrCode(
                "offline_hub",
                total.toString(),
                orderId
            )
            .subscribe({
                if (it == null) {
                    qrCodeVisibility.set(View.INVISIBLE)
                    qrErrorVisibility.set(View.VISIBLE)
                    errorLayoutVisibility.set(View.GONE)
                    errorText.set("Tidak ada response")
                    return@subscribe
                }

                // Any code other than 200, including a missing code, counts as failure and shows
                // the server's message in errorText.
                if (it.code == null || it.code != 200) {
                    qrCodeVisibility.set(View.INVISIBLE)
                    qrErrorVisibility.set(View.VISIBLE)
                    errorLayoutVisibility.set(View.GONE)
                    errorText.set(it.message)
                    return@subscribe
                }
                qrCodeVisibility.set(View.VISIBLE)
                qrErrorVisibility.set(View.GONE)
                errorLayoutVisibility.set(View.GONE)
                qrCodeData.value =
                    it.data

            }, { throwable ->
                Timber.e(throwable)
                errorText.set("Terjadi Kesalahan")
                qrCodeVisibility.set(View.INVISIBLE)
                qrErrorVisibility.set(View.VISIBLE)
                errorLayoutVisibility.set(View.GONE)
            })
        disposables.add(disposable)
    }

    /**
     * Only ShowLoading, HideLoading and ShowData map to their own visibilities; null and every
     * other state, such as ShowErrorLayout, fall through to showing the placeholder alone.
     */
    fun updateScreenState(state: ScreenState?) {
        if (state != null) {
            when (state) {
                ScreenState.ShowLoading -> {
                    placeholderVisibility.set(View.GONE)
                    loadingVisibility.set(View.VISIBLE)
                    contentVisibility.set(View.GONE)
                    return
                }
                ScreenState.HideLoading -> {
                    placeholderVisibility.set(View.GONE)
                    loadingVisibility.set(View.GONE)
                    contentVisibility.set(View.GONE)
                    return
                }
                ScreenState.ShowData -> {
                    placeholderVisibility.set(View.GONE)
                    loadingVisibility.set(View.GONE)
                    contentVisibility.set(View.VISIBLE)
                    return
                }
                else -> {
                }
            }
        }
        placeholderVisibility.set(View.VISIBLE)
        loadingVisibility.set(View.GONE)
        contentVisibility.set(View.GONE)
    }

    /**
     * Fills the header texts from the stored transaction; the creation date gets a bullet between
     * day and time, and a missing expiry shows a dash instead of a date.
     */
    fun getSubscription() {
        if (transaction.createdAt != null) {
            dateText.set(
                DateFormatter.formatDate(
                    transaction.createdAt!!,
                    "dd MMMM yyyy " + Html.fromHtml("&#8226;") + " HH:mm z"
                )
            )
        }
        categoryText.set("Produk HUB Examplepay")
        if (transaction.expiredAt != null) {
            expiredText.set(
                "Bayar sebelum: " + DateFormatter.formatDate(
                    transaction.expiredAt!!,
                    "dd, MMMM yyyy - HH:mm"
                )
            )
        } else {
            expiredText.set("Bayar sebelum: -")
        }
        totalText.set(
            AppUtils.formatRupiah(
                transaction.total.toString(),
                "#,###,###"
            )
        )
        trxIdText.set(transaction.trxId)
    }

    /**
     * Clearing disposables stops pending detail and QR requests, so their callbacks no longer
     * update this view model's fields.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
