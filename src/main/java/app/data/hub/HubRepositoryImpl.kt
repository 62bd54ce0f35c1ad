package app.data.hub

import app.data.ApiService
import app.storage.prefs.AppPreferences
import com.dallarel.android.data.repository.PrilaFenRepository
import com.dallarel.android.model.drone.DroneTransactionRequest
import com.dallarel.android.model.drone.DroneTransactionResponse
import com.dallarel.android.model.payQR.ReqQRCode
import com.dallarel.android.model.response.RegionResponse
import com.dallarel.android.model.response.hub.DroneProductResponse
import com.dallarel.android.model.response.hub.LandResponse
import io.reactivex.Observable

/**
 * The constructor is private, so getOrCreate is the only way to build this repository. Callers
 * choose the schedulers.
 */
class HubRepositoryImpl private constructor(
    private val apiService: ApiService,
    private val prefsProvider: AppPreferences
) : PrilaFenRepository {

    override fun getPhoneNumber(): String = prefsProvider.phone

    override fun getProvinces(): Observable<RegionResponse> =
        apiService.getDroneProvinces(prefsProvider.token)

    override fun getCities(provinceId: String): Observable<RegionResponse> =
        apiService.getDroneRegions(prefsProvider.token, "v1/region/city/$provinceId")

    override fun getDistricts(cityId: String): Observable<RegionResponse> =
        apiService.getDroneRegions(prefsProvider.token, "v1/region/district/$cityId")

    override fun getDroneProducts(): Observable<DroneProductResponse> =
        apiService.getDroneServiceProducts(prefsProvider.token)

    override fun getLandTypes(): Observable<LandResponse> =
        apiService.getDroneLandTypes(prefsProvider.token)

    override fun createTransaction(request: DroneTransactionRequest): Observable<DroneTransactionResponse> =
        apiService.createDroneTransaction(prefsProvider.token, request)

    override fun queryTransaction(id: String): Observable<DroneTransactionResponse> =
        apiService.getDroneTransaction(prefsProvider.token, "v1/droneService/transaction/$id")

    override fun getQrCode(type: String, amount: String, id: String): Observable<ReqQRCode> =
        requestQrCode(type, amount, id)

    override fun requestQrCode(type: String, amount: String, orderId: String): Observable<ReqQRCode> =
        apiService.createPaymentInvoiceWithNotes(prefsProvider.token, type, amount, orderId, "")

    companion object {

        @Volatile
        private var instance: HubRepositoryImpl? = null

        fun getOrCreate(apiService: ApiService, prefsProvider: AppPreferences): HubRepositoryImpl {
            return instance ?: synchronized(this) {
                instance ?: HubRepositoryImpl(apiService, prefsProvider).also { instance = it }
            }
        }
    }
}
