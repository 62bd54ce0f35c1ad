/*
 * Backs a searchable, paged item picker through data binding, where observable visibility flags
 * and a message field decide which of the spinner, error, message and list views show.
 * Construction, keyword changes, retry, swipe refresh and the keyboard search action all end in
 * loadItems, and each of them starts from offset 0. loadItems searches through the application
 * component with the stored token and the current keyword. Its observer then rebuilds or extends
 * the shared items list, hands it to the ItemListener and flips the flags. Debounced keyword
 * changes and search results both arrive on the main thread, where items and offset are changed.
 */
package app.customer.ui

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ClaimCallback
import app.util.ObservableStreams
import app.viewmodel.EmptyContract
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.Item
import com.dallarel.android.view.dgw.ChooseItemActivity
import common.util.prefs.PrefsHelper
import java.util.concurrent.TimeUnit
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class ChooseItemViewModel(private val context: Context, listener: ItemListener) : BaseObservable(), EmptyContract,
    ClaimCallback {
    @get:Bindable
    var isLoading = false
        set(loading) {
            field = loading
            // generated binding id of the "loading" property
            notifyPropertyChanged(23)
        }
    /**
     * Paging cursor: at 0 the next non-empty result replaces items, otherwise it is appended;
     * onNext sets it to the server's next_offset.
     */
    var offset: Int = 0
    private val listener: ItemListener = listener
    val errorVisibility = ObservableInt(View.GONE)
    /**
     * Starts visible because init already issues a load.
     */
    val progressVisibility = ObservableInt(View.VISIBLE)
    val messageVisibility = ObservableInt(View.GONE)
    val listVisibility = ObservableInt(View.GONE)
    val refreshVisibility = ObservableInt(View.VISIBLE)
    val message = ObservableField<String>(context.getString(R.string.empty_result))
    val keyword = ObservableField<String>("")
    private val disposables = CompositeDisposable()
    /**
     * Results collected across pages; the listener receives this same list object on every
     * notification, not a copy.
     */
    private val items: MutableList<Item.Data.Detail>

    init {
        items = ArrayList()
        // Keyword changes reset offset and trigger loadItems. The direct call below loads once
        // for the initial empty keyword.
        ObservableStreams
            .observeAsStream(keyword)
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<String> {
                // Runs only after the keyword has stayed unchanged for 300 ms, so typing "abc"
                // quickly triggers one search, not three.
                offset = 0
                loadItems()
            })
        loadItems()
    }

    /**
     * Takes a View so it can serve as a click handler; it swaps the error view for the spinner
     * before reloading the first page.
     */
    fun onRetry(view: View) {
        errorVisibility.set(View.GONE)
        progressVisibility.set(View.VISIBLE)
        offset = 0
        loadItems()
    }

    /**
     * Restarts from the first page without touching any visibility flag, unlike onRetry.
     */
    fun reload() {
        offset = 0
        loadItems()
    }

    /**
     * Three framework color resource ids for the refresh indicator, built again on every read.
     */
    val refreshColors: IntArray
        get() = intArrayOf(
            android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light
        )
    /**
     * Each read returns a new listener; a pull to refresh reloads from offset 0.
     */
    val refreshListener: SwipeRefreshLayout.OnRefreshListener
        get() = object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshVisibility.set(View.VISIBLE)
                offset = 0
                loadItems()
            }
        }

    /**
     * Only the saved "Token" preference and the current keyword go into the request; offset is
     * read later in onNext to decide replace versus append. The subscription is kept in
     * disposables, and observeOn with delayError true lets already delivered values reach onNext
     * before onError runs.
     */
    fun loadItems() {
        val app: MyApplication = MyApplication.from(context)
        disposables.add(
            app
                .getComponent()
                .searchItems(PrefsHelper.getString(context, "Token"), keyword.get())
                .subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(object : DisposableObserver<Item>() {
                    override fun onNext(value: Item) {
                        val data = value.data
                        // A response without data leaves items unchanged and only chooses between
                        // the error view (nothing loaded yet) and the list.
                        if (data == null) {
                            if (items.isEmpty()) {
                                message.set(context.getString(R.string.empty_result))
                                errorVisibility.set(View.VISIBLE)
                                messageVisibility.set(View.GONE)
                                listVisibility.set(View.GONE)
                            } else {
                                errorVisibility.set(View.GONE)
                                messageVisibility.set(View.GONE)
                                listVisibility.set(View.VISIBLE)
                            }
                            return
                        }
                        val loadedItems = data.list
                        if (loadedItems == null || loadedItems.isEmpty()) {
                            // An empty first page empties items and tells the listener, so a
                            // keyword with no matches clears the old results; an empty later page
                            // keeps what is shown.
                            if (offset == 0) {
                                items.clear()
                                listener.onItemsLoaded(items)
                            }
                            if (items.isEmpty()) {
                                message.set(context.getString(R.string.empty_result))
                                errorVisibility.set(View.VISIBLE)
                                messageVisibility.set(View.GONE)
                                listVisibility.set(View.GONE)
                            } else {
                                errorVisibility.set(View.GONE)
                                messageVisibility.set(View.GONE)
                                listVisibility.set(View.VISIBLE)
                            }
                            return
                        }
                        if (!loadedItems.isEmpty()) {
                            if (offset == 0) {
                                items.clear()
                            }
                            // Example: with offset 0 and ten results whose next_offset is 10,
                            // items is replaced by those ten and offset becomes 10, so the next
                            // successful load while offset is still 10 appends instead.
                            offset = data.next_offset
                            items.addAll(loadedItems)
                            listener.onItemsLoaded(items)
                            errorVisibility.set(View.GONE)
                            messageVisibility.set(View.GONE)
                            listVisibility.set(View.VISIBLE)
                        } else {
                            errorVisibility.set(View.VISIBLE)
                            messageVisibility.set(View.GONE)
                            listVisibility.set(View.GONE)
                        }
                    }

                    // Any failure shows a toast with the no-connection text, hides the spinner and
                    // shows the error and message views with the empty-result text; items and the
                    // list flag stay as they were.
                    override fun onError(e: Throwable) {
                        Timber.d("Error: $e")
                        Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT)
                            .show()
                        progressVisibility.set(View.GONE)
                        isLoading = false
                        errorVisibility.set(View.VISIBLE)
                        messageVisibility.set(View.VISIBLE)
                        message.set(context.getString(R.string.empty_result))
                    }

                    // The spinner is hidden only here and in onError, so it stays up until the
                    // request ends.
                    override fun onComplete() {
                        Timber.d("Complete")
                        progressVisibility.set(View.GONE)
                        isLoading = false
                    }
                })
        )
    }

    /**
     * Handles the keyboard search action: hides the soft keyboard from the focused view, shows the
     * spinner, hides the list and reloads the first page. context must be a ChooseItemActivity or
     * the cast throws. Returning true consumes the action; any other action id returns false so
     * default handling continues.
     */
    fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val view = (context as ChooseItemActivity).currentFocus
            if (view != null) {
                val imm = context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }

            // Do Search
            progressVisibility.set(View.VISIBLE)
            listVisibility.set(View.GONE)
            offset = 0
            loadItems()
            return true
        }
        return false
    }

    /**
     * Called with the whole accumulated list after each non-empty page, and with the emptied list
     * when a first page comes back empty.
     */
    interface ItemListener {
        fun onItemsLoaded(items: List<Item.Data.Detail>?)
    }
}
