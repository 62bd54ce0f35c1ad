/*
 * Holds one user record read from JSON by Jackson, with each property bound to a snake_case key
 * through a field-level JsonProperty annotation. Every property is nullable and defaults to null,
 * so a key that is absent from the JSON leaves its property null rather than failing. Properties
 * typed Any? take whatever JSON value arrives, so callers must check the runtime type before use.
 * Only points, refererBonus and cashoutPoint are Int?, so a non-numeric value for any of these
 * makes deserialization fail, while balance stays a String.
 */
package com.dallarel.core.data.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With ignoreUnknown set, Jackson skips JSON keys that match no property instead of throwing, so
 * new server fields never break parsing. Renaming a JsonProperty key, however, quietly leaves that
 * property null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class User(

	@field:JsonProperty("birthday")
	val birthday: String? = null,

	@field:JsonProperty("referer")
	val referer: Any? = null,

	@field:JsonProperty("gender")
	val gender: Any? = null,

	@field:JsonProperty("roles")
	val roles: List<RolesItem>? = null,

	@field:JsonProperty("update_status_by")
	val updateStatusBy: Any? = null,

	@field:JsonProperty("status_upgrade")
	val statusUpgrade: String? = null,

	@field:JsonProperty("created_at")
	val createdAt: String? = null,

	@field:JsonProperty("points")
	val points: Int? = null,

	@field:JsonProperty("last_activity")
	val lastActivity: String? = null,

	@field:JsonProperty("balance")
	val balance: String? = null,

	@field:JsonProperty("updated_at")
	val updatedAt: String? = null,

	@field:JsonProperty("code_area")
	val codeArea: Any? = null,

	@field:JsonProperty("agriculture_category_id")
	val agricultureCategoryId: Any? = null,

	@field:JsonProperty("referer_bonus")
	val refererBonus: Int? = null,

	@field:JsonProperty("id")
	val id: String? = null,

	@field:JsonProperty("email")
	val email: String? = null,

	@field:JsonProperty("address")
	val address: Any? = null,

	@field:JsonProperty("profile_picture")
	val profilePicture: Any? = null,

	@field:JsonProperty("update_status_at")
	val updateStatusAt: Any? = null,

	@field:JsonProperty("created_by")
	val createdBy: Any? = null,

	@field:JsonProperty("kode_kios")
	val kodeKios: Any? = null,

	@field:JsonProperty("access_token")
	val accessToken: String? = null,

	@field:JsonProperty("birthplace")
	val birthplace: Any? = null,

	@field:JsonProperty("province_id")
	val provinceId: Any? = null,

	@field:JsonProperty("referral_code")
	val referralCode: String? = null,

	@field:JsonProperty("updated_by")
	val updatedBy: String? = null,

	@field:JsonProperty("phone_number")
	val phoneNumber: String? = null,

	@field:JsonProperty("fullname")
	val fullname: String? = null,

	@field:JsonProperty("cashout_point")
	val cashoutPoint: Int? = null,

	@field:JsonProperty("username")
	val username: String? = null,

	@field:JsonProperty("status")
	val status: String? = null,

	@field:JsonProperty("photo_server")
	val photoServer: Any? = null,

	@field:JsonProperty("city_id")
	val cityId: Any? = null,

	@field:JsonProperty("region_code")
	val regionCode: Any? = null
)
