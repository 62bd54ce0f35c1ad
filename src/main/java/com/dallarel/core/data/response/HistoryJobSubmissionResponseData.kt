/*
 * Outer history envelope: the top-level "data" holds a HistoryJobSubmissionData, whose own "data"
 * holds the submission list.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class HistoryJobSubmissionResponseData(
    @JsonProperty("data")
    val data: HistoryJobSubmissionData? = null
) : BaseResponse()
