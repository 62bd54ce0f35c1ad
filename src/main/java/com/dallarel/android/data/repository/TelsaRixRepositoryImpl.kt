/*
 * Implements TransactionRepository over three sources: remote calls through ApiService, values
 * held in AppPreferences, and a local cart table through TelsaRixDao. Each network method passes
 * the stored token, takes one result with singleOrError, subscribes on the application's scheduler
 * and delivers on the Android main thread. Cart methods run DAO calls on Dispatchers.IO, either
 * inside suspend functions or in a fire-and-forget GlobalScope coroutine. The saved hub type joins
 * the two halves: setPrilaFenType must run before getAgroProducts, getPrilaFenTypeInfo,
 * addProductToCart or updateTelsaRixToCart, since each reads it.
 */
package com.dallarel.android.data.repository

import androidx.lifecycle.LiveData
import app.data.ApiService
import app.agro.dao.TelsaRixDao
import app.storage.prefs.AppPreferences
import app.data.hub.TransactionRepository
import com.dallarel.android.MyApplication
import com.dallarel.android.model.telsarix.TelsaRixModel
import com.dallarel.android.model.telsarix.AgroShopModel
import com.dallarel.android.model.mainmenu.MenuItemModel
import com.dallarel.android.model.mainmenu.PrilaFenTypeDetailModel
import com.dallarel.android.model.payQR.ReqQRCode
import com.dallarel.android.model.response.ListTransactionAgroResponse
import com.dallarel.android.model.response.PrilaFenTypeInfoResponse
import com.dallarel.android.model.response.agro.CancelTransactionAgroResponse
import com.dallarel.android.model.response.agro.DetailTransactionAgroResponse
import com.dallarel.android.model.response.agro.ListTelsaRixResponse
import com.dallarel.android.model.response.agro.PayQRCodeResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.logging.Logger

/**
 * The private constructor means the companion's getOrCreate is the only place an instance is
 * built.
 */
class TelsaRixRepositoryImpl private constructor(
    private val application: MyApplication,
    private val apiService: ApiService,
    private val prefsProvider: AppPreferences,
    private val telsaRixDao: TelsaRixDao
) :
    TransactionRepository {

    override fun getHomeMenuList(): List<MenuItemModel> {
        return prefsProvider.homeMenuList
    }

    override fun getPaymentQrCode(
        paymentCode: String
    ): Single<PayQRCodeResponse> {
        // singleOrError turns the source into a Single that fails if the call emits nothing or
        // more than one item; the three nulls are passed through to payQrCode unchanged.
        return apiService.payQrCode(
            prefsProvider.token,
            paymentCode, null, null, null
        )
            .singleOrError()
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun requestQrCode(type: String, amount: String, id: String): Single<ReqQRCode> {
        // The final argument is always an empty string, so no note text is sent with the invoice.
        return apiService.createPaymentInvoiceWithNotes(
            prefsProvider.token,
            type,
            amount,
            id,
            "")
            .singleOrError()
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun cancelAgroTransaction(orderId: String): Single<CancelTransactionAgroResponse> {
        return apiService.cancelAgroTransaction(
            prefsProvider.token,
            orderId
        )
            .singleOrError()
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getPrilaFenTypeList(): List<PrilaFenTypeDetailModel> {
        return prefsProvider.prilaFenTypeList
    }

    override fun getNearbyAgroShops(latitude: String?, longitude: String?, max: String?, type: String?, distance: String?): Single<AgroShopModel> {

        // The nullable location, count, type and distance values are forwarded as given, with two
        // fixed empty strings between the type and the latitude.
        return apiService.getNearbyAgroShops(
            prefsProvider.token,
            type,
            "",
            "",
            latitude,
            longitude,
            max,
            distance)
            .singleOrError()
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getListTransactionAgro(page: String, limit: String): Single<ListTransactionAgroResponse> {
        // Results are requested sorted by createdAt in descending order, so page "1" holds the
        // newest transactions.
        return apiService.getAgroTransactionsByUser(
            prefsProvider.token,
            "", "createdAt", "DESC",
            page, limit
        )
            .singleOrError()
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getPrilaFenTypeInfo(): Single<PrilaFenTypeInfoResponse> {
        // The path is built from the saved hub type: a stored slug of "seeds" gives
        // "type/info/seeds".
        val prilaFenType = "type/info/" + prefsProvider.prilaFenType

        return apiService.getPrilaFenTypeInfo(
            prefsProvider.token,
            prilaFenType,
        )
            .singleOrError()
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getAgroTransactionDetail(transactionId: String?): Single<DetailTransactionAgroResponse> {
        return apiService.getAgroTransactionDetail(
            prefsProvider.token,
            transactionId
        )
            .singleOrError()
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override suspend fun getAllProductInCart(): LiveData<List<TelsaRixModel>> {
        // Only obtaining the LiveData runs on the IO dispatcher; the caller then observes the
        // returned object for updates.
        return withContext(Dispatchers.IO) {
             telsaRixDao.observeAll()
        }
    }

    override suspend fun getAllProductFromCart(): List<TelsaRixModel> {
        // Unlike its neighbours this has no withContext, so getAll runs in whatever context the
        // caller uses.
        return telsaRixDao.getAll()
    }

    override suspend fun getAllTelsaRixCheckedOnlyFromCart(): LiveData<List<TelsaRixModel>> {
        return withContext(Dispatchers.IO) {
            telsaRixDao.observeChecked()
        }
    }

    override fun addProductToCart(product: TelsaRixModel) {
        // The type is read on the calling thread before launching, so the value saved at call time
        // is stored even if setPrilaFenType changes it before the insert runs.
        val prilaFenType = getPrilaFenType()

        // GlobalScope returns at once; the caller cannot wait for or cancel the insert, and errors
        // from it do not reach the caller.
        GlobalScope.launch(Dispatchers.IO) {
            // New products start checked, so they appear in observeChecked and are removed by
            // deleteSelectedProductFromCart until unchecked.
            product.isChecked=true
            product.prilaFenType=prilaFenType
            Logger.log("add product dengan tipe : $prilaFenType")
            telsaRixDao.insert(product)
        }
    }

    override fun getVisibilityList(): List<String> {
        return prefsProvider.visibilityList
    }

    override suspend fun getProductById(id: String?): TelsaRixModel? {
        return withContext(Dispatchers.IO) {
            telsaRixDao.findById(id)
        }
    }
    override fun saveVisibilityList(list: List<String>) {
        prefsProvider.visibilityList = list
    }

    override suspend fun updateTelsaRixToCart(product: TelsaRixModel) {
        // The row is overwritten with the currently saved hub type, whatever type it was added
        // under.
        val prilaFenType = getPrilaFenType()
        withContext(Dispatchers.IO) {
            product.prilaFenType=prilaFenType
            telsaRixDao.update(product)
        }
    }

    override suspend fun setCheckStatusAllProduct(checked: Boolean) {
         withContext(Dispatchers.IO) {
             // Applies the same checked value to every cart row in one DAO call.
             telsaRixDao.setAllChecked(checked)
         }
    }

    override fun getAgroProducts(limit: String, page: String): Single<ListTelsaRixResponse> {
        // With a saved type of "seeds" the request path is "item/type/seeds", ordered by "name",
        // with limit and page forwarded as strings.
        val prilaFenType = getPrilaFenType()

        // Products are scoped to the hub type last saved through setPrilaFenType.
        return apiService.getAgroProducts(
            prefsProvider.token,
            "item/type/$prilaFenType",
            "name", "",
            "", limit, page)
            .singleOrError()
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override suspend fun deleteSelectedProductFromCart(): Int {
        // The Int from deleteChecked is returned unchanged to the caller.
        return withContext(Dispatchers.IO) {
            telsaRixDao.deleteChecked()
        }
    }

    override fun setHubList(data: String) {
        prefsProvider.setHubList(data)
    }

    override fun setPrilaFenType(slugType: String) {
        // This slug feeds getPrilaFenType, and through it the product paths, the type info path
        // and the type stamped on cart rows.
        prefsProvider.prilaFenType = slugType
    }

    override fun setPrilaFenTypeLabel(type: String) {
        prefsProvider.prilaFenTypeLabel = type
    }

    override fun getPrilaFenType(): String {
        return prefsProvider.prilaFenType
    }

    override fun getPrilaFenTypeLabel(): String {
        return prefsProvider.prilaFenTypeLabel
    }

    override fun clearAll() {
        // Only preferences are cleared here; cart rows held through TelsaRixDao are left as they
        // are.
        prefsProvider.clearAll()
    }

    override fun savePrilaFenTypeList(list: List<PrilaFenTypeDetailModel>) {
        prefsProvider.prilaFenTypeList = list
    }

    companion object {

        /**
         * Volatile makes a write made inside the lock visible to the unlocked first read in
         * getOrCreate on other threads.
         */
        @Volatile
        private var instance: TelsaRixRepositoryImpl? = null

        // Double-checked locking so only one repository is ever created
        fun getOrCreate(application: MyApplication,
                        apiService: ApiService,
                        prefsProvider: AppPreferences,
                        telsaRixDao: TelsaRixDao): TelsaRixRepositoryImpl {
            // The first check skips locking once an instance exists; the second, inside the lock,
            // stops two threads that both saw null from each building one. Later calls return the
            // first instance and ignore their arguments.
            return instance ?: synchronized(this) {
                instance ?: TelsaRixRepositoryImpl(application,
                                                    apiService,
                                                    prefsProvider,
                                                    telsaRixDao).also { instance = it }
            }
        }
    }
}
