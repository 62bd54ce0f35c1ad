/*
 * Carries one drone transaction as read from JSON: amounts, dates, contact, payment and status
 * fields, plus location and product values nested as LocationItem and DroneProductItem objects.
 * Every constructor property is nullable and defaults to null, so an absent key leaves a gap
 * rather than failing. It is Serializable, so an instance can be written out whole.
 */
package com.dallarel.android.model.response.hub

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.android.model.DroneProductItem
import com.dallarel.android.model.LocationItem
import java.io.Serializable
import java.util.Date

/**
 * Keys mix snake_case (land_size) with camelCase (payedAt), so each property names its exact key
 * instead of relying on a naming strategy.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DroneTransactionResponseData(
        @JsonProperty("additional_amount") val additionalAmount: Int? = null,
        @JsonProperty("amount") val amount: Int? = null,
        @JsonProperty("payedAt") val payedAt: String? = null,
        @JsonProperty("land_size") val landSize: Int? = null,
        @JsonProperty("created_at") val createdAt: Date? = null,
        @JsonProperty("full_address") val fullAddress: String? = null,
        @JsonProperty("userId") val userId: String? = null,
        @JsonProperty("trxId") val trxId: String? = null,
        @JsonProperty("statusDescription") val statusDescription: String? = null,
        @JsonProperty("updated_at") val updatedAt: Date? = null,
        @JsonProperty("spray_date") val sprayDate: Date? = null,
        @JsonProperty("rejectedReason") val rejectedReason: String? = null,
        @JsonProperty("total_amount") val totalAmount: Int? = null,
        @JsonProperty("paymentMethod") val paymentMethod: String? = null,
        @JsonProperty("phone_number") val phoneNumber: String? = null,
        @JsonProperty("id") val id: String? = null,
        @JsonProperty("paymentStatus") val paymentStatus: String? = null,
        @JsonProperty("status") val status: String? = null,
        @JsonProperty("payment_code") val paymentCode: String? = null,
        @JsonProperty("province_id") val provinceId: LocationItem? = null,
        @JsonProperty("city_id") val cityId: LocationItem? = null,
        @JsonProperty("subdistrict_id") val subdistrictId: LocationItem? = null,
        @JsonProperty("land_id") val landId: LocationItem? = null,
        @JsonProperty("prodcut_id") val product: DroneProductItem? = null
) : Serializable {
        // Declared in the body, not the constructor, so equals, hashCode, toString and copy ignore
        // it, and a copy() result starts with it back at null.
        var formattedDate: String? = null
}
