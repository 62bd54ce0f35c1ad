/*
 * Holds one user profile decoded by Jackson, with each JSON key bound to its backing field through
 * @field:JsonProperty. Every value is nullable and defaults to null, so a key that is absent
 * simply stays null. Fields typed Any? accept whatever JSON type arrives. Money-like balance is
 * kept as text, while points and refererBonus are integers.
 */
package com.dallarel.android.model.response

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Since every parameter has a default, Kotlin emits a no-argument constructor that Jackson can
 * use. No ignoreUnknown is declared, so extra keys depend on the mapper's settings.
 */
data class DataItemUserInfo(

    @field:JsonProperty("birthday")
    val birthday: String? = null,

    @field:JsonProperty("referer")
    val referer: Any? = null,

    @field:JsonProperty("gender")
    val gender: String? = null,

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
    val email: Any? = null,

    @field:JsonProperty("address")
    val address: String? = null,

    @field:JsonProperty("created_by")
    val createdBy: Any? = null,

    @field:JsonProperty("kode_kios")
    val kodeKios: Any? = null,

    @field:JsonProperty("birthplace")
    val birthplace: String? = null,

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

    @field:JsonProperty("username")
    val username: String? = null,

    @field:JsonProperty("status")
    val status: String? = null,

    @field:JsonProperty("city_id")
    val cityId: Any? = null
)
