package com.dallarel.android.data.repository

import com.dallarel.android.model.drone.DroneTransactionRequest
import com.dallarel.android.model.drone.DroneTransactionResponse
import com.dallarel.android.model.payQR.ReqQRCode
import com.dallarel.android.model.response.RegionResponse
import com.dallarel.android.model.response.hub.DroneProductResponse
import com.dallarel.android.model.response.hub.LandResponse
import io.reactivex.Observable

/**
 * The hub's drone service: regions, products, land types, orders and their payment QR codes.
 */
interface PrilaFenRepository {
    fun getPhoneNumber(): String
    fun getProvinces(): Observable<RegionResponse>
    fun getCities(provinceId: String): Observable<RegionResponse>
    fun getDistricts(cityId: String): Observable<RegionResponse>
    fun getDroneProducts(): Observable<DroneProductResponse>
    fun getLandTypes(): Observable<LandResponse>
    fun createTransaction(request: DroneTransactionRequest): Observable<DroneTransactionResponse>
    fun queryTransaction(id: String): Observable<DroneTransactionResponse>
    fun getQrCode(type: String, amount: String, id: String): Observable<ReqQRCode>
    fun requestQrCode(type: String, amount: String, orderId: String): Observable<ReqQRCode>
}
