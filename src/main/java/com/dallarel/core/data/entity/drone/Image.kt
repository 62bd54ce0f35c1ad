/*
 * Describes one image record from JSON, linking a job to a media item whose details arrive nested
 * under media, with null defaults so missing keys stay empty.
 */
package com.dallarel.core.data.entity.drone

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are ignored. Java serialization of an Image succeeds only if its media value is
 * serializable as well.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Image(

	@field:JsonProperty("updated_at") val updatedAt: String? = null,
	@field:JsonProperty("job_id") val jobId: String? = null,
	@field:JsonProperty("updated_by") val updatedBy: Any? = null,
	@field:JsonProperty("media_id") val mediaId: String? = null,
	@field:JsonProperty("created_at") val createdAt: String? = null,
	@field:JsonProperty("deleted_by") val deletedBy: Any? = null,
	@field:JsonProperty("id") val id: String? = null,
	@field:JsonProperty("deleted_at") val deletedAt: Any? = null,
	@field:JsonProperty("created_by") val createdBy: String? = null,
	@field:JsonProperty("media") val media: Media? = null
) : Serializable
