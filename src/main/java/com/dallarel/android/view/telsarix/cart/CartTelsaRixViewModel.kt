/*
 * Holds cart and update-order state for a screen, splitting work between repository-backed cart
 * calls and in-memory lists. Suspend methods read and write cart products through
 * TransactionRepository, which hands back LiveData for cart contents. The update-order flow starts
 * with loadUpdateOrderFromIntent, which fills updateOrderProductList from the intent's
 * TelsaRixRequest. Later edits mutate those items and republish them through productListLiveData
 * and checkedProductLiveData. buildUpdateOrderRequest and buildUpdateOrderCheckoutRequest read
 * that same list, so they reflect every edit made before them, while plain checkout reads
 * checkoutProductList, which the caller fills via setCheckoutProductList.
 */
package com.dallarel.android.view.telsarix.cart

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.hub.TransactionRepository
import com.google.gson.Gson
import com.dallarel.android.model.TelsaRixRequest
import com.dallarel.android.model.TransactionAgroCheckoutRequest
import com.dallarel.android.model.telsarix.TelsaRixModel
import com.dallarel.android.model.mainmenu.MenuAdditionalData
import timber.log.Timber

class CartTelsaRixViewModel(private val repository: TransactionRepository) : ViewModel() {

    /**
     * selectedProductList, cartProductList and checkoutProductList are replaced wholesale by their
     * setters, which clear before adding.
     */
    private val selectedProductList = mutableListOf<TelsaRixModel>()
    private val cartProductList = mutableListOf<TelsaRixModel>()
    private val checkoutProductList = mutableListOf<TelsaRixModel>()
    /**
     * Working list for the update-order flow; addAll stores references, so item edits here change
     * the same objects held by the loaded request's listProduct.
     */
    private val updateOrderProductList = mutableListOf<TelsaRixModel>()
    /**
     * Posts updateOrderProductList itself rather than a copy, so observers receive the same
     * mutable list object on each update.
     */
    private val productListLiveData : MutableLiveData<List<TelsaRixModel>> = MutableLiveData()
    private val checkedProductLiveData : MutableLiveData<List<TelsaRixModel>> = MutableLiveData()

    /**
     * Both flags start true; isAllProductSelectedInCart and isAllCartProductSelected reset them
     * before recomputing.
     */
    private var allProductSelected = true
    private var canSelectAll = true
    /**
     * Stays null until loadUpdateOrderFromIntent finds the extra; while null, the update-order
     * request builders return null and checkout carries no transaction id.
     */
    private var telsaRixRequest : TelsaRixRequest? = null


    suspend fun requestSelectAll(select: Boolean) {
        repository.setCheckStatusAllProduct(select)
    }

    fun getCheckedProductLiveData() : LiveData<List<TelsaRixModel>> = checkedProductLiveData

    suspend fun fetchProductListLiveData() : LiveData<List<TelsaRixModel>> = repository.getAllProductInCart()

    /**
     * Marks every cart product checked before querying, so the checked-only LiveData starts out
     * holding the whole cart.
     */
    suspend fun getProductListInCart() : LiveData<List<TelsaRixModel>> {
        repository.setCheckStatusAllProduct(true)
        return repository.getAllTelsaRixCheckedOnlyFromCart()
    }

    suspend fun updateCartProduct(select: Boolean, telsaRix: TelsaRixModel){
        repository.updateTelsaRixToCart(telsaRix)
    }

    /**
     * Mutates the passed model before persisting, so any list holding the same instance sees the
     * new quantity at once.
     */
    suspend fun updateProductQtyInCart(telsaRix: TelsaRixModel, qty: Int){
        telsaRix.qty = qty
        repository.updateTelsaRixToCart(telsaRix)
    }

    /**
     * Copies the checked flag onto the item with the same id, then republishes the full list and
     * its checked subset; an unmatched id changes nothing but still republishes.
     */
    fun onCheckedSelectorItemProductFromUpdateOrder(product: TelsaRixModel) {
        updateOrderProductList.map {
            if ( it.id == product.id ) {
                it.isChecked = product.isChecked
            }
        }

        productListLiveData.value = updateOrderProductList
        val checkedList = updateOrderProductList.filter {
            it.isChecked
        }
        checkedProductLiveData.value = checkedList
    }

    fun setProductQty(product: TelsaRixModel, qty: Int) {
        updateOrderProductList.map {
            if ( it.id == product.id ) {
                it.qty = qty
            }
        }

        productListLiveData.value = updateOrderProductList
        val checkedList = updateOrderProductList.filter {
            it.isChecked
        }
        checkedProductLiveData.value = checkedList
    }

    /**
     * Unlike setProductQty, also sets qty on the passed product itself, so a caller-held instance
     * stays in step with the list item of the same id.
     */
    fun setUpdateOrderProductQty(product: TelsaRixModel, qty: Int) {
        product.qty = qty
        updateOrderProductList.map {
            if ( it.id == product.id ) {
                it.qty = qty
            }
        }

        productListLiveData.value = updateOrderProductList
        val checkedList = updateOrderProductList.filter {
            it.isChecked
        }
        checkedProductLiveData.value = checkedList
    }

    /**
     * Keeps only menus with slug offline-hub-v2 and non-null additionalData, copying the menu's
     * label and icon onto that data object; the set drops duplicates by MenuAdditionalData
     * equality.
     */
    fun getPrilaFenMenuData() : List<MenuAdditionalData> {
        val menuList = mutableSetOf<MenuAdditionalData>()
        val menus = repository.getHomeMenuList()

        menus.map {
            val additionalData = it.additionalData
            if ( additionalData != null && it.slug == "offline-hub-v2") {
                additionalData.label = it.label
                additionalData.iconUrl = it.iconUrl
                menuList.add(additionalData)
            }
        }

        return menuList.toList()
    }

    fun getProductListLiveData() : LiveData<List<TelsaRixModel>> = productListLiveData

    fun getAllProductSelected(): Boolean {
        return allProductSelected
    }

    fun setAllProductSelected(selectAll: Boolean) {
        this.allProductSelected = selectAll
    }

    fun getCanSelectAll(): Boolean {
        return canSelectAll
    }

    fun setCanSelectAll(canSelectAll: Boolean) {
        this.canSelectAll = canSelectAll
    }

    fun setCartProductList(list: List<TelsaRixModel>) {
        cartProductList.clear()
        cartProductList.addAll(list)
    }

    fun setSelectedProductList(list: List<TelsaRixModel>) {
        selectedProductList.clear()
        selectedProductList.addAll(list)
        Timber.d("selectedProductList ${selectedProductList.size}")
    }

    fun setCheckoutProductList(tmpListProduct: List<TelsaRixModel>) {
        checkoutProductList.clear()
        checkoutProductList.addAll(tmpListProduct)
    }

    /**
     * Sets every update-order item's flag; checking posts the whole list as the checked list,
     * unchecking posts an empty list.
     */
    fun setAllUpdateProductsChecked(isChecked: Boolean) {
        updateOrderProductList.map {
            it.isChecked = isChecked
        }
        productListLiveData.value = updateOrderProductList
        if ( isChecked ) {
            checkedProductLiveData.value = updateOrderProductList
        } else {
            checkedProductLiveData.value = listOf()
        }
    }

    fun countCheckedUpdateProducts() : Int {
        return updateOrderProductList.filter {
            it.isChecked
        }.size
    }

    fun countCheckedCheckoutProducts() : Int {
        return checkoutProductList.filter {
            it.isChecked
        }.size
    }

    /**
     * A missing extra leaves all state untouched; a request with null listProduct is still stored
     * but the lists and LiveData stay as they were. Every loaded item is marked checked, so both
     * LiveData start with the full list.
     */
    fun loadUpdateOrderFromIntent(intent: Intent) {
        (intent.getSerializableExtra("agro_product_data_update_order") as TelsaRixRequest?)?.let {
            telsaRixRequest = it
            val listProduct = telsaRixRequest?.listProduct ?: return@let

            updateOrderProductList.clear()
            updateOrderProductList.addAll(listProduct)
            updateOrderProductList.map { product ->
                product.isChecked = true
            }

            productListLiveData.value = updateOrderProductList
            checkedProductLiveData.value = updateOrderProductList
        }
    }

    // Keeps only the update-order products that are not in cartProductList
    fun removeProductsNotInCart() {
        // contains uses TelsaRixModel equality.
        val removedProductList = mutableListOf<TelsaRixModel>()
        // Example: update-order [A, B, C] with cart [B] leaves [A, C].
        updateOrderProductList.map {
            if (!cartProductList.contains(it)) {
                removedProductList.add(it)
            }
        }

        Timber.d(Gson().toJson(removedProductList).toString())
        // cartProductList is emptied before being posted to checkedProductLiveData, so observers
        // receive that same, now empty, list object.
        cartProductList.clear()
        updateOrderProductList.clear()

        updateOrderProductList.addAll(removedProductList)
        productListLiveData.value = updateOrderProductList
        checkedProductLiveData.value = cartProductList
        // Points the request at the filtered list so a later buildUpdateOrderRequest sends the
        // same items.
        telsaRixRequest?.listProduct = updateOrderProductList
    }

    /**
     * Compares sizes only, not membership: 3 cart and 3 update items return true; 2 and 3 return
     * false and clear canSelectAll. Either list empty returns false with canSelectAll left true.
     */
    fun isAllCartProductSelected() : Boolean {
        canSelectAll = true
        if ( cartProductList.isEmpty() || updateOrderProductList.isEmpty()) return false
        if ( cartProductList.size == updateOrderProductList.size) {
            return true
        }

        if ( cartProductList.size > 0 ) {
            canSelectAll = false
        }
        return false
    }

    suspend fun updateProductQty(telsaRix: TelsaRixModel, qty: Int){
        telsaRix.qty = qty
        repository.updateTelsaRixToCart(telsaRix)
    }

    suspend fun deleteSelectedProductFromCart(){
        Timber.d("remove item in cart")
        val result = repository.deleteSelectedProductFromCart()
        Timber.d(" $result")
    }

    /**
     * Compares the caller's list size with the repository's cart size; 2 selected of 5 in the cart
     * sets allProductSelected false. A null or empty list, or an empty cart, returns false while
     * leaving allProductSelected true.
     */
    suspend fun isAllProductSelectedInCart(selectedList: List<TelsaRixModel>?) : Boolean {
        val totalSelectedProductInDB = repository.getAllProductFromCart()
        Timber.d("${selectedList?.size} : ${totalSelectedProductInDB.size}")

        allProductSelected = true
        if (selectedList == null || selectedList.isEmpty() || totalSelectedProductInDB.isEmpty()) return false

        val areSelectedMatched = selectedList.size == totalSelectedProductInDB.size

        allProductSelected = if (areSelectedMatched) {
            true
        } else {
            if (selectedList.isNotEmpty()) {
                false
            } else {
                false
            }
        }

        return allProductSelected
    }

    /**
     * Attaches the whole update-order list, checked or not, to the stored request and returns it,
     * or null if no request was loaded.
     */
    fun buildUpdateOrderRequest() : TelsaRixRequest? {
        val selectedListToUpdate = updateOrderProductList

        Timber.d(Gson().toJson(selectedListToUpdate))
        telsaRixRequest?.listProduct = selectedListToUpdate
        return telsaRixRequest
    }

    /**
     * Empties the stored request's product list in place and returns the request, or null if none
     * was loaded.
     */
    fun resetUpdateOrderRequest(): TelsaRixRequest? {
        telsaRixRequest?.listProduct?.clear()
        Timber.d(Gson().toJson(telsaRixRequest?.listProduct))
        return telsaRixRequest
    }

    /**
     * Only checked update-order items go in, as parallel id and quantity lists: items (p1, qty 2)
     * and (p2, qty 1) give [p1, p2] and ["2", "1"]. The discount code is always empty and the
     * transaction id comes from the loaded request.
     */
    fun buildUpdateOrderCheckoutRequest() : TransactionAgroCheckoutRequest {
        val listProduct = mutableListOf<String>()
        val listQty = mutableListOf<String>()
        var discountCode = ""

        val selectedList = updateOrderProductList
            .filter { it.isChecked }

        selectedList.map {
            listProduct.add(it.id)
            listQty.add(it.qty.toString())
        }

        return TransactionAgroCheckoutRequest(
            discountCode,
            listProduct,
            listQty,
            telsaRixRequest?.idTransaction
        )
    }

    /**
     * Built like buildUpdateOrderCheckoutRequest but from checkoutProductList, with a null
     * transaction id.
     */
    fun buildCheckoutRequest() : TransactionAgroCheckoutRequest {
        val listProduct = mutableListOf<String>()
        val listQty = mutableListOf<String>()
        var discountCode = ""

        val selectedList = checkoutProductList
            .filter { it.isChecked }

        selectedList.map {
            listProduct.add(it.id)
            listQty.add(it.qty.toString())
        }

        return TransactionAgroCheckoutRequest(
            discountCode,
            listProduct,
            listQty,
            null
        )
    }

    /**
     * Sums qty times sellPrice, e.g. 2 at 1500 plus 1 at 3000 gives 6000; a null or empty list
     * gives 0.
     */
    fun calculateTotalPrice(selectedListProduct : List<TelsaRixModel>?) : Int {
        selectedListProduct?.let {
            val totalPrice = it
                .sumOf { product -> product.qty * product.sellPrice }

            return totalPrice
        } ?: return 0
    }

    /**
     * Stores slugType and label in the repository independently; a null field skips only its own
     * write.
     */
    fun openMenuAdditionalData(menuAdditionalData: MenuAdditionalData) {
        menuAdditionalData.slugType?.let {
            repository.setPrilaFenType(it)
        }

        menuAdditionalData.label?.let {
            repository.setPrilaFenTypeLabel(it)
        }
    }
}
