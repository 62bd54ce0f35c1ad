/*
 * Backs the inquiry screen for one selected SKU. The caller sets selectedSku, the user enters a
 * customer number and a phone number, and onCheckNow validates them and sends an inquiry whose
 * result goes to the attached view. Setting selectedSku updates productName and calls
 * notifyChange, so the logo bound through productNameResult is read again. A separate history
 * request fetches past numbers for a number type and shows them only when the list is non-empty.
 * Both requests run on the application's subscribe scheduler, return on the main thread and are
 * added to disposables.
 */
package app.melsato.provider.view

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import app.databinding.AdapterItem
import app.data.ApiService
import app.util.AppUtils
import app.viewmodel.GenericDisposableViewModel
import com.bumptech.glide.Glide
import common.android.util.ActivityUtil
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.Inquiry
import com.dallarel.android.model.PpobList
import com.dallarel.android.model.response.TransactionNumberHistoryResponse
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver

class InquiryViewModel(private val context: Context, private val application: MyApplication, private val apiService: ApiService) : GenericDisposableViewModel<ProviderTransactionView>(), AdapterItem {

    private val progressDialog: ProgressDialog = ProgressDialog(context)
    val productName = ObservableField("")
    val customerNo = ObservableField("")
    val phoneNo = ObservableField("")

    /**
     * Looks up a logo resource from the selected SKU's name, using an empty name when nothing is
     * selected yet. The result feeds the app:imageRes binding adapter below.
     */
    @get:Bindable
    val productNameResult: Int
        get() {
            val productName = if (selectedSku != null) {
                selectedSku!!.name
            } else {
                ""
            }
            return AppUtils.getFixedLineLogo(productName)
        }

    var selectedSku: PpobList.Data.Datappob? = null
        set(selectedSku) {
            // A null SKU closes the hosting screen and keeps the previous value. The cast needs
            // context to be an Activity.
            if (selectedSku == null) {
                (context as Activity).finish()
                return
            }
            field = selectedSku
            productName.set(selectedSku!!.name)
            notifyChange()
        }

    init {
        progressDialog.setMessage(context.getString(R.string.loading))
        progressDialog.setCancelable(false)
    }


    /**
     * The checks run in order and stop at the first failure: an empty customer number, an empty
     * phone number, then a phone length outside 9 to 15 characters or an operator AppUtils does
     * not recognise. For example, an 8-digit phone fails the length test and never reaches the
     * operator check.
     */
    fun onCheckNow(view: View) {
        if (customerNo.get() == null || customerNo.get()!!.isEmpty()) {
            value.showMessageRes(R.string.empty_customer_no)
            return
        }
        if (phoneNo.get() == null || phoneNo.get()!!.isEmpty()) {
            value.showStatusRes(R.string.empty_phone)
            return
        }
        if (phoneNo.get()!!.length < 9 || phoneNo.get()!!.length > 15 || !AppUtils.hasKnownOperator(phoneNo.get())) {
            value.onTransactionFailed("No HP tidak valid.")
            return
        }
        // This step needs selectedSku to be set already. When its id is null or empty, nothing is
        // sent and no message is shown.
        if (selectedSku!!.id != null && !selectedSku!!.id.isNullOrEmpty()) {
            Timber.d(selectedSku!!.id.toString())
            // The view's own progress is hidden and this non-cancelable dialog is shown instead.
            // It is dismissed on completion or on error.
            value.hideProgress()
            progressDialog.show()
            val application = MyApplication.from(context)
            val api = application.getComponent()
            disposables.add(api.inquiryPpob(ActivityUtil.getStringPreference(context, "Token"), "telkom", selectedSku!!.id, customerNo.get(), phoneNo.get(), null)
                    .subscribeOn(application.subscribeScheduler())
                    .observeOn(AndroidSchedulers.mainThread(), true)
                    .subscribeWith(object : DisposableObserver<Inquiry>() {
                        override fun onComplete() {
                            Timber.d("Complete")
                            progressDialog.dismiss()
                        }

                        override fun onError(e: Throwable) {
                            Timber.d("Error: $e")
                            progressDialog.dismiss()
                            value.onTransactionFailed(context.getString(R.string.api_default_error))
                        }

                        // A null status is ignored, any status other than "error" counts as
                        // success, and an error without a message shows a generic toast.
                        override fun onNext(inquiry: Inquiry) {
                            if (inquiry.status != null) {
                                if (inquiry.status == "error") {
                                    when (val error = inquiry.message) {
                                        null -> {

                                            Toast.makeText(context, context.getString(R.string.api_no_response), Toast.LENGTH_SHORT).show()
                                        }
                                        else -> {

                                            // These two server messages, compared without regard
                                            // to case, are shown as plain messages instead of a
                                            // failed transaction. The return skips the failure
                                            // callback.
                                            if (error.equals("Unable to authenticate with invalid API key and token.", ignoreCase = true) || error.equals("Your account is not active, please contact admin for info", ignoreCase = true)) {
                                                value.showMessage(error)
                                                return
                                            }
                                            value.onTransactionFailed(inquiry)
                                        }
                                    }
                                } else {
                                    value.onTransactionSuccess(inquiry)
                                }
                            }
                        }
                    }))
        }

    }

    fun loadTransactionHistory(numberType: String, type: String) {
        disposables.add(apiService.getTransactionNumberHistory(ActivityUtil.getStringPreference(context, "Token"), type, numberType, null, null)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(object : DisposableObserver<TransactionNumberHistoryResponse>() {
                    // When the history lookup fails, the screen just shows no history and no
                    // message.
                    override fun onError(e: Throwable) {

                    }

                    override fun onNext(response: TransactionNumberHistoryResponse) {
                        // Unlike the inquiry, other error messages here give no feedback. Only the
                        // two account messages or a missing message reach the user.
                        if (response.status != null && response.status == "error") {
                            when (val error = response.message) {
                                null -> {

                                    Toast.makeText(context, context.getString(R.string.api_no_response), Toast.LENGTH_SHORT).show()
                                }
                                else -> {

                                    if (error.equals("Unable to authenticate with invalid API key and token.", ignoreCase = true) || error.equals("Your account is not active, please contact admin for info", ignoreCase = true)) {
                                        value.showMessage(error)
                                    }
                                }
                            }
                        } else {

                            val data = response.data
                            val list = data?.history
                            // numberType is passed back with the list, so the view can tell which
                            // request the list answers.
                            if (list != null && list.isNotEmpty()) {
                                value.showHistory(list, numberType)
                            }
                        }
                    }

                    override fun onComplete() {

                    }
                }))
    }

    companion object {

        /**
         * Lets layouts bind a drawable resource id through app:imageRes. Glide loads it into the
         * ImageView using the view's own context.
         */
        @JvmStatic
        @BindingAdapter("app:imageRes")
        fun setImageRes(imageView: ImageView, @DrawableRes imageRes: Int) {
            Glide.with(imageView.context).load(imageRes).into(imageView)
        }
    }

}
