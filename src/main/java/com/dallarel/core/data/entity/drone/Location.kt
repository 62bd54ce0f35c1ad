/*
 * Holds one location record that Jackson reads from JSON, mapping each snake_case key onto a
 * camelCase property. Every property is nullable and defaults to null, so a missing key leaves
 * that field null.
 */
package com.dallarel.core.data.entity.drone

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown JSON keys are skipped instead of failing the read. The updated and deleted fields are
 * typed Any?, so they accept any JSON value type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Location(
    @JsonProperty(value = "created_at") val createdAt: String? = null,
    @JsonProperty(value = "created_by") val createdBy: String? = null,
    @JsonProperty(value = "updated_at") val updatedAt: Any? = null,
    @JsonProperty(value = "updated_by") val updatedBy: Any? = null,
    @JsonProperty(value = "deleted_at") val deletedAt: Any? = null,
    @JsonProperty(value = "deleted_by") val deletedBy: Any? = null,
    @JsonProperty(value = "id") val id: String? = null,
    @JsonProperty(value = "name") val name: String? = null,
    @JsonProperty(value = "status") val status: String? = null,
    @JsonProperty(value = "province_id") val provinceId: String? = null,
    @JsonProperty(value = "city_id") val cityId: String? = null
) : Serializable
