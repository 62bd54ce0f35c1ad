/*
 * Describes a party on a transaction, read from JSON by Jackson and Serializable so it can travel
 * inside the transaction model.
 */
package com.dallarel.android.model.telsarix

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are ignored, and createdAt stays a raw String, unlike the parsed dates on the
 * transaction.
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
