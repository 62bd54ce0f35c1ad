/*
 * Holds one JSON record as a flat, immutable Kotlin value that Jackson fills by matching
 * snake_case keys to camelCase properties. Every property is nullable and defaults to null, so a
 * key that is missing or explicitly null leaves null behind rather than failing. Properties typed
 * Any? take whatever JSON shape arrives, such as a string, number, map or list. Amounts and
 * identifiers such as balance and id stay as strings, so callers must parse them before doing
 * arithmetic.
 */
package com.dallarel.android.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class DataItem(
    @field:JsonProperty("birthday")
    val birthday: String? =null,
    @field:JsonProperty("referer")
    val referer: Any? = null,
    @field:JsonProperty("gender")
    val gender: String? = null,
    @field:JsonProperty("created_at")
    val createdAt: String? = null,
    @field:JsonProperty("agent_longitude")
    val agentLongitude: Double? = null,
    @field:JsonProperty("agent_latitude")
    val agentLatitude: Double? = null,
    @field:JsonProperty("points")
    val points: Int? = null,
    @field:JsonProperty("last_activity")
    val lastActivity: Any? = null,
    @field:JsonProperty("balance")
    val balance: String? = null,
    @field:JsonProperty("updated_at")
    val updatedAt: String? = null,
    @field:JsonProperty("code_area")
    val codeArea: Any? = null,
    @field:JsonProperty("agriculture_category_id")
    val agricultureCategoryId: String? = null,
    @field:JsonProperty("referer_bonus")
    val refererBonus: Int? = null,
    @field:JsonProperty("id")
    val id: String? = null,
    @field:JsonProperty("email")
    val email: String? = null,
    @field:JsonProperty("address")
    val address: String? = null,
    @field:JsonProperty("agent_address")
    val agentAddress: String? = null,
    @field:JsonProperty("created_by")
    val createdBy: String? = null,
    @field:JsonProperty("kode_kios")
    val kodeKios: Any? = null,
    @field:JsonProperty("birthplace")
    val birthplace: String? = null,
    @field:JsonProperty("province_id")
    val provinceId: String? = null,
    @field:JsonProperty("referral_code")
    val referralCode: String? = null,
    @field:JsonProperty("updated_by")
    val updatedBy: String? = null,
    @field:JsonProperty("phone_number")
    val phoneNumber: String? = null,
    @field:JsonProperty("fullname")
    val fullname: String? = null,
    @field:JsonProperty("username")
    val username: String? = null,
    @field:JsonProperty("status")
    val status: String? = null,
    @field:JsonProperty("city_id")
    val cityId: String? = null
)
