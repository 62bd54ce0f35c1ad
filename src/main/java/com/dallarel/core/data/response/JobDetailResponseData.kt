/*
 * Envelope for a single job's details, with the Job read straight from the top-level "data" key.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.core.data.entity.drone.Job

@JsonIgnoreProperties(ignoreUnknown = true)
data class JobDetailResponseData(
    @JsonProperty("data")
    val data: Job? = null
) : BaseResponse()
