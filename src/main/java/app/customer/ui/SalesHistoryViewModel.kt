/*
 * Loads a paged sales history for a date range and drives the list, empty, error and progress
 * views through observable fields. loadHistory requests the page at the current offset on the
 * subscribe scheduler and delivers it to HistoryObserver on the main thread. HistoryObserver
 * appends the results, advances the offset and hands the whole accumulated list to the listener.
 * Pull-to-refresh and retry reset the offset to zero, so the next page replaces the list instead
 * of extending it. The first page is requested from the constructor.
 */
package app.customer.ui

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.AdapterItem
import app.viewmodel.EmptyContract
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.SalesHistory
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable
import common.util.prefs.PrefsHelper

class SalesHistoryViewModel(private val context: Context, private var listener: HistoryListener?, private var startDate: String?, private var endDate: String?) : BaseObservable(), EmptyContract, AdapterItem {

    @get:Bindable
    var isLoading: Boolean = false
        set(isLoading) {
            field = isLoading
            // generated data binding id of the loading property
            notifyPropertyChanged(23)
        }
    /**
     * Offset of the next page to request; 0 means the next non-empty page replaces the stored
     * rows.
     */
    private var offset = 0
    /**
     * Collects each subscription made by loadHistory.
     */
    private val disposables: CompositeDisposable
    /**
     * Rows accumulated across pages; this same list instance is passed to the listener on each
     * page.
     */
    private val history: MutableList<SalesHistory.Data.History>

    val emptyVisibility = ObservableInt(View.GONE)
    val progressVisibility = ObservableInt(View.VISIBLE)
    val errorVisibility = ObservableInt(View.GONE)
    val listVisibility = ObservableInt(View.GONE)
    val refreshVisibility = ObservableInt(View.VISIBLE)
    val emptyMessage: ObservableField<String>

    /**
     * Builds a new array on each read.
     */
    val refreshColors: IntArray
        get() = intArrayOf(android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light)

    /**
     * Each read returns a new listener object; a refresh restarts from offset 0.
     */
    val refreshListener: SwipeRefreshLayout.OnRefreshListener
        get() = object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshVisibility.set(View.VISIBLE)
                offset = 0
                loadHistory()
            }
        }

    init {
        this.disposables = CompositeDisposable()
        this.emptyMessage = ObservableField(context.getString(R.string.empty_result))
        this.history = ArrayList()
        loadHistory()
    }

    private inner class HistoryObserver : DisposableObserver<SalesHistory>() {

        /**
         * Progress is hidden here and in onError, not in onNext.
         */
        public override fun onComplete() {
            Timber.d("Complete")
            progressVisibility.set(View.GONE)
            isLoading = false
        }

        /**
         * Any failure shows both the empty and error views and a no-connection toast, and leaves
         * already stored rows in the list.
         */
        public override fun onError(e: Throwable) {
            Timber.d("Error: $e")
            Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            progressVisibility.set(View.GONE)
            isLoading = false
            emptyVisibility.set(View.VISIBLE)
            errorVisibility.set(View.VISIBLE)
            emptyMessage.set(context.getString(R.string.empty_result))
        }

        public override fun onNext(value: SalesHistory) {
            // A null or empty history counts as no results and shows the empty view without
            // touching the stored rows or the offset.
            if (value.data?.history != null && (value.data?.history?.size ?: 0) > 0) {
                if (offset == 0) {
                    history.clear()
                }

                // When next_offset is missing the offset falls back to 0, so the following load
                // clears the list before adding.
                offset = value.data?.next_offset ?: 0
                history.addAll(value.data?.history ?: ArrayList())

                listener?.onHistoryLoaded(history)

                emptyVisibility.set(View.GONE)
                errorVisibility.set(View.GONE)
                listVisibility.set(View.VISIBLE)
            } else {
                emptyVisibility.set(View.VISIBLE)
                errorVisibility.set(View.GONE)
                listVisibility.set(View.GONE)
            }
        }
    }

    fun loadHistory() {
        val application = MyApplication.from(context)
        val request = application.getComponent()
                .getSalesHistory(PrefsHelper.getString(context, "Token"),
                        startDate,
                        endDate, "" + offset, null)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(HistoryObserver())
        disposables.add(request)
    }

    /**
     * Restarts from the first page and shows progress again before reloading.
     */
    fun onRetry(view: View) {
        emptyVisibility.set(View.GONE)
        progressVisibility.set(View.VISIBLE)
        offset = 0
        loadHistory()
    }

    interface HistoryListener {
        fun onHistoryLoaded(histories: List<SalesHistory.Data.History>)
    }
}
