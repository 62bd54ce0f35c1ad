/*
 * Loads the multifinance product list as soon as it is built and switches four visibility flags
 * between loading, empty, error and list states. Only the skus of the first group in the response
 * are shown, handed to the PpobView in value. onRetry repeats the load.
 */
package app.payment.callback

import android.app.ProgressDialog
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.cart.view.PpobView
import app.data.ApiService
import app.databinding.AdapterItem
import app.viewmodel.GenericDisposableViewModel
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.PpobList
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import common.util.prefs.PrefsHelper

class MultifinanceListViewModel(
    context: Context,
    application: MyApplication,
    apiService: ApiService
) : GenericDisposableViewModel<PpobView>(), AdapterItem {

    val context = context
    val application = application
    val apiService = apiService

    val emptyVisibility = ObservableInt(View.GONE)
    /**
     * Visible from construction because init starts a load at once.
     */
    val loadingVisibility = ObservableInt(View.VISIBLE)
    val errorVisibility = ObservableInt(View.GONE)
    val listVisibility = ObservableInt(View.GONE)
    /**
     * Text shown in the empty state; onError resets it to empty_result.
     */
    val message = ObservableField<String>(context.getString(R.string.empty_result))

    private val progressDialog = ProgressDialog(context)

    fun onSkusLoaded(items: List<PpobList.Data.Datappob>) {
    }

    init {
        progressDialog.setMessage(context.getString(R.string.loading))
        progressDialog.setCancelable(false)
        val items = mutableListOf<PpobList.Data.Datappob>()
        loadPpobList()
    }

    /**
     * errorVisibility is left as it is until the new response's onNext or onError sets it.
     */
    fun onRetry(view: View) {
        emptyVisibility.set(View.GONE)
        loadingVisibility.set(View.VISIBLE)
        loadPpobList()
    }

    fun loadPpobList() {
        disposables.add(apiService.getPpobList(PrefsHelper.getString(context, "Token"),"multifinance",null, null)
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribeWith(object : DisposableObserver<PpobList>() {
                // Starts from the empty state and switches to the list only for a "success" status
                // whose first group has at least one sku; every other response, including a null
                // status, stays in the empty state.
                override fun onNext(ppobList: PpobList) {
                    emptyVisibility.set(View.VISIBLE)
                    errorVisibility.set(View.GONE)
                    listVisibility.set(View.GONE)
                    val status = ppobList.status
                    if (status != null) {
                        if (status == "success") {
                            val skuList = ppobList.data
                            if (skuList != null && skuList.isNotEmpty()) {
                                val skus = skuList?.get(0)?.skus
                                if (skus != null && skus.size != 0) {
                                    emptyVisibility.set(View.GONE)
                                    errorVisibility.set(View.GONE)
                                    listVisibility.set(View.VISIBLE)

                                    onSkusLoaded(skus)
                                    value.showPpobItems(skus)
                                }
                            }
                        }
                    }
                }

                // Any failure shows both the empty and error views and a no-connection toast.
                override fun onError(e: Throwable) {
                    Timber.d("Error: $e")
                    Toast.makeText(
                        context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT
                    ).show()
                    loadingVisibility.set(View.GONE)
                    emptyVisibility.set(View.VISIBLE)
                    errorVisibility.set(View.VISIBLE)
                    message.set(context.getString(R.string.empty_result))
                }

                // loadingVisibility is cleared here or in onError, since only one of the two runs.
                override fun onComplete() {
                    Timber.d("Complete")
                    loadingVisibility.set(View.GONE)
                }
            })
        )
    }
}
