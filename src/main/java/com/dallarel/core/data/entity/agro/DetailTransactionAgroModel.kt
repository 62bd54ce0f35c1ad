/*
 * Holds one line item of an agro transaction, mapping snake_case JSON keys to properties; as a
 * Serializable data class it compares by value and can pass through Java serialization.
 */
package com.dallarel.core.data.entity.agro

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class DetailTransactionAgroModel(
    @JsonProperty("transaction_id") val transactionId: String? = null,
    @JsonProperty("fee_spk") val feeSpk: Int? = null,
    @JsonProperty("item_id") val itemId: String? = null,
    @JsonProperty("sell_price") val sellPrice: Int? = null,
    @JsonProperty("qty") val qty: Int = 0,
    @JsonProperty("base_price") val basePrice: Int? = null,
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("availability") val availability: Any? = null,
    @JsonProperty("fee_user") val feeUser: Int? = null,
    @JsonProperty("fee_dallarel") val feeDallarel: Int? = null,
    @JsonProperty("fee_store") val feeStore: Int? = null,
    @JsonProperty("item") val item: TelsaRixModel? = null,
) : Serializable
