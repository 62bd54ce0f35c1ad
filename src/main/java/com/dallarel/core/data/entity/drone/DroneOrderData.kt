/*
 * Holds one drone order parsed from JSON. Jackson matches each snake_case key to a property and
 * reads the nested product object as DroneData. Absent keys stay null, and the Any-typed fields
 * keep whatever value Jackson builds, such as a string or a map.
 */
package com.dallarel.core.data.entity.drone

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * Unknown keys are skipped instead of failing the parse. created_at must still use a date format
 * Jackson accepts, because it binds to Date while updated_at stays plain text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DroneOrderData(
    @field:JsonProperty("reason") val reason: String? = null,
    @field:JsonProperty("code") val code: String? = null,
    @field:JsonProperty("address") val address: String? = null,
    @field:JsonProperty("created_at") val createdAt: Date? = null,
    @field:JsonProperty("deleted_by") val deletedBy: Any? = null,
    @field:JsonProperty("deleted_at") val deletedAt: Any? = null,
    @field:JsonProperty("created_by") val createdBy: Any? = null,
    @field:JsonProperty("updated_at") val updatedAt: String? = null,
    @field:JsonProperty("user_id") val userId: String? = null,
    @field:JsonProperty("product_id") val productId: String? = null,
    @field:JsonProperty("confirmed_by") val confirmedBy: Any? = null,
    @field:JsonProperty("updated_by") val updatedBy: Any? = null,
    @field:JsonProperty("phone_number") val phoneNumber: String? = null,
    @field:JsonProperty("id") val id: String? = null,
    @field:JsonProperty("fullname") val fullname: String? = null,
    @field:JsonProperty("confirmed_at") val confirmedAt: Any? = null,
    @field:JsonProperty("status") val status: String? = null,
    @field:JsonProperty("product") val product: DroneData? = null
)
