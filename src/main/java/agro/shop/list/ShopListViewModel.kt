/*
 * Loads agro shops page by page from the repository and turns each response into a ScreenState
 * event plus map, list, empty and progress visibilities for data binding. Page 1 replaces the
 * loaded shops and chooses between map and list. Later pages append to both shopsLiveData and the
 * plain shops list, which are kept in step. A failed request and an empty first page share the
 * emptyShopSuppressed flag, so the empty-shop screen appears at most once per view model.
 */
package agro.shop.list

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.data.hub.TransactionRepository
import com.dallarel.android.model.telsarix.AgroShopModel.AgroShopData.AgroShop
import com.dallarel.android.view.telsarix.ScreenState

/**
 * observeMapVisibility() returns mapVisibility and observeListVisibility() returns listVisibility.
 * loadShops switches the map and the list.
 */
class ShopListViewModel(repository: TransactionRepository) : AgroShopViewModel(repository) {

    // Set once the empty-shop screen has been shown or a request has failed
    private var emptyShopSuppressed: Boolean = false

    private val repository = repository

    private var pageLiveData = MutableLiveData<Int>()

    private var screenStateLiveData = MutableLiveData<ScreenState>()

    var emptyVisibility: ObservableInt = ObservableInt(View.GONE)

    var footerVisibility: ObservableInt = ObservableInt(View.GONE)

    var progressVisibility: ObservableInt = ObservableInt(View.VISIBLE)

    var mapVisibility: ObservableInt = ObservableInt(View.GONE)

    var listVisibility: ObservableInt = ObservableInt(View.GONE)

    private var shopsLiveData =
        MutableLiveData<List<AgroShop>>()

    var searchText = ObservableField("")

    var shops: MutableList<AgroShop> = mutableListOf()

    fun observeProgressVisibility(): ObservableInt {
        return progressVisibility
    }

    fun observeSearchText(): ObservableField<String> {
        return searchText
    }

    fun observeEmptyVisibility(): ObservableInt {
        return emptyVisibility
    }

    fun getShopList(): MutableList<AgroShop> {
        return shops
    }

    fun observeScreenState(): MutableLiveData<ScreenState> {
        return screenStateLiveData
    }

    fun observeShops(): MutableLiveData<List<AgroShop>> {
        return shopsLiveData
    }

    fun observeMapVisibility(): ObservableInt {
        return mapVisibility
    }

    fun observeListVisibility(): ObservableInt {
        return listVisibility
    }

    init {
        pageLiveData.value = View.GONE
    }

    fun onPermissionLocationBtnClick(view: View) {
        screenStateLiveData.value = ScreenState.permissionLocation
    }

    /**
     * Footer and progress indicator are mutually exclusive: true shows only the progress
     * indicator, false shows only the footer.
     */
    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            footerVisibility.set(View.GONE)
            progressVisibility.set(View.VISIBLE)
        } else {
            footerVisibility.set(View.VISIBLE)
            progressVisibility.set(View.GONE)
        }
    }

    fun loadShops(
        provId: String,
        cityId: String,
        kategoriId: String,
        page: Int
    ) {
        // Map and list both start hidden for each request; the branches in the callback then
        // decide which one, if any, is shown again.
        screenStateLiveData.value = ScreenState.ShowLoading
        mapVisibility.set(View.GONE)
        listVisibility.set(View.GONE)
        // The type is read from the repository at call time and sent along with the page number as
        // text, so page 2 goes out as "2".
        val prilaFenType =
            repository.getPrilaFenType()
        val disposable = repository
            .getNearbyAgroShops(
                provId,
                cityId,
                kategoriId,
                page.toString(),
                prilaFenType
            )
            .subscribe({
                // HideLoading is always posted first; the branches below may then post an error,
                // data or location state on top of it.
                screenStateLiveData.value =
                    ScreenState.HideLoading

                if (it == null) {
                    emptyVisibility.set(View.GONE)
                    listVisibility.set(View.GONE)
                    screenStateLiveData.value = ScreenState.ShowErrorLayout
                    return@subscribe
                }
                if (it.status == "error") {
                    screenStateLiveData.value = ScreenState.ShowErrorLayout
                    emptyVisibility.set(View.GONE)
                    listVisibility.set(View.GONE)
                    return@subscribe
                }

                // A response without data falls back to the map view and never triggers the
                // empty-shop screen.
                if (it.data == null) {
                    emptyVisibility.set(View.GONE)
                    listVisibility.set(View.GONE)
                    mapVisibility.set(View.VISIBLE)
                    return@subscribe
                }


                // Page 1 replaces the loaded shops; any other page number is treated as a
                // continuation of what is already loaded.
                if (page == 1) {

                    if (it.data?.rows!!.isEmpty()) {
                        emptyVisibility.set(View.GONE)
                        listVisibility.set(View.GONE)
                        mapVisibility.set(View.VISIBLE)
                        // The empty-shop screen is emitted at most once per view model, because
                        // emptyShopSuppressed is never reset to false.
                        if (!emptyShopSuppressed) {
                            screenStateLiveData.value =
                                ScreenState.ShowEmptyShopLayout
                            emptyShopSuppressed = true
                        }
                        return@subscribe
                    }
                    // shopsLiveData and shops receive the same rows, and emptyVisibility becomes
                    // VISIBLE only here, on a non-empty first page.
                    screenStateLiveData.value = ScreenState.ShowData
                    shopsLiveData.value = it.data!!.rows!!
                    shops.clear()
                    shops.addAll(it.data!!.rows!!)
                    emptyVisibility.set(View.VISIBLE)
                    // Both branches hide the map and post displayShopLocation; only the list
                    // differs, so 1 row keeps it GONE while 3 rows show it.
                    if (it.data?.rows!!.size == 1) {
                        listVisibility.set(View.GONE)
                        screenStateLiveData.value =
                            ScreenState.displayShopLocation
                        mapVisibility.set(View.GONE)
                    } else {
                        listVisibility.set(View.VISIBLE)
                        mapVisibility.set(View.GONE)
                        screenStateLiveData.value =
                            ScreenState.displayShopLocation
                    }


                } else {
                    // A later page needs a first page already in shopsLiveData, because its value
                    // is copied here; with 10 shops loaded and 5 new rows, observers receive a
                    // fresh list of 15.
                    val trx: MutableList<AgroShop> =
                        shopsLiveData.value!!.toMutableList()
                    trx.addAll(it.data!!.rows!!)
                    shops.addAll(it.data!!.rows!!)
                    shopsLiveData.value = trx.toList()

                }

            }, {
                // On failure the list stays visible only when more than one shop is already
                // loaded. Setting emptyShopSuppressed also suppresses any later empty-shop screen.
                screenStateLiveData.value = ScreenState.HideLoading
                emptyShopSuppressed = true
                if (shops.size > 1) {
                    listVisibility.set(View.VISIBLE)
                } else {
                    listVisibility.set(View.GONE)
                }
                emptyVisibility.set(View.GONE)
            })
        // The disposable is tracked in the parent's subscription only when that container is
        // non-null.
        subscription?.add(disposable)
    }

}
