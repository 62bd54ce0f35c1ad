/*
 * Outer job list envelope; its "data" holds a JobListResponseData, which in turn carries the Job
 * list.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class JobListResponse(
    @JsonProperty("data")
    val data: JobListResponseData? = null
) : BaseResponse()
