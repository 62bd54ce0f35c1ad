/*
 * Holds the metadata of one media file, such as its MIME type, names, storage path, URL and size,
 * which Jackson reads from snake_case JSON keys. Every property is nullable and defaults to null,
 * so a missing key leaves that field null.
 */
package com.dallarel.core.data.entity.drone

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Extra JSON keys are ignored rather than rejected. Because size is an Int?, its JSON value must
 * fit in a 32-bit integer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Media(
    @JsonProperty(value = "mime") val mime: String? = null,
    @JsonProperty(value = "created_at") val createdAt: String? = null,
    @JsonProperty(value = "deleted_by") val deletedBy: Any? = null,
    @JsonProperty(value = "type") val type: String? = null,
    @JsonProperty(value = "deleted_at") val deletedAt: Any? = null,
    @JsonProperty(value = "created_by") val createdBy: Any? = null,
    @JsonProperty(value = "media_url") val mediaUrl: String? = null,
    @JsonProperty(value = "path") val path: String? = null,
    @JsonProperty(value = "filename") val filename: String? = null,
    @JsonProperty(value = "size") val size: Int? = null,
    @JsonProperty(value = "updated_at") val updatedAt: String? = null,
    @JsonProperty(value = "original_name") val originalName: String? = null,
    @JsonProperty(value = "updated_by") val updatedBy: Any? = null,
    @JsonProperty(value = "id") val id: String? = null
) : Serializable
