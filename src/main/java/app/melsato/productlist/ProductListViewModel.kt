/*
 * Loads postpaid TV products ("tvpost") as soon as it is constructed and drives the loading,
 * content, empty and error flags plus the error text for a data-bound layout. Server-reported
 * problems are handled inside onNext, and onError covers only request or parsing failures. On
 * success, the first SKU of each returned entry goes to the view through showProductList. refresh
 * repeats the same load.
 */
package app.melsato.productlist

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.data.ApiService
import app.viewmodel.GenericDisposableViewModel
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.PpobList
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import common.util.prefs.PrefsHelper

/**
 * context is used for the stored token, string resources and toasts.
 */
class ProductListViewModel(private val context: Context,
                           private val application: MyApplication, private val apiService: ApiService) : GenericDisposableViewModel<InquiryResultView>() {

    /**
     * All flags start hidden; loadProducts shows loading and hides content.
     */
    val errorVisibility = ObservableInt(View.GONE)
    val contentVisibility = ObservableInt(View.GONE)
    val emptyVisibility = ObservableInt(View.GONE)
    val loadingVisibility = ObservableInt(View.GONE)
    val errorMessage = ObservableField<String>("")

    /**
     * Replaced only when a load produces at least one SKU, so a failed reload keeps the last good
     * list here.
     */
    private val products = mutableListOf<PpobList.Data.Datappob>()

    init {
        // The first request starts at construction, before any caller can use refresh.
        loadProducts()
    }

    /**
     * The error and empty flags are not reset here, so a previous failure stays visible until a
     * successful response clears them.
     */
    fun loadProducts() {
        loadingVisibility.set(View.VISIBLE)
        contentVisibility.set(View.GONE)

        disposables.add(apiService.getPpobList(PrefsHelper.getString(context, "Token"), "tvpost", null, null)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(object : DisposableObserver<PpobList>() {
                    override fun onComplete() {
                        // onNext never touches the loading flag, so loading stays visible until
                        // the stream completes or fails.
                        loadingVisibility.set(View.GONE)
                    }

                    override fun onError(e: Throwable) {
                        Timber.d("Error: $e")
                        loadingVisibility.set(View.GONE)
                        errorVisibility.set(View.VISIBLE)
                        emptyVisibility.set(View.VISIBLE)
                        // Content stays hidden, since loadProducts hid it and this path does not
                        // show it.
                        errorMessage.set(context.getString(R.string.api_default_error))
                    }

                    override fun onNext(response: PpobList) {
                        // With a null status nothing changes here, and completion only hides
                        // loading, leaving the other flags as they were.
                        if (response.status != null) {
                            if (response.status == "error") {
                                val errorMsg = response.message
                                if (TextUtils.isEmpty(errorMsg)) {
                                    // An empty or null message gives only a toast and leaves the
                                    // flags unchanged.
                                    Toast.makeText(context, context.getString(R.string.api_no_response), Toast.LENGTH_SHORT)
                                            .show()
                                } else {
                                    if (errorMsg.equals("Unable to authenticate with invalid API key and token.", true)
                                            || errorMsg.equals("Your account is not active, please contact admin for info", true)) {
                                        // The equals calls already return false for null; this
                                        // check only narrows the type for showErrorMessage.
                                        if (errorMsg != null) {
                                            getValue().showErrorMessage(errorMsg)
                                        }
                                    } else {
                                        // Any other server message is shown inline with the
                                        // server's own text.
                                        errorVisibility.set(View.VISIBLE)
                                        emptyVisibility.set(View.VISIBLE)
                                        errorMessage.set(response.message)
                                    }
                                }
                            } else {
                                if (response.data != null) {
                                    val listPpob: List<PpobList.Data> = response.data!!
                                    if (!listPpob.isEmpty()) {
                                        val uniqueProducts = mutableListOf<PpobList.Data.Datappob>()
                                        // Only the first SKU of each entry is listed
                                        listPpob.forEach {
                                            // For example, entries A with SKUs [a1, a2], B with
                                            // null SKUs and C with [c1] give [a1, c1].
                                            val sku = it.skus?.firstOrNull()
                                            if (sku != null) {
                                                uniqueProducts.add(sku)
                                            }
                                        }
                                        // This is reached when no entry has a non-null first SKU.
                                        // The view gets an empty list and the empty-result
                                        // message, with the empty view hidden, unlike the other
                                        // failure paths.
                                        if (uniqueProducts.isEmpty()) {
                                            getValue().showProductList(listOf())
                                            errorVisibility.set(View.VISIBLE)
                                            emptyVisibility.set(View.GONE)
                                            errorMessage.set(context.getString(R.string.empty_result))
                                            return
                                        }

                                        // Success clears both the error and empty flags left by
                                        // earlier failures before the content is shown.
                                        errorVisibility.set(View.GONE)
                                        emptyVisibility.set(View.GONE)
                                        contentVisibility.set(View.VISIBLE)
                                        products.clear()
                                        products.addAll(uniqueProducts)
                                        getValue().showProductList(uniqueProducts)
                                    } else {
                                        // An empty data list is reported the same way as null data
                                        // below: the no-response message with error and empty both
                                        // visible.
                                        errorVisibility.set(View.VISIBLE)
                                        emptyVisibility.set(View.VISIBLE)
                                        errorMessage.set(context.getString(R.string.api_no_response))
                                    }
                                } else {
                                    errorVisibility.set(View.VISIBLE)
                                    emptyVisibility.set(View.VISIBLE)
                                    errorMessage.set(context.getString(R.string.api_no_response))
                                }
                            }
                        }
                    }
                }))
    }

    /**
     * An earlier request that is still running is not cancelled; both subscriptions stay in
     * disposables, and each one updates the flags when it responds.
     */
    fun refresh() {
        loadProducts()
    }
}
