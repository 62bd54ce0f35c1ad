/*
 * Wraps a withdrawal review reply as a code, status, message and ReviewData payload; an absent key
 * stays null and an unknown key is skipped.
 */
package com.dallarel.android.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class WithdrawReviewResponse (
	@JsonProperty("code")
	val code: String? = null,

	@JsonProperty("status")
	val status: String? = null,

	@JsonProperty("message")
	val message: String? = null,

	@JsonProperty("data")
	val data: ReviewData? = null
)
