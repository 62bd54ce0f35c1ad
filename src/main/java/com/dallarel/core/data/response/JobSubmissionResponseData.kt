/*
 * Envelope that carries one JobSubmission under "data", the same shape as
 * JobSubmissionDetailResponseData.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.core.data.entity.drone.JobSubmission

@JsonIgnoreProperties(ignoreUnknown = true)
data class JobSubmissionResponseData(
    @JsonProperty("data")
    val data: JobSubmission? = null
) : BaseResponse()
