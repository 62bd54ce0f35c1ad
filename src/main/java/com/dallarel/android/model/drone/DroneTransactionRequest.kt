/*
 * Groups a drone transaction's location, land, product, date and phone values as required non-null
 * strings.
 */
package com.dallarel.android.model.drone

class DroneTransactionRequest(
    val cityId: String,
    val fullAdress: String,
    val landId: String,
    val landSize: String,
    val productId: String,
    val provinceId: String,
    val sprayDate: String,
    val subDistrictId: String,
    val phoneNumber: String
)
