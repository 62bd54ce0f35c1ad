/*
 * Fetches the "telkom" SKU list when the model is created and again on each retry, and turns the
 * outcome into visibility flags that the bound layout observes. The request runs on the
 * application's subscribe scheduler, reports back on the main thread, and its subscription is
 * added to disposables. A usable response hands the first data entry's SKUs to the attached view,
 * while any failure leaves the error and empty views shown.
 */
package app.melsato.provider

import android.app.ProgressDialog
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.databinding.AdapterItem
import app.data.ApiService
import app.viewmodel.GenericDisposableViewModel
import common.android.util.ActivityUtil
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.PpobList
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver

class SkuListViewModel(val context: Context, private val application: MyApplication, private val apiService: ApiService) : GenericDisposableViewModel<ProviderListView>(), AdapterItem {


    /**
     * The model starts in the loading state, with only the spinner visible until a response or an
     * error arrives.
     */
    val errorVisibility = ObservableInt(View.GONE)
    val loadingVisibility = ObservableInt(View.VISIBLE)
    val emptyVisibility = ObservableInt(View.GONE)
    val listVisibility = ObservableInt(View.GONE)
    val emptyMessage = ObservableField(context.getString(R.string.empty_result))

    private val skus = ArrayList<PpobList.Data.Datappob>()
    private val status = ObservableInt(View.GONE)
    var progressDialog: ProgressDialog = ProgressDialog(context)

    /**
     * This block runs after the property initializers above, so the visibility fields and the
     * dialog already exist when loadSkus starts the request.
     */
    init {
        progressDialog.setMessage(context.getString(R.string.loading))
        progressDialog.setCancelable(false)
        loadSkus()
    }


    /**
     * Clears the error view and shows loading before asking again, so the screen looks like the
     * initial state while the call is in flight.
     */
    fun onRetry(view: View) {
        errorVisibility.set(View.GONE)
        loadingVisibility.set(View.VISIBLE)
        loadSkus()
    }

    fun loadSkus() {
        // The stored "Token" preference goes with each request. Passing true to observeOn delays
        // an error until items already queued have been delivered.
        disposables.add(apiService.getPpobList(ActivityUtil.getStringPreference(context, "Token"), "telkom", null, null)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(object : DisposableObserver<PpobList>() {
                    // Loading is hidden here rather than in onNext, so after a successful item the
                    // spinner stays until the stream completes.
                    override fun onComplete() {
                        Timber.d("Complete")
                        loadingVisibility.set(View.GONE)
                    }

                    override fun onError(e: Throwable) {
                        Timber.d("Error: $e")
                        Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                        loadingVisibility.set(View.GONE)
                        errorVisibility.set(View.VISIBLE)
                        emptyVisibility.set(View.VISIBLE)
                        emptyMessage.set(context.getString(R.string.empty_result))
                    }

                    override fun onNext(ppobList: PpobList) {
                        // Failure is assumed first. The check below switches to the list only when
                        // the response is usable.
                        errorVisibility.set(View.VISIBLE)
                        emptyVisibility.set(View.GONE)
                        listVisibility.set(View.GONE)
                        // Only the first data entry is read. A null or non-"success" status, null
                        // or empty data, or null or empty skus leaves the error view shown.
                        if (ppobList.status != null && ppobList.status == "success" && ppobList.data != null && ppobList.data.isNotEmpty() && ppobList.data[0].skus != null && !ppobList.data[0].skus!!.isEmpty()) {
                            errorVisibility.set(View.GONE)
                            emptyVisibility.set(View.GONE)
                            listVisibility.set(View.VISIBLE)
                            setSkus(ppobList.data[0].skus!!)
                            value.showProviders(ppobList.data[0].skus!!)
                        }
                    }
                }))
    }

    fun setSkus(skus: List<PpobList.Data.Datappob>) {
    }
}
