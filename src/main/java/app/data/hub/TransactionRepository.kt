package app.data.hub

import androidx.lifecycle.LiveData
import com.dallarel.android.model.mainmenu.MenuItemModel
import com.dallarel.android.model.mainmenu.PrilaFenTypeDetailModel
import com.dallarel.android.model.payQR.ReqQRCode
import com.dallarel.android.model.response.ListTransactionAgroResponse
import com.dallarel.android.model.response.PrilaFenTypeInfoResponse
import com.dallarel.android.model.response.agro.CancelTransactionAgroResponse
import com.dallarel.android.model.response.agro.DetailTransactionAgroResponse
import com.dallarel.android.model.response.agro.ListTelsaRixResponse
import com.dallarel.android.model.response.agro.PayQRCodeResponse
import com.dallarel.android.model.telsarix.AgroShopModel
import com.dallarel.android.model.telsarix.TelsaRixModel
import io.reactivex.Single

/**
 * The agro shop's data: its API calls (answered on the main thread), the cart kept in the local
 * database and the shop type kept in the preferences. TelsaRixRepositoryImpl implements it.
 */
interface TransactionRepository {
    fun getHomeMenuList(): List<MenuItemModel>
    fun getPaymentQrCode(paymentCode: String): Single<PayQRCodeResponse>
    fun requestQrCode(type: String, amount: String, id: String): Single<ReqQRCode>
    fun cancelAgroTransaction(orderId: String): Single<CancelTransactionAgroResponse>
    fun getPrilaFenTypeList(): List<PrilaFenTypeDetailModel>
    fun getNearbyAgroShops(latitude: String?, longitude: String?, max: String?, type: String?, distance: String?): Single<AgroShopModel>
    fun getListTransactionAgro(page: String, limit: String): Single<ListTransactionAgroResponse>
    fun getPrilaFenTypeInfo(): Single<PrilaFenTypeInfoResponse>
    fun getAgroTransactionDetail(transactionId: String?): Single<DetailTransactionAgroResponse>
    suspend fun getAllProductInCart(): LiveData<List<TelsaRixModel>>
    suspend fun getAllProductFromCart(): List<TelsaRixModel>
    suspend fun getAllTelsaRixCheckedOnlyFromCart(): LiveData<List<TelsaRixModel>>
    fun addProductToCart(product: TelsaRixModel)
    fun getVisibilityList(): List<String>
    suspend fun getProductById(id: String?): TelsaRixModel?
    fun saveVisibilityList(list: List<String>)
    suspend fun updateTelsaRixToCart(product: TelsaRixModel)
    suspend fun setCheckStatusAllProduct(checked: Boolean)
    fun getAgroProducts(limit: String, page: String): Single<ListTelsaRixResponse>
    suspend fun deleteSelectedProductFromCart(): Int
    fun setHubList(data: String)
    fun setPrilaFenType(slugType: String)
    fun setPrilaFenTypeLabel(type: String)
    fun getPrilaFenType(): String
    fun getPrilaFenTypeLabel(): String
    fun clearAll()
    fun savePrilaFenTypeList(list: List<PrilaFenTypeDetailModel>)
}
