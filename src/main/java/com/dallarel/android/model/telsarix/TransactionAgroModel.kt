/*
 * Holds one transaction read from JSON by Jackson, with line items in details and two parties,
 * user and spk, both typed TransactionAgroUserModel. Every property defaults to null, and the Any?
 * fields take whatever JSON value arrives.
 */
package com.dallarel.android.model.telsarix

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
data class TransactionAgroModel(
    @field:JsonProperty("store_id")
    val storeId: Any? = null,
    @field:JsonProperty("notes")
    val notes: Any? = null,
    @field:JsonProperty("created_at")
    val createdAt: Date? = null,
    @field:JsonProperty("expired_at")
    val expiredAt: Date? = null,
    @field:JsonProperty("trx_id")
    val trxId: String? = null,
    @field:JsonProperty("total")
    val total: Int? = null,
    @field:JsonProperty("hub_id")
    val hubId: Any? = null,
    @field:JsonProperty("updated_at")
    val updatedAt: Date? = null,
    @field:JsonProperty("user_id")
    val userId: String? = null,
    @field:JsonProperty("spk_id")
    val spkId: Any? = null,
    @field:JsonProperty("details")
    val details: List<DetailTransactionAgroModel>? = null,
    @field:JsonProperty("id")
    val id: String? = null,
    @field:JsonProperty("user")
    val user: TransactionAgroUserModel? = null,
    @field:JsonProperty("spk")
    val spk: TransactionAgroUserModel? = null,
    @field:JsonProperty("failed_reason")
    val failedReason: Any? = null,
    @field:JsonProperty("status")
    val status: String? = null,
    @field:JsonProperty("payment_code")
    val paymentCode: String? = null
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy leave it out, and a copy starts
     * it at null.
     */
    var formattedDate: String? = null
}
