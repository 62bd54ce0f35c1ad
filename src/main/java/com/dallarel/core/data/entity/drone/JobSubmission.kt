/*
 * Holds a pilot's job submission that Jackson reads from JSON, with its status, notes and reason
 * and the nested Job; every field defaults to null when its key is missing.
 */
package com.dallarel.core.data.entity.drone

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.Date

/**
 * Serializing a submission also serializes the nested job, so Job must be Serializable as well.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JobSubmission(
    @JsonProperty("notes") val notes: String? = null,
    @JsonProperty("updated_at") val updatedAt: Date? = null,
    @JsonProperty("job_id") val jobId: String? = null,
    @JsonProperty("created_at") val createdAt: Date? = null,
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("pilot_id") val pilotId: String? = null,
    @JsonProperty("status") val status: String? = null,
    @JsonProperty("reason") val reason: String? = null,
    @JsonProperty("job") val job: Job? = null,

    ) : Serializable
