/*
 * Holds one rating of a pilot's job, bound by Jackson through the field-level JSON names such as
 * job_id and pilot_id.
 */
package com.dallarel.core.data.entity.drone

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unlike Pilot, unknown keys are not ignored here, so under Jackson's default settings an
 * unexpected key fails deserialization; every field defaults to null.
 */
data class Rating(
    @field:JsonProperty("notes")

    val notes: String? = null,
    @field:JsonProperty("updated_at")

    val updatedAt: String? = null,
    @field:JsonProperty("job_id")

    val jobId: String? = null,
    @field:JsonProperty("rating")

    val rating: Int? = null,
    @field:JsonProperty("updated_by")

    val updatedBy: String? = null,
    @field:JsonProperty("created_at")

    val createdAt: String? = null,
    @field:JsonProperty("deleted_by")

    val deletedBy: String? = null,
    @field:JsonProperty("id")

    val id: String? = null,
    @field:JsonProperty("pilot_id")

    val pilotId: String? = null,
    @field:JsonProperty("deleted_at")

    val deletedAt: String? = null,
    @field:JsonProperty("created_by")

    val createdBy: String? = null
) : Serializable
