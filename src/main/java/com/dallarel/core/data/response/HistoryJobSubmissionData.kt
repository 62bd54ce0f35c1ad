/*
 * Inner list layer of the job submission history reply, holding JobSubmission entries under a
 * nested "data" key.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.core.data.entity.drone.JobSubmission

@JsonIgnoreProperties(ignoreUnknown = true)
data class HistoryJobSubmissionData(
    @JsonProperty("data")
    val data: List<JobSubmission>? = null,
)
