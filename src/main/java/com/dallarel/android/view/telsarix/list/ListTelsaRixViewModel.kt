/*
 * Loads a product list from the repository ten rows per page and turns each response into LiveData
 * for a screen to observe. loadPage subscribes to the repository call through a
 * CompositeDisposable, appends the rows to the shared productList and republishes that list.
 * Meanwhile actionState reports a step name and applyState sets the four visibility values.
 * Construction starts page 1. reload drops pending calls and the list, then loads page 1 again.
 * onCleared drops pending calls so no late response writes to the LiveData.
 */
package com.dallarel.android.view.telsarix.list

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.hub.TransactionRepository
import com.dallarel.android.R
import com.dallarel.android.model.telsarix.TelsaRixModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import timber.log.Timber

class ListTelsaRixViewModel(private val repository: TransactionRepository) : ViewModel() {
    enum class ActionState {
        SHOW_DATA, SHOW_LOADING, HIDE_LOADING, SHOW_ERROR, RESET_SCROLL_LISTENER, SHOW_EMPTY_LAYOUT
    }

    /**
     * Holds either an Int string resource id, when no usable response arrived, or the server's own
     * message text, so observers must handle both types.
     */
    val messages = MutableLiveData<Any>()
    val messagesLiveData: LiveData<Any>
        get() = messages
    /**
     * Collects rows across pages and is cleared by reload and by any page-1 response;
     * productsObservable is given this same instance, not a copy.
     */
    val productList: MutableList<TelsaRixModel> = ArrayList()
    val productsObservable = MutableLiveData<List<TelsaRixModel>>()
    val productsLiveData: LiveData<List<TelsaRixModel>>
        get() = productsObservable
    val actionState = MutableLiveData<ActionState>()
    private val pageSize = 10
    var page = 1
        private set
    private val compositeDisposable: CompositeDisposable
    val footerActive = MutableLiveData<Boolean>()
    val footerCs = MutableLiveData<Boolean>()
    val footerInfo = MutableLiveData<Boolean>()
    val footerInfoContent = MutableLiveData<String>()

    val title: String?
        get() = repository.getPrilaFenType()

    val titleOrDefault: String
        get() {
            var title = repository.getPrilaFenTypeLabel()
            if (title.isEmpty()) {
                title = "Produk HUB Examplepay"
            }
            return title
        }

    val loadingVisibility = MutableLiveData<Int>()
    val dataVisibility = MutableLiveData<Int>()
    val errorVisibility = MutableLiveData<Int>()
    val emptyVisibility = MutableLiveData<Int>()

    init {
        compositeDisposable = CompositeDisposable()

        loadPage(page)
    }

    fun reload() {
        // Clearing first disposes any in-flight page request, so its late response cannot append
        // to the list emptied on the next line.
        compositeDisposable.clear()
        productList.clear()
        loadPage(1)
    }

    fun loadPage(pPage: Int) {
        page = pPage
        // Only a first load with nothing listed reports the loading step; a later page, or page 1
        // while rows are still listed, reports SHOW_DATA so the current list stays on screen.
        if (page == 1 && productList.size == 0) {
            actionState.value = ActionState.SHOW_LOADING
        } else {
            actionState.value = ActionState.SHOW_DATA
        }

        compositeDisposable.add(repository.getAgroProducts(
                pageSize.toString(),
                page.toString()).subscribe(Consumer { listTelsaRixResponse ->
            actionState.setValue(ActionState.HIDE_LOADING)
            // A missing response or a blank status gets the generic string resource, while status
            // "error" below passes on the server's message instead.
            if (listTelsaRixResponse == null || TextUtils.isEmpty(listTelsaRixResponse.status)) {
                actionState.setValue(ActionState.SHOW_ERROR)
                messages.value = R.string.api_no_response
                applyState(ActionState.SHOW_ERROR)
                return@Consumer
            }
            if (listTelsaRixResponse.status == "error") {
                actionState.value = ActionState.SHOW_ERROR
                messages.value = listTelsaRixResponse.message
                applyState(ActionState.SHOW_ERROR)
                return@Consumer
            }

            val data = listTelsaRixResponse.data
            // The empty layout is used only while nothing has been listed yet; an empty later page
            // falls through, adds nothing and republishes the list unchanged.
            if (productList.isEmpty() && (data?.rows == null || data.rows.isEmpty())) {
                actionState.value = ActionState.SHOW_EMPTY_LAYOUT
                applyState(ActionState.SHOW_EMPTY_LAYOUT)
                return@Consumer
            }

            var listProduct: List<TelsaRixModel>? = null
            if (data != null) {
                listProduct = data.rows
            }

            // Page 1 replaces the list instead of extending it: after three pages of 10 rows the
            // list drops from 30 to the new page's count, and observers are told to reset scroll
            // tracking.
            if (page == 1) {
                productList.clear()
                actionState.value = ActionState.RESET_SCROLL_LISTENER
            }

            actionState.value = ActionState.SHOW_DATA
            applyState(ActionState.SHOW_DATA)
            listProduct?.let { productList.addAll(it) }

            productsObservable.value = productList

            val footerData = data?.footer
            // Footer values are overwritten only when a footer is present, so a response without
            // one leaves the previous values in place.
            if (footerData != null) {
                footerActive.value = footerData.footerActive
                footerCs.value = footerData.footerCs
                footerInfo.value = footerData.footerInfo
                footerInfoContent.value = footerData.footerInfoContent
            }

        }, Consumer { throwable ->
            actionState.setValue(ActionState.SHOW_ERROR)
            messages.value = R.string.api_no_response
            applyState(ActionState.SHOW_ERROR)
            Timber.e(throwable)
        }))
    }

    suspend fun fetchProducts(): LiveData<List<TelsaRixModel>> {
        return repository.getAllProductInCart()
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Maps a step to the four visibility values. RESET_SCROLL_LISTENER changes none of them, and
     * the else branch, reached by SHOW_ERROR, leaves emptyVisibility as it was.
     */
    private fun applyState(state: ActionState) {
        when (state) {
            ActionState.HIDE_LOADING -> {
                loadingVisibility.setValue(View.GONE)
                dataVisibility.setValue(View.GONE)
                errorVisibility.setValue(View.GONE)
                emptyVisibility.setValue(View.GONE)
            }
            ActionState.SHOW_DATA -> {
                loadingVisibility.setValue(View.GONE)
                dataVisibility.setValue(View.VISIBLE)
                errorVisibility.setValue(View.GONE)
                emptyVisibility.setValue(View.GONE)
            }
            ActionState.SHOW_LOADING -> {
                loadingVisibility.setValue(View.VISIBLE)
                dataVisibility.setValue(View.GONE)
                errorVisibility.setValue(View.GONE)
                emptyVisibility.setValue(View.GONE)
            }
            ActionState.RESET_SCROLL_LISTENER -> {
            }
            ActionState.SHOW_EMPTY_LAYOUT -> {
                loadingVisibility.setValue(View.GONE)
                dataVisibility.setValue(View.GONE)
                errorVisibility.setValue(View.GONE)
                emptyVisibility.setValue(View.VISIBLE)
            }
            else -> {
                loadingVisibility.setValue(View.GONE)
                dataVisibility.setValue(View.GONE)
                errorVisibility.setValue(View.VISIBLE)
            }
        }
    }
}
