/*
 * Inner layer of the job list reply, holding Job entries under a second, nested "data" key.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.core.data.entity.drone.Job

@JsonIgnoreProperties(ignoreUnknown = true)
data class JobListResponseData(
    @JsonProperty("data")
    val data: List<Job>? = null,
)
