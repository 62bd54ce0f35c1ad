/*
 * Jackson-mapped payment channel entry: each snake_case JSON key is bound by @JsonProperty to a
 * camel-case property. Every property is nullable with a null default, so keys missing from the
 * response stay null.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With ignoreUnknown, extra keys in the response are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentChannelData(
    @JsonProperty("method")
    val method: String? = null,

    @JsonProperty("min_amount")
    val minAmount: Int? = null,

    @JsonProperty("channel")
    val channel: Channel? = null,

    @JsonProperty("adm_fee")
    val admFee: Int? = null,

    @JsonProperty("status")
    val status: String? = null,

    @JsonProperty("description")
    val description: String? = null,

    @JsonProperty("available_for")
    val availableFor: List<String>? = null
)
