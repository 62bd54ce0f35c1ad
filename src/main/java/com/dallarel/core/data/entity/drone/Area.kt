/*
 * Holds a pilot-to-province record bound from JSON by Jackson, with the province nested as a
 * Location; every field defaults to null, so absent keys stay null.
 */
package com.dallarel.core.data.entity.drone

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are skipped rather than failing; the Any-typed audit fields accept any JSON value,
 * such as a string, number or null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Area(
        @field:JsonProperty("id")
        val id: String? = null,
        @field:JsonProperty("pilot_id")
        val pilotId: String? = null,
        @field:JsonProperty("province_id")
        val provinceId: String? = null,
        @field:JsonProperty("status")
        val status: String? = null,
        @field:JsonProperty("province")
        val province: Location? = null,
        @field:JsonProperty("created_at")
        val createdAt: String? = null,
        @field:JsonProperty("created_by")
        val createdBy: String? = null,
        @field:JsonProperty("updated_at")
        val updatedAt: Any? = null,
        @field:JsonProperty("updated_by")
        val updatedBy: Any? = null,
        @field:JsonProperty("deleted_at")
        val deletedAt: Any? = null,
        @field:JsonProperty("deleted_by")
        val deletedBy: Any? = null

) : Serializable
