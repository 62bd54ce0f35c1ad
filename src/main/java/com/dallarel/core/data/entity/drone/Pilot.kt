/*
 * Models a drone pilot record bound from and to JSON by Jackson, mapping snake_case keys such as
 * phone_number and bank_account onto Kotlin properties, and is Serializable for Java
 * serialization.
 */
package com.dallarel.core.data.entity.drone

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown JSON keys are skipped instead of failing deserialization, and every property defaults to
 * null, so absent keys stay null; the updated and deleted audit fields are Any?, so Jackson stores
 * whatever value type the JSON holds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Pilot(
    @field:JsonProperty("id")
    val id: String? = null,

    @field:JsonProperty("email")
    val email: String? = null,

    @field:JsonProperty("phone_number")
    val phone: String? = null,

    @field:JsonProperty("fullname")
    val fullname: String? = null,

    @field:JsonProperty("drone_brand")
    val droneBrand: String? = null,

    @field:JsonProperty("drone_type")
    val droneType: String? = null,

    @field:JsonProperty("bank")
    val bank: String? = null,

    @field:JsonProperty("bank_account")
    val bankAccount: String? = null,

    @field:JsonProperty("bank_number")
    val bankNumber: String? = null,

    @field:JsonProperty("contact")
    val contact: String? = null,

    @field:JsonProperty("status")
    val status: String? = null,

    @field:JsonProperty("areas")
    val areas: List<Area>? = null,

    @field:JsonProperty("created_at")
    val createdAt: String? = null,

    @field:JsonProperty("created_by")
    val createdBy: String? = null,

    @field:JsonProperty("updated_at")
    val updatedAt: Any? = null,

    @field:JsonProperty("updated_by")
    val updatedBy: Any? = null,

    @field:JsonProperty("deleted_at")
    val deletedAt: Any? = null,

    @field:JsonProperty("deleted_by")
    val deletedBy: Any? = null
) : Serializable
