/*
 * Loads one gold transaction history, buy or sell, page by page from ApiService and exposes
 * loading, error and content visibility for data binding. Each loadHistory call requests the
 * current page, adds the results to an accumulated list, regroups the whole list by month through
 * MonthGrouper and hands it to the GoldHistoryView navigator. page and dataList persist between
 * calls: page 1 replaces the list, later pages extend it, and onRetryClick restarts from page 1.
 * Requests run on the application's scheduler, results arrive on the main thread, and dispose
 * cancels whatever is still pending.
 */
package app.ui.gold.history

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import app.data.ApiService
import app.util.MonthGrouper
import common.android.util.ActivityUtil
import com.dallarel.android.MyApplication
import com.dallarel.android.model.MonthItem
import com.dallarel.android.model.response.GoldTransactionHistoryResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class GoldTransactionHistoryViewModel(
    private val context: Context,
    private val application: MyApplication,
    private val apiService: ApiService,
    private val typeHistory: String,
    val navigator: GoldHistoryView
) : BaseObservable() {
    private val compositeDisposable = CompositeDisposable()
    private var pageSize = 10
    var page = 1
    var loadMore = false
    private val dataList = ArrayList<GoldTransactionHistoryResponse.Data>()
    private lateinit var disposable: Disposable
    val errorVisibility = ObservableField<Int>(View.GONE)
    val loadingVisibility = ObservableField<Int>(View.VISIBLE)
    val contentVisibility = ObservableField<Int>(View.GONE)
    var retryCount = 1

    fun getColors(): IntArray {
        // These are color resource ids, not resolved color values.
        return intArrayOf(
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )
    }

    fun loadHistory() {
        // An empty type sends an empty list to the navigator and makes no request.
        if (TextUtils.isEmpty(typeHistory)) {
            navigator.addItems(ArrayList<MonthItem>())
            return
        }
        if (page == 0) {
            errorVisibility.set(View.GONE)
            contentVisibility.set(View.GONE)
            loadingVisibility.set(View.VISIBLE)
        }
        // Any type other than "buy" requests the sell history.
        val api: Observable<GoldTransactionHistoryResponse> = if (typeHistory == "buy") {
            apiService.getGoldBuyHistory(
                ActivityUtil.getStringPreference(
                    context,
                    "Token"
                ), pageSize.toString(), page.toString()
            )
                .subscribeOn(application.subscribeScheduler())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
        } else {
            apiService.getGoldSellHistory(
                ActivityUtil.getStringPreference(
                    context,
                    "Token"
                ), pageSize.toString(), page.toString()
            )
                .subscribeOn(application.subscribeScheduler())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
        }

        disposable = api.subscribe({ response: GoldTransactionHistoryResponse ->
            navigator.stopRefresh()
            loadingVisibility.set(View.GONE)
            val error = response.status != "success"
            if (error || response.data == null) {
                // A failure after some pages have loaded leaves the current list and visibility as
                // they are.
                if (dataList.size == 0) {
                    // "no transactions found" is reported as a failure; show an empty list instead
                    if (response.message?.toLowerCase()?.contains("transaksi tidak ditemukan") == true) {
                        errorVisibility.set(View.GONE)
                        contentVisibility.set(View.VISIBLE)

                        // dataList is empty in this branch, so the navigator receives an empty
                        // month list.
                        val mList = MonthGrouper().groupGoldHistory(dataList.toList())
                        navigator.addItems(mList)
                    } else {
                        errorVisibility.set(View.VISIBLE)
                        contentVisibility.set(View.GONE)
                    }
                }
            } else {
                contentVisibility.set(View.VISIBLE)
                // Page 1 is a fresh load, so older entries are dropped before the new ones are
                // added. On a later page, fewer than pageSize items marks the end: with pageSize
                // 10, a third page of 4 items calls setLoading(false).
                if (page == 1) {
                    dataList.clear()
                    navigator.resetPaging()
                } else if (response.data.size < pageSize) {
                    navigator.setLoading(false)
                }
                // The page advances on every successful response, so the next call asks for the
                // following page.
                page += 1

                if (response.data != null && response.data.toList() != null) {
                    dataList.addAll(response.data)
                }

                // The navigator always receives the full regrouped list, not just the new page.
                val mList = MonthGrouper().groupGoldHistory(dataList.toList())
                navigator.addItems(mList)
            }
        }) { throwable: Throwable ->
            navigator.stopRefresh()
            loadingVisibility.set(View.GONE)

            // Retry silently while attempts remain
            if (retryCount > 0) {
                retryCount -= 1
                onRetryClick(null)
                return@subscribe
            }

            if (dataList.size == 0) {
                errorVisibility.set(View.VISIBLE)
                contentVisibility.set(View.GONE)
            }
        }

        compositeDisposable.add(disposable)
    }

    fun dispose() {
        // clear cancels pending requests but leaves the container usable for later loads.
        compositeDisposable.clear()
    }
    fun onRetryClick(view: View?) {
        errorVisibility.set(View.GONE)
        loadingVisibility.set(View.VISIBLE)
        contentVisibility.set(View.GONE)
        // Going back to page 1 makes the next successful result replace the list instead of adding
        // to it.
        page = 1
        loadHistory()

    }
}
