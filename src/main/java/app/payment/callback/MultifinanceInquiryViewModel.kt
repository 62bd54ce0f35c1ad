/*
 * Backs a multifinance inquiry form. The caller sets the product with setSelectedSku, the user
 * fills customerNo and phoneNo, and onCheckNow checks them in order before sending an inquiry for
 * that product. Results and validation messages go to the TransactionCallback held in value, and a
 * modal progress dialog covers the inquiry request. checkTransaction separately fetches number
 * history for the same callback.
 */
package app.payment.callback

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import app.data.ApiService
import app.databinding.AdapterItem
import app.util.AppUtils
import app.viewmodel.GenericDisposableViewModel
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.Inquiry
import com.dallarel.android.model.PpobList
import com.dallarel.android.model.response.TransactionNumberHistoryResponse
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import common.util.prefs.PrefsHelper
import com.bumptech.glide.Glide

class MultifinanceInquiryViewModel(context: Context, application: MyApplication, apiService: ApiService, ) :
    GenericDisposableViewModel<TransactionCallback>(), AdapterItem {
    /**
     * Set only through setSelectedSku; read by skuIconRes and onCheckNow.
     */
    private var selectedSku: PpobList.Data.Datappob? = null

    val context = context
    val application = application
    val apiService = apiService

    /**
     * Not cancelable, so it blocks the screen until the inquiry's onError or onComplete dismisses
     * it.
     */
    private val progressDialog = ProgressDialog(context)

    val customerNo = ObservableField<String>("")
    val phoneNo = ObservableField<String>("")
    val skuName = ObservableField<String>("")
    val imgVisibility = ObservableField<Int>(View.VISIBLE)

    /**
     * A null product finishes the screen, so context must be an Activity; otherwise the name is
     * published and notifyChange makes bindings re-read skuIconRes, the logo chosen from that
     * name.
     */
    fun setSelectedSku(sku: PpobList.Data.Datappob?) {
        selectedSku = sku
        if (sku == null) {
            (context as Activity).finish()
            return
        }
        skuName.set(sku!!.name)
        notifyChange()
    }

    init {
        progressDialog.setMessage(context.getString(R.string.loading))
        progressDialog.setCancelable(false)
    }

    @get:Bindable
    val skuIconRes: Int get() = AppUtils.getFinanceLogo(if (selectedSku != null) selectedSku!!.name else "")

    /**
     * Lets layouts bind app:imageResMultifinance to a drawable id, which Glide loads into the
     * ImageView.
     */
    companion object ImageBinder {
        @BindingAdapter("app:imageResMultifinance")
        @JvmStatic
        fun loadImage(imageView: ImageView, @DrawableRes resId: Int) {
            Glide.with(imageView.context).load(resId).into(imageView)
        }
    }

    /**
     * numberType is sent as a query parameter and also passed back to showHistory as a label. A
     * null or case-insensitive "success" status continues; any other status, an empty history or
     * an error is dropped without telling the callback.
     */
    fun checkTransaction(numberType: String, type: String) {
        disposables.add(apiService.getTransactionNumberHistory(PrefsHelper.getString(context, "Token"),
            type,
            numberType, null, null)
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribeWith(object : DisposableObserver<TransactionNumberHistoryResponse>() {
                override fun onNext(response: TransactionNumberHistoryResponse) {
                    val status = response.status
                    val message = response.message

                    if(status!=null && !status.equals("success",true))
                        return
                    val tempData = response.data

                    val dataList = tempData?.history

                    if (dataList == null || dataList.isEmpty())
                        return

                    value.showHistory(dataList, numberType)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {

                }
            }))
    }

    /**
     * Checks run in order and the first failure wins: empty customer number, fewer than 8
     * characters (so "1234567" fails), empty phone, then a phone outside 9–15 characters or with
     * an unknown operator. A product with an empty id stops silently.
     */
    fun onCheckNow(view: View) {
        if (customerNo.get().isNullOrEmpty()) {
            this.value.showMessageRes(R.string.empty_customer_no)
        } else if (customerNo.get()!!.length < 8) {
            this.value.showMessageRes(R.string.error_invalid_customer_no)
        } else if (phoneNo.get().isNullOrEmpty()) {
            this.value.showStatusRes(R.string.empty_phone)
        } else if (phoneNo.get()!!.length < 9 || phoneNo.get()!!.length > 15 || !AppUtils.hasKnownOperator(phoneNo.get()!!)) {
            this.value.onTransactionFailed("No HP tidak valid.")
        } else if (selectedSku!!.id.isNullOrEmpty()) {
            // Do nothing
        } else {
            Timber.d(selectedSku!!.id!!)
            this.value.hideProgress()
            progressDialog.show()
            // Takes a fresh service from the application instead of the apiService field.
            val app = MyApplication.from(context)
            val apiService = app.getComponent()
            disposables.add(apiService.inquiryPpob(PrefsHelper.getString(context, "Token"),"multifinance",  selectedSku!!.id, customerNo.get(), phoneNo.get(), null)
                .subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(object : DisposableObserver<Inquiry>() {
                    override fun onNext(inquiry: Inquiry) {
                        val status = inquiry.status
                        // A null status reports nothing to the callback; the dialog still closes
                        // in onComplete.
                        if (status != null) {
                            if (status == "success") {
                                this@MultifinanceInquiryViewModel.value.onTransactionSuccess(inquiry)
                            } else {
                                this@MultifinanceInquiryViewModel.value.onTransactionFailed(inquiry)
                            }
                        }
                    }

                    // Only closes the dialog; the callback is not told that the request failed.
                    override fun onError(e: Throwable) {
                        Timber.d("Error: $e")
                        progressDialog.dismiss()
                    }

                    override fun onComplete() {
                        Timber.d("Complete")
                        progressDialog.dismiss()
                    }
                }))
        }
    }

}
