/*
 * Loads paged point history for data binding and passes each non-empty page to HistoryListener,
 * which holds the rows that are shown. Loading starts in init, so building the view model already
 * sends the first request. Swipe-to-refresh resets offset to 0 and reloads; retry shows the
 * spinner again and reloads from the current offset. offset carries the server's next_offset
 * between calls so each request continues after the last page, and refreshing is pushed to binding
 * through notifyPropertyChanged.
 */
package app.viewmodel

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.AdapterItem
import app.util.RxTransformers
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.MonthItem
import com.dallarel.android.model.PointHistory
import common.android.util.ActivityUtil
import io.reactivex.observers.DisposableObserver
import timber.log.Timber

class PointHistoryViewModel(var context: Context,
                            var listener: HistoryListener
) : BaseObservable(), EmptyContract, AdapterItem{

    @get:Bindable
    var refreshing = false
        set(b) {
            field = b
            // binding id of the refreshing property
            notifyPropertyChanged(23)
        }
    /**
     * Zero means the first page. loadHistory sends it as text and replaces it with next_offset
     * only when a page has items.
     */
    var offset: Int = 0
    var emptyVisibility = ObservableInt(View.GONE)
    var loadingVisibility = ObservableInt(View.VISIBLE)
    var listVisibility = ObservableInt(View.GONE)
    var noDataVisibility = ObservableInt(View.GONE)
    var moreVisibility = ObservableInt(View.VISIBLE)
    var emptyText = ObservableField<String>(context.getString(R.string.empty_result))

    /**
     * Cleared when a first page arrives; the loaded rows themselves go to the listener, not into
     * this list.
     */
    val items = ArrayList<MonthItem>()

    init {
        loadHistory()
    }

    fun getRefreshColors(): IntArray {
        // Returns Android color resource ids, not resolved color values.
        return intArrayOf(android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light)
    }

    fun getRefreshListener(): SwipeRefreshLayout.OnRefreshListener = object : androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener{
        override fun onRefresh() {
            // moreVisibility is restored and offset is reset before reloading, so a refresh starts
            // again from the first page.
            moreVisibility.set(View.VISIBLE)
            offset = 0
            loadHistory()
        }
    }

    fun onRetry(v: View) {
        emptyVisibility.set(View.GONE)
        loadingVisibility.set(View.VISIBLE)
        loadHistory()
    }

    fun loadHistory(){
        // The API is taken from the application component, and the token is read from preferences
        // on every call.
        MyApplication.from(context).getComponent().getPointHistory(ActivityUtil.getStringPreference(context, "Token"),
                "$offset")
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(object : DisposableObserver<PointHistory>(){
                    override fun onComplete() {
                        Timber.d("Complete")
                        loadingVisibility.set(View.GONE)
                        refreshing = false
                    }

                    // An error shows the no-data view rather than the retry state, because
                    // emptyVisibility is set to GONE here.
                    override fun onError(e: Throwable) {
                        Timber.d("Error: $e")
                        loadingVisibility.set(View.GONE)
                        refreshing = false
                        emptyVisibility.set(View.GONE)
                        noDataVisibility.set(View.VISIBLE)
                        listVisibility.set(View.GONE)
                    }

                    override fun onNext(t: PointHistory) {
                        val status = t.status
                        Timber.d("Success ${status ?: ""}")
                        val data = t.data
                        // A missing data object or history list counts as no data; onComplete
                        // still clears loading and refreshing afterwards.
                        if (data == null || data.history == null) {
                            emptyVisibility.set(View.GONE)
                            listVisibility.set(View.GONE)
                            noDataVisibility.set(View.VISIBLE)
                            return
                        }
                        val history: List<PointHistory.Data.History> = data.history!!
                        if (history.isNotEmpty()) {
                            // For example, a refresh with offset 0 that gets next_offset 20 clears
                            // items and sets offset to 20, so the next loadHistory asks for "20".
                            if (offset == 0) items.clear()
                            offset = data.next_offset
                            listener.onHistoryLoaded(history)
                            emptyVisibility.set(View.GONE)
                            listVisibility.set(View.VISIBLE)
                            noDataVisibility.set(View.GONE)
                        } else {
                            // An empty page leaves offset unchanged and shows the no-data view,
                            // even when earlier pages were already given to the listener.
                            emptyVisibility.set(View.GONE)
                            listVisibility.set(View.GONE)
                            noDataVisibility.set(View.VISIBLE)
                        }
                    }

                })
    }

    interface HistoryListener{
        fun onHistoryLoaded(data: List<PointHistory.Data.History>)
    }
}
