/*
 * Holds the state of a drone transaction detail screen as LiveData fields for the view to observe.
 * loadTransaction stores the id, switches the layout to loading and queries the transaction on an
 * IO thread. Results come back on the main thread, where onNext either reports an outcome through
 * responseState or hands the data to bindData and shows it. bindData fills the texts, picks badge
 * drawables and colors through PaymentUtils, and decides which action, survey and rejection
 * sections are visible; when there is no payment code it also requests a QR code. Every
 * subscription lives in one CompositeDisposable that is cleared with the ViewModel.
 */
package app.melsato.detail

import android.text.Html
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallarel.android.data.repository.PrilaFenRepository
import app.util.AppUtils
import app.util.DateFormatter
import app.util.PaymentUtils
import app.util.SingleEventLiveData
import app.prilafen.parse.HubOutcome
import com.dallarel.android.R
import com.dallarel.android.model.drone.DroneTransactionResponse
import com.dallarel.android.model.payQR.ReqQRCode
import com.dallarel.android.model.response.hub.DroneTransactionResponseData
import com.dallarel.android.view.ppob.detail.LayoutType
import java.util.Locale
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DroneTransactionViewModel(private val repository: PrilaFenRepository) : ViewModel() {

    /**
     * Every subscription made by requestPayment and loadTransaction is added here, so onCleared
     * can dispose them all at once.
     */
    private val disposables = CompositeDisposable()
    private val _statusBackground = MutableLiveData<Int>()
    val statusBackground: LiveData<Int> get() = _statusBackground
    private val _statusColor = MutableLiveData<Int>()
    val statusColor: LiveData<Int> get() = _statusColor
    private val _paymentBackground = MutableLiveData<Int>()
    val paymentBackground: LiveData<Int> get() = _paymentBackground
    private val _paymentColor = MutableLiveData<Int>()
    val paymentColor: LiveData<Int> get() = _paymentColor
    /**
     * The loading, error and data visibilities are set only through setLayout and hold no value
     * until it first runs, because resetFields leaves them untouched.
     */
    val loadingVisibility = MutableLiveData<Int>()
    val errorVisibility = MutableLiveData<Int>()
    val dataVisibility = MutableLiveData<Int>()
    val actionVisibility = MutableLiveData<Int>()
    val surveyVisibility = MutableLiveData<Int>()
    val rejectedVisibility = MutableLiveData<Int>()
    val rejectedReason = MutableLiveData<String>()

    /**
     * Holds the last transaction given to bindData; it starts as an empty instance and is replaced
     * only on non-null input.
     */
    var data = DroneTransactionResponseData()
    /**
     * Id that retry reuses; it stays empty until loadTransaction runs, so a retry before any load
     * queries with an empty id.
     */
    var transactionId = ""

    val dateText = MutableLiveData<String>()
    val phoneText = MutableLiveData<String>()
    val totalAmountText = MutableLiveData<String>()
    val paymentStatusText = MutableLiveData<String>()
    val statusText = MutableLiveData<String>()
    val trxIdText = MutableLiveData<String>()
    val sprayDateText = MutableLiveData<String>()
    val landNameText = MutableLiveData<String>()
    val amountText = MutableLiveData<String>()
    val additionalAmountText = MutableLiveData<String>()

    /**
     * Set to SkippedResult when a load starts, then to whatever the observer callbacks in
     * loadTransaction assign.
     */
    val responseState = SingleEventLiveData<HubOutcome>()

    init {
        // Gives every text, badge and the action, survey and rejection visibilities a starting
        // value before any data arrives.
        resetFields()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops pending requests from calling back into the LiveData fields after
        // the ViewModel is gone.
        disposables.clear()
    }

    fun resetFields() {
        dateText.value = ""
        phoneText.value = ""
        totalAmountText.value = ""
        paymentStatusText.value = ""
        statusText.value = ""
        trxIdText.value = ""
        sprayDateText.value = ""
        landNameText.value = ""
        // The amount fields start at "0", while the other texts start empty.
        amountText.value = "0"
        additionalAmountText.value = "0"
        rejectedReason.value = ""

        // Both badges start with the red drawable and vermillion text until bindData picks them
        // from the actual statuses.
        _statusBackground.value = R.drawable.rounded_view_red_200_2dp
        _statusColor.value = R.color.vermillion
        _paymentBackground.value = R.drawable.rounded_view_red_200_2dp
        _paymentColor.value = R.color.vermillion

        actionVisibility.value = View.GONE
        surveyVisibility.value = View.GONE
        rejectedVisibility.value = View.GONE
    }

    fun retry() {
        loadTransaction(transactionId)
    }

    fun bindData(data: DroneTransactionResponseData?) {
        // Null input returns early and leaves every field as it was.
        if (data == null) {
            return
        }

        this.data = data
        // Html.fromHtml converts the HTML entity, and the result is joined into the pattern as
        // plain text between the date part and the time part.
        dateText.value = DateFormatter.formatDate(
            data.createdAt,
            "dd MMMM yyyy " + Html.fromHtml("&#8226;") + " HH:mm z"
        )
        phoneText.value = data.phoneNumber ?: ""
        totalAmountText.value = AppUtils.formatInt(data.totalAmount ?: 0, "#,###,###")
        // This value is overwritten below by PaymentUtils.statusLabel.
        paymentStatusText.value = data.paymentStatus ?: ""
        statusText.value = data.status ?: ""
        trxIdText.value = (data.trxId)
        sprayDateText.value = (DateFormatter.formatDate(
            data.sprayDate,
            "dd MMMM yyyy"
        ))
        // A null land or a null land name both give an empty text.
        landNameText.value = data.landId?.name ?: ""
        amountText.value = (AppUtils.formatInt(data.amount ?: 0, "#,###,###"))
        additionalAmountText.value = (AppUtils.formatInt(data.additionalAmount ?: 0, "#,###,###"))

        // The status badge and the payment badge are styled separately, each from its own status
        // string.
        _statusBackground.value = (PaymentUtils.getStatusBackground(data.status))
        _statusColor.value = (PaymentUtils.getStatusColorRes(data.status))
        paymentStatusText.value = (PaymentUtils.statusLabel(data.paymentStatus))
        _paymentBackground.value = (PaymentUtils.getStatusBackground(data.paymentStatus))
        _paymentColor.value = (PaymentUtils.getStatusColorRes(data.paymentStatus))

        val status: String = data.status ?: ""
        val pStatus: String = data.paymentStatus ?: ""
        val qrCode = data.paymentCode
        // With a null or empty payment code, the action is hidden and a QR code is requested. Only
        // the phone survey status shows the survey section. Status is lowercased first, so "Survey
        // Telepon" matches "survey telepon".
        if (qrCode == null || qrCode.isEmpty()) {
            actionVisibility.value = View.GONE

            when (status.toLowerCase()) {
                "survey telepon" -> surveyVisibility.value = View.VISIBLE
                else -> surveyVisibility.value = View.GONE
            }

            //request QR code
            requestPayment(data)

        } else {
            // When a payment code is present, "survey telepon" shows only the survey section.
            // "selesai" shows the action only when the lowercased payment status is
            // waiting_payment, gagal or selesai. For example, status "Selesai" with payment status
            // "WAITING_PAYMENT" shows it, while payment status "paid" hides it.
            when (status.toLowerCase()) {
                "survey telepon" -> {
                    surveyVisibility.value = (View.VISIBLE)
                    actionVisibility.value = (View.GONE)
                }

                "selesai" -> {
                    if (pStatus
                            .toLowerCase() == "waiting_payment" || pStatus.toLowerCase() == "gagal" || pStatus.toLowerCase() == "selesai"
                    ) {
                        actionVisibility.value = (View.VISIBLE)
                    } else {
                        actionVisibility.value = (View.GONE)
                    }
                    surveyVisibility.value = (View.GONE)
                }

                else -> {
                    surveyVisibility.value = (View.GONE)
                    actionVisibility.value = (View.GONE)
                }
            }
        }

        // These checks compare the raw strings: status exactly "gagal" or payment status exactly
        // "failed" shows the rejection section, with an empty reason when none is given.
        if ((status == "gagal" || pStatus == "failed")
        ) {
            rejectedVisibility.value = (View.VISIBLE)
            rejectedReason.value = data.rejectedReason ?: ""
        } else {
            rejectedVisibility.value = (View.GONE)
        }
    }

    fun setLayout(type: LayoutType) {
        // ShowLoading, ShowError and ShowData each make exactly one of the three sections visible.
        // HideLoading and any other type fall into the empty branch and change nothing.
        when (type) {
            LayoutType.ShowLoading -> {
                loadingVisibility.value = (View.VISIBLE)
                errorVisibility.value = (View.GONE)
                dataVisibility.value = (View.GONE)
            }

            LayoutType.ShowError -> {
                loadingVisibility.value = (View.GONE)
                errorVisibility.value = (View.VISIBLE)
                dataVisibility.value = (View.GONE)
            }

            LayoutType.ShowData -> {
                loadingVisibility.value = (View.GONE)
                errorVisibility.value = (View.GONE)
                dataVisibility.value = (View.VISIBLE)
            }

            else -> {}
        }


    }

    private fun requestPayment(data: DroneTransactionResponseData) {
        // Sends the product string "drone", the amount as text ("0" when null) and the transaction
        // id (empty when null). The result goes to QrCodeObserver.
        disposables.add(repository.getQrCode("drone", data.amount?.toString()?:"0", data.id?:"")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(QrCodeObserver())
        )
    }

    fun loadTransaction(transactionId: String) {
        this.transactionId = transactionId
        // Shows loading and sets responseState to SkippedResult before the request, so the value
        // left by a previous load is replaced.
        setLayout(LayoutType.ShowLoading)
        responseState.value = HubOutcome.SkippedResult
        // The query runs on an IO thread and delivers on the main thread, which the LiveData value
        // setters in these callbacks require.
        disposables.add(
            repository.queryTransaction(transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<DroneTransactionResponse>() {
                    override fun onComplete() {
                        // Runs after onNext. Because setLayout makes no change for HideLoading,
                        // the layout chosen in onNext stays.
                        setLayout(LayoutType.HideLoading)
                        responseState.value = HubOutcome.UnknownResult
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        setLayout(LayoutType.ShowError)
                        responseState.value = HubOutcome.UnknownResult
                        // responseState is set twice in a row; the PercentResult carrying the
                        // no-response string is the value left afterwards.
                        responseState.value = HubOutcome.PercentResult(R.string.api_no_response)
                    }

                    override fun onNext(response: DroneTransactionResponse) {
                        val message = response.message ?: ""
                        // Status is lowercased with the default locale, so "Error" and "ERROR"
                        // both take the error branch.
                        val status = response.status?.lowercase(
                            Locale.getDefault()
                        ) ?: ""
                        if ("error" == status) {
                            setLayout(LayoutType.ShowError)
                            // These three messages, compared case-insensitively, are reported as
                            // ResourceResult with the message. Any other error message becomes
                            // CancelledResult.
                            if (message.equals(
                                    "Unable to authenticate with invalid API key and token.",
                                    ignoreCase = true
                                )
                                || message.equals(
                                    "Your account is not active, please contact admin for info",
                                    ignoreCase = true
                                )
                                || message.equals(
                                    "User tidak ditemukan atau bearer not valid",
                                    ignoreCase = true
                                )
                            ) {
                                responseState.value = HubOutcome.ResourceResult(message)
                            } else {
                                responseState.value = HubOutcome.CancelledResult(message)
                            }
                        } else if (response.data != null) {
                            // Data is bound before the layout switches, so the data section
                            // appears already filled.
                            bindData(response.data)
                            setLayout(LayoutType.ShowData)
                        } else {
                            // A non-error status that carries no data is handled like a missing
                            // response.
                            setLayout(LayoutType.ShowError)
                            responseState.value = HubOutcome.PercentResult(R.string.api_no_response)
                        }
                    }
                })

        )
    }
    /**
     * Receives the QR code request result. Each callback has an empty body, so the response, an
     * error or completion leaves the screen state unchanged.
     */
    class QrCodeObserver : DisposableObserver<ReqQRCode>() {
        override fun onNext(response: ReqQRCode) {

        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }
    }



}
