/*
 * Describes the person object nested under a transaction's user or spk key; every field is
 * nullable and defaults to null, so partial objects still parse.
 */
package com.dallarel.core.data.entity.agro

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Extra keys are ignored, and created_at stays a raw String here, unlike the Date in
 * TransactionAgroModel.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TransactionAgroUserModel(

	@field:JsonProperty("updated_at")
	val updatedAt: Any? = null,

	@field:JsonProperty("user_id")
	val userId: String? = null,

	@field:JsonProperty("guard")
	val guard: String? = null,

	@field:JsonProperty("device_token")
	val deviceToken: Any? = null,

	@field:JsonProperty("created_at")
	val createdAt: String? = null,

	@field:JsonProperty("phone_number")
	val phoneNumber: String? = null,

	@field:JsonProperty("id")
	val id: String? = null,

	@field:JsonProperty("fullname")
	val fullname: String? = null
) : Serializable
