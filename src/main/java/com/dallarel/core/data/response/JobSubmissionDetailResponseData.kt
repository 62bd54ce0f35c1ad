/*
 * Envelope for one job submission's details, read as a single JobSubmission from the top-level
 * "data" key.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.core.data.entity.drone.JobSubmission

@JsonIgnoreProperties(ignoreUnknown = true)
data class JobSubmissionDetailResponseData(
    @JsonProperty("data")
    val data: JobSubmission? = null
) : BaseResponse()
