package com.dallarel.android.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The data of WithdrawHistoryResponse: one page of withdrawals and the offset of the next. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class WithdrawHistoryData(
	@field:JsonProperty("history")
	val history: List<WithdrawHistoryModel>? = null,
	@field:JsonProperty("next_offset")
	val nextOffset: Int? = null
)
