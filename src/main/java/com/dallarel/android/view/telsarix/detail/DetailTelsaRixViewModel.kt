/*
 * Holds one product for a detail screen and turns its preorder and onlySalesOnHub flags into
 * LiveData for the buy button's color, text and enabled state and for a view's visibility. Each
 * getter recomputes its value from the current productData every time it is read and returns the
 * same LiveData instance, so setProductData has to run before the getters are read. A purchase
 * goes one of two ways: addProductToCart writes into the repository cart and merges with a stored
 * row that has the same id, while addProductToRequest merges the product into the in-memory
 * request given by setRequest and returns that request.
 */
package com.dallarel.android.view.telsarix.detail

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.data.hub.TransactionRepository

import com.google.gson.Gson

import com.dallarel.android.R
import com.dallarel.android.model.TelsaRixRequest
import com.dallarel.android.model.telsarix.TelsaRixModel
import com.dallarel.android.view.telsarix.ScreenState

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class DetailTelsaRixViewModel(private val repository: TransactionRepository) : ViewModel() {
    private val screenState = MutableLiveData<ScreenState>()
    private val disposable = CompositeDisposable()

    /**
     * Starts as an empty model until setProductData replaces it; addProductToRequest may put this
     * very object into the request list, since Kotlin adds the reference and not a copy.
     */
    private var productData = TelsaRixModel()
    private var request = TelsaRixRequest()

    private val buttonEnabled = MutableLiveData<Boolean>()
    private val visibility = MutableLiveData<Int>()
    private val buttonText = MutableLiveData<Int>()
    private val preorderState = MutableLiveData<Boolean>() // true jika preorder
    private val buttonColor = MutableLiveData<Int>()

    init {
        screenState.value = ScreenState.ShowLoading
    }

    val getButtonColor: LiveData<Int>
        get() {
            // Only preorder 0 gives colorPrimary; any other value, not just 1, selects
            // cloudy_blue.
            if (productData.preorder == 0) {
                buttonColor.value = R.color.colorPrimary
            } else {
                buttonColor.value = R.color.cloudy_blue
            }
            return buttonColor
        }

    val getButtonEnabled: LiveData<Boolean>
        get() {
            if (productData.preorder == 0) {
                when (productData.onlySalesOnHub) {
                    0 -> buttonEnabled.value = true
                    else -> buttonEnabled.value = false
                }
            } else {
                buttonEnabled.value = false
            }
            buttonEnabled.value = productData.preorder != 1
            return buttonEnabled
        }

    val getButtonText: LiveData<Int>
        get() {
            // Three outcomes: preorder 0 with onlySalesOnHub 0 gives Beli, preorder 0 with any
            // other onlySalesOnHub gives the contact-CS label, and any nonzero preorder gives the
            // preorder label.
            if (productData.preorder == 0) {
                when (productData.onlySalesOnHub) {
                    0 -> buttonText.value = R.string.Beli
                    else -> buttonText.value = R.string.label_contact_cs
                }
            } else {
                buttonText.value = R.string.label_preorder
            }

            return buttonText
        }

    val getVisibility: LiveData<Int>
        get() {
            // Compares with 1 exactly, so onlySalesOnHub 2 leaves the view VISIBLE, while
            // isOnlySalesOnHub treats any nonzero value as true.
            when (productData.onlySalesOnHub) {
                1 -> visibility.value = View.GONE
                else -> visibility.value = View.VISIBLE
            }
            return visibility
        }

    /**
     * Read from the repository again on every access; nothing is cached here.
     */
    val cartId: String
        get() = repository.getPrilaFenType()

    val getRequest : TelsaRixRequest get() = request

    fun isOnlySalesOnHub(): Boolean = productData.onlySalesOnHub != 0

    val getPreorderState: LiveData<Boolean>
        get() {
            preorderState.value = productData.preorder != 0
            return preorderState
        }

    suspend fun getProductList(): LiveData<List<TelsaRixModel>> {
        return repository.getAllProductInCart()
    }

    /**
     * Suspends on repository calls, so it must be called from a coroutine; qty is added to an
     * existing cart row or becomes the quantity of a new one.
     */
    suspend fun addProductToCart(qty: Int) {
        val product = productData

        // The lookup happens before the image step so the image path can be written onto both the
        // current product and the stored row.
        val productExist = repository.getProductById(product.id)
        when {
            product.images != null && product.images.isNotEmpty() -> {
                val image = product.images[0]
                if (image.url != null && image.image != null) {
                    product.imagePath = image.url + image.image
                    productExist?.imagePath = image.url + image.image
                }
            }
        }

        when {
            productExist == null -> {
                Timber.d("product is not exist")
                product.qty = qty
                repository.addProductToCart(product)
            }
            else -> {
                Timber.d("product is exist")
                // Example: a stored row with qty 2 plus a call with qty 3 is saved with qty 5, and
                // the stored row is updated rather than productData.
                productExist.qty = productExist.qty + qty
                repository.updateTelsaRixToCart(productExist)
            }
        }
    }

    fun setProductData(productData: TelsaRixModel) {
        this.productData = productData
    }

    fun setRequest(request: TelsaRixRequest?) {
        // A null argument leaves the earlier request in place instead of clearing it.
        if (request == null) return
        this.request = request
    }

    fun addProductToRequest(qty: Int): TelsaRixRequest {
        Timber.d(Gson().toJson(productData).toString())
        Timber.d(Gson().toJson(request.listProduct).toString())
        var addToList = false
        // The flag ends true only if the loop finishes without a matching id; for example, with
        // ids [4, 7] and product 7 the qty is added to item 7 and nothing is appended.
        for (product in request.listProduct!!) {
            if (product.id == productData.id) {
                Timber.d("ubah qty")
                product.qty += qty
                addToList = false
                break
            } else {
                addToList = true
            }
        }
        // An empty list never enters the loop, so the flag would stay false; this forces an append
        // in that case.
        if (request.listProduct.isNullOrEmpty())
            addToList = true

        if (addToList) {
            productData.apply {
                this.qty = qty

                when {
                    images != null && images.isNotEmpty() -> {
                        val image = productData.images[0]
                        if (image.url != null && image.image != null) {
                            productData.imagePath = image.url + image.image
                        }
                    }
                }
            }
            // The first image's url plus image name becomes imagePath just before the product is
            // appended with the requested qty.
            request.listProduct?.add(productData)
        }
        return request
    }
}
