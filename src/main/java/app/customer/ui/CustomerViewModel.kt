/*
 * Drives a paged customer search screen through data binding, with observable flags choosing among
 * the spinner, error, message and list views while users collects Login.User pages. Debounced
 * keyword changes, retry and onKeywordChanged call resetList and then loadCustomers, so results
 * and offset start over; swipe refresh only sets offset to 0. loadCustomers sends the token,
 * keyword and offset, and its observer appends the page, advances offset to next_offset and passes
 * users to the CustomerListener. A call at offset 0 first cancels pending requests and resets the
 * views.
 */
package app.customer.ui

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ClaimCallback
import app.data.ApiService
import app.util.ObservableStreams
import app.viewmodel.EmptyContract
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.Customer
import com.dallarel.android.model.Login
import com.dallarel.android.util.error.NoConnectivityException
import common.util.prefs.PrefsHelper
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class CustomerViewModel(private val context: Context, listener: CustomerListener) : BaseObservable(),
    EmptyContract, ClaimCallback {
    @get:Bindable
    var isLoading = false
        set(loading) {
            field = loading
            // generated binding id of the "loading" property
            notifyPropertyChanged(23)
        }
    /**
     * Sent as the page position; 0 marks a fresh search, which cancels pending requests and makes
     * onNext replace users.
     */
    var offset = 0
    val listener: CustomerListener = listener
    val errorVisibility = ObservableInt(View.GONE)
    val progressVisibility = ObservableInt(View.VISIBLE)
    val messageVisibility = ObservableInt(View.GONE)
    val listVisibility = ObservableInt(View.GONE)
    val refreshVisibility = ObservableInt(View.VISIBLE)
    val message = ObservableField<String>(context.getString(R.string.empty_result))
    val keyword = ObservableField<String>("")
    private val disposables = CompositeDisposable()
    private val app: MyApplication
    /**
     * Resolved once in init and reused by every loadCustomers call.
     */
    private val customerApi: ApiService
    private val users: MutableList<Login.User>

    init {
        users = ArrayList<Login.User>()
        app = MyApplication.from(context)
        customerApi = app.getComponent()
        ObservableStreams
            .observeAsStream(keyword)
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<String> { s ->
                resetList()
                // Fires once the keyword has stayed the same for 200 ms; resetList runs first so
                // results for the new keyword are not appended to the old ones.
                loadCustomers()
            })
        // Initial load for the empty keyword.
        loadCustomers()
    }

    fun onRetry(view: View) {
        resetList()
        errorVisibility.set(View.GONE)
        progressVisibility.set(View.VISIBLE)
        loadCustomers()
    }

    /**
     * The search reads the keyword field, so that field must already hold the new text before this
     * is called.
     */
    fun onKeywordChanged(keyword: String) {
        resetList()
        errorVisibility.set(View.GONE)
        progressVisibility.set(View.VISIBLE)
        loadCustomers()
    }

    /**
     * Clears both the cursor and the results; the offset-0 branch of loadCustomers then also
     * resets the views.
     */
    fun resetList() {
        offset = 0
        users.clear()
    }

    val refreshColors: IntArray
        get() = intArrayOf(
            android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light
        )
    val refreshListener: SwipeRefreshLayout.OnRefreshListener
        get() = object : SwipeRefreshLayout.OnRefreshListener {
            // Unlike resetList, refresh keeps users until the new first page arrives and onNext
            // clears it; an empty or failed reply leaves users unchanged.
            override fun onRefresh() {
                refreshVisibility.set(View.VISIBLE)
                offset = 0
                loadCustomers()
            }
        }

    /**
     * Example: the first call sends offset "0"; a reply with 20 users and next_offset 20 fills
     * users and sets offset to 20, so the next call sends "20", skips the reset block and appends.
     */
    fun loadCustomers() {
        if (offset == 0) {
            // Disposes every request still pending, so a reply for an older keyword cannot arrive
            // after a new search starts.
            disposables.clear()
            message.set("")
            errorVisibility.set(View.GONE)
            messageVisibility.set(View.GONE)
            listVisibility.set(View.GONE)
            progressVisibility.set(View.VISIBLE)
        }
        disposables.add(
            customerApi
                .searchCustomers(
                    PrefsHelper.getString(this.context, "Token"),
                    keyword.get(),
                    offset.toString(),
                    null
                )
                .subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(object : DisposableObserver<Customer>() {
                    // Picks the message by failure type: no connectivity, socket timeout or socket
                    // error, and otherwise a generic API error.
                    override fun onError(e: Throwable) {
                        Timber.d("Error: $e")
                        progressVisibility.set(View.GONE)
                        isLoading = false
                        errorVisibility.set(View.VISIBLE)
                        messageVisibility.set(View.VISIBLE)
                        if (e is NoConnectivityException) {
                            message.set(this@CustomerViewModel.context.getString(R.string.no_internet_connection))
                        } else if (e is SocketTimeoutException || e is SocketException) {
                            message.set(this@CustomerViewModel.context.getString(R.string.error_connect_timeout))
                        } else {
                            message.set(this@CustomerViewModel.context.getString(R.string.api_default_error))
                        }
                    }

                    override fun onNext(value: Customer) {
                        Timber.d("Success " + (value.status ?: ""))
                        val data = value.data
                        // Without data, or with an empty list, the error view shows the
                        // empty-result text; users is not cleared here and the listener is not
                        // called.
                        if (data == null) {
                            errorVisibility.set(View.VISIBLE)
                            messageVisibility.set(View.GONE)
                            listVisibility.set(View.GONE)
                            message.set(this@CustomerViewModel.context.getString(R.string.empty_result))
                            return
                        }
                        if (data.list == null || data.list!!.isEmpty()) {
                            errorVisibility.set(View.VISIBLE)
                            messageVisibility.set(View.GONE)
                            listVisibility.set(View.GONE)
                            message.set(this@CustomerViewModel.context.getString(R.string.empty_result))
                        } else {
                            // Needed for swipe refresh, which sets offset to 0 without clearing
                            // users.
                            if (offset == 0) {
                                users.clear()
                            }
                            offset = data.next_offset
                            users.addAll(data.list!!)
                            listener.onCustomersLoaded(users)
                            errorVisibility.set(View.GONE)
                            messageVisibility.set(View.GONE)
                            listVisibility.set(View.VISIBLE)
                        }
                    }

                    override fun onComplete() {
                        Timber.d("Complete")
                        progressVisibility.set(View.GONE)
                        isLoading = false
                    }
                })
        )
    }

    /**
     * Receives the whole accumulated users list after each non-empty page.
     */
    interface CustomerListener {
        fun onCustomersLoaded(users: List<Login.User?>?)
    }
}
