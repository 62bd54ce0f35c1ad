/*
 * Wraps a withdrawal history reply as a code, a status and a nested data payload, each null when
 * its key is absent.
 */
package com.dallarel.android.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class WithdrawHistoryResponse(
	@field:JsonProperty("code")
	val code: String? = null,
	@field:JsonProperty("data")
	val data: WithdrawHistoryData? = null,
	@field:JsonProperty("status")
	val status: String? = null
)
