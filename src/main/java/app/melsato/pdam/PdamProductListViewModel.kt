/*
 * Fetches the PDAM product list as soon as it is constructed and turns the response into
 * visibility and message state for the layout. loadProducts shows progress and hides content. The
 * observer then settles on one of three outcomes: an error message, an empty result, or the skus
 * of the first data entry, which are stored and passed to the view's showProviders. Progress is
 * hidden again in onComplete or onError, and reload repeats the same request.
 */
package app.melsato.pdam

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import common.android.util.ActivityUtil
import app.data.ApiService
import app.payment.view.TransactionView
import app.viewmodel.GenericDisposableViewModel
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.PpobList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import timber.log.Timber

class PdamProductListViewModel(
    private val context: Context,
    private val application: MyApplication,
    private val apiService: ApiService
) : GenericDisposableViewModel<TransactionView>() {

    /**
     * Each field holds a View visibility constant and starts as GONE; only the response handlers
     * make them visible.
     */
    val errorVisibility = ObservableInt(View.GONE)
    val contentVisibility = ObservableInt(View.GONE)
    val messageVisibility = ObservableInt(View.GONE)
    val progressVisibility = ObservableInt(View.GONE)
    val messageText = ObservableField("")
    private val products = mutableListOf<PpobList.Data.Datappob>()

    init {
        loadProducts()
    }

    /**
     * errorVisibility and messageVisibility are not reset here, so they keep their last state
     * until a response sets them.
     */
    fun loadProducts() {
        progressVisibility.set(View.VISIBLE)
        contentVisibility.set(View.GONE)
        disposables.add(
            apiService
                .getPpobList(ActivityUtil.getStringPreference(context, "Token"), "pdam", null, null)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(object : DisposableObserver<PpobList>() {
                    override fun onNext(value: PpobList) {
                        // A response with a null status changes nothing, apart from progress being
                        // hidden on completion.
                        if (value.status != null) {
                            if (value.status == "error") {
                                val message = value.message
                                // An empty or null message only produces a short toast.
                                // Authentication and inactive-account messages go to the view, and
                                // any other message is shown inline in the error area.
                                if (TextUtils.isEmpty(message)) {
                                    Toast.makeText(context, context.getString(R.string.api_no_response), Toast.LENGTH_SHORT)
                                        .show()
                                } else {
                                    // only authentication and inactive-account errors go to the view
                                    if (message.equals("Unable to authenticate with invalid API key and token.", true) ||
                                        message.equals("Your account is not active, please contact admin for info", true)
                                    ) {
                                        message?.let {
                                            this@PdamProductListViewModel.value.showMessage(it)
                                        }
                                    } else {
                                        errorVisibility.set(View.VISIBLE)
                                        messageVisibility.set(View.VISIBLE)
                                        messageText.set(value.message)
                                    }

                                }
                            } else {
                                val data = value.data
                                // A successful status with no data is treated like no response.
                                if (data == null || data.isEmpty()) {
                                    errorVisibility.set(View.VISIBLE)
                                    messageVisibility.set(View.VISIBLE)
                                    messageText.set(context.getString(R.string.api_no_response))
                                } else {
                                    // Only the first data entry is read. Empty skus clear the
                                    // view's providers and show the error area with the message
                                    // hidden, while content stays hidden.
                                    if (data[0].skus.isNullOrEmpty()) {
                                        this@PdamProductListViewModel.value.showProviders(listOf())
                                        errorVisibility.set(View.VISIBLE)
                                        messageVisibility.set(View.GONE)
                                        messageText.set(context.getString(R.string.empty_result))
                                    } else {
                                        errorVisibility.set(View.GONE)
                                        messageVisibility.set(View.GONE)
                                        contentVisibility.set(View.VISIBLE)

                                        // products keeps a copy of the skus that the view was
                                        // given.
                                        products.clear()
                                        products.addAll(data[0].skus!!)
                                        this@PdamProductListViewModel.value.showProviders(data[0].skus!!)
                                    }
                                }
                            }
                        }
                    }

                    override fun onComplete() {
                        progressVisibility.set(View.GONE)
                    }

                    // With delayed errors, this runs after any response that was already
                    // delivered; it hides progress itself because onComplete does not follow an
                    // error.
                    override fun onError(e: Throwable) {
                        Timber.d("Error: $e")
                        progressVisibility.set(View.GONE)
                        errorVisibility.set(View.VISIBLE)
                        messageVisibility.set(View.VISIBLE)
                        messageText.set(context.getString(R.string.api_default_error))
                    }
                })
        )
    }

    fun reload() {
        loadProducts()
    }
}
