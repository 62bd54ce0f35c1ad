/*
 * Fetches agro transactions page by page from TransactionRepository, adds them to one running list
 * and publishes that list grouped by month through monthItems. stateEvents passes each request's
 * outcome to the fragment, which hands it back to updateVisibility to toggle the loading, error
 * and empty views. reload and loadPage show loading and then call fetchPage. Each response
 * regroups the whole running list with MonthGrouper. transactions, monthList and currentPage
 * persist between calls.
 */
package app.agro.order.list

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.hub.TransactionRepository
import app.util.MonthGrouper
import app.util.SingleEventLiveData
import app.prilafen.parse.Outcome
import com.dallarel.android.R
import com.dallarel.android.model.MonthItem
import com.dallarel.android.model.telsarix.TransactionAgroModel
import com.dallarel.android.model.response.ListTransactionAgroResponse
import com.dallarel.android.util.error.NoConnectivityException
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class ListOrderAgroViewModel(private val repository: TransactionRepository) : ViewModel() {

    /**
     * The page most recently requested; fetchPage sets it before calling the repository.
     */
    private val currentPage = ObservableInt(1)
    /**
     * Sent as a string with the page number on every request.
     */
    private val pageSize = 10

    val stateEvents = SingleEventLiveData<Outcome>()
    val errorVisibility = ObservableInt(View.GONE)
    val loadingVisibility = ObservableInt(View.GONE)
    val emptyVisibility = ObservableInt(View.VISIBLE)
    val message = ObservableField("")

    val monthItems = MutableLiveData<List<MonthItem>>()
    private val monthList = mutableListOf<MonthItem>()
    /**
     * Running list of every transaction loaded since the last reload or empty first page.
     */
    private val transactions = mutableListOf<TransactionAgroModel>()
    val monthItemsData: LiveData<List<MonthItem>>
        get() = monthItems


    val mapper = MonthGrouper()

    private val disposables = CompositeDisposable()

    /**
     * Clears the running list before fetching so page 1 does not append to stale rows.
     */
    fun reload() {
        currentPage.set(1)
        transactions.clear()
        updateVisibility(Outcome.Cancelled)
        fetchPage(currentPage.get())

    }

    fun fetchPage(nextPageNumber: Int) {
        currentPage.set(nextPageNumber)
        // The callbacks call LiveData setValue, which must run on the main thread, so the
        // repository's stream has to emit there.
        val disposable = repository.getListTransactionAgro(currentPage.get().toString(), pageSize.toString())
            .subscribe(Consumer<ListTransactionAgroResponse> onResponse@{ response ->
                when {
                    response == null -> {
                        stateEvents.setValue(Outcome.StatusError(R.string.api_no_response))
                    }
                    // A server-side error carries its message into both the outcome and the bound
                    // message field.
                    response.status == "error" -> {
                        stateEvents.setValue(Outcome.Failure(response.message!!))
                        message.set(response.message)
                    }
                    // A response without rows changes no data and only ends loading.
                    response.data?.rows == null -> stateEvents.setValue(Outcome.Skipped)
                    else -> {
                        // Page 1 clears the month list and publishes Skipped here, and again below
                        // when rows exist.
                        if (nextPageNumber == 1) {
                            monthList.clear()
                            stateEvents.setValue(Outcome.Skipped)
                            // An empty first page clears transactions and publishes no months.
                            if (response.data.rows.isEmpty()) {
                                transactions.clear()
                                monthItems.value = monthList
                                return@onResponse

                            }
                        }
                        stateEvents.setValue(Outcome.Skipped)
                        // Example: 10 rows already loaded plus 10 from page 2 give 20, and all 20
                        // are grouped again.
                        transactions.addAll(response.data.rows)
                        monthItems.value = mapper.groupAgroHistory(transactions)
                    }
                }
            }, Consumer<Throwable> { e ->
                if (transactions.size > 0) {
                    stateEvents.setValue(Outcome.Skipped)
                } else {
                    if (e is NoConnectivityException) {
                        stateEvents.setValue(Outcome.StatusError(R.string.no_internet_connection))
                    } else {
                        stateEvents.setValue(Outcome.StatusError(R.string.api_default_error))
                    }
                }
                Timber.e(e)
            })


        // Keeps the subscription in the composite.
        disposables.add(disposable)
    }


    fun loadPage(nextPageNumber: Int) {
        // Shows loading before the request; setting currentPage again afterwards matches the value
        // fetchPage already set.
        updateVisibility(Outcome.Cancelled)
        fetchPage(nextPageNumber)
        currentPage.set(nextPageNumber)
    }

    /**
     * Generic visibilities
     */
    fun updateVisibility(outcome: Outcome?) {
        // A null outcome leaves all three fields unchanged.
        if (outcome == null) {
            return
        }

        // Cancelled means a request is running, Unknown hides all three views, errors show the
        // error view, and Skipped shows the empty view.
        when (outcome) {
            is Outcome.Cancelled -> {
                errorVisibility.set(View.GONE)
                loadingVisibility.set(View.VISIBLE)
                emptyVisibility.set(View.GONE)
            }
            is Outcome.Unknown -> {
                errorVisibility.set(View.GONE)
                loadingVisibility.set(View.GONE)
                emptyVisibility.set(View.GONE)
            }
            is Outcome.StatusError, is Outcome.Failure -> {
                errorVisibility.set(View.VISIBLE)
                loadingVisibility.set(View.GONE)
                emptyVisibility.set(View.GONE)
            }
            is Outcome.Skipped -> {
                errorVisibility.set(View.GONE)
                loadingVisibility.set(View.GONE)
                emptyVisibility.set(View.VISIBLE)
            }
            else -> {}
        }
    }

}
