/*
 * Carries one drone product read from JSON by Jackson, with nested specification entries and
 * images; all fields default to null, so Kotlin also generates a no-argument constructor.
 */
package com.dallarel.core.data.entity.drone

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are ignored; the specifications list is filled from the key spelled
 * spesifications, and both lists stay null, not empty, when their keys are absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DroneData(
        @field:JsonProperty("id")
        val id: String? = null,
        @field:JsonProperty("name")
        val name: String? = null,
        @field:JsonProperty("price")
        val price: Int? = null,
        @field:JsonProperty("description")
        val description: String? = null,
        @field:JsonProperty("created_at")
        val createdAt: String? = null,
        @field:JsonProperty("updated_at")
        val updatedAt: String? = null,
        @field:JsonProperty("deleted_at")
        val deletedAt: String? = null,
        @field:JsonProperty("created_by")
        val createdBy: String? = null,
        @field:JsonProperty("updated_by")
        val updatedBy: String? = null,
        @field:JsonProperty("deleted_by")
        val deletedBy: String? = null,
        @field:JsonProperty("spesifications")
        val specifications: List<DroneDataSpecification>? = null,
        @field:JsonProperty("images")
        val images: List<Image>? = null
)
