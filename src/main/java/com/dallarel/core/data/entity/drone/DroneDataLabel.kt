/*
 * Holds the id and name of a specification's label, bound from JSON by Jackson with unknown keys
 * ignored.
 */
package com.dallarel.core.data.entity.drone

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class DroneDataLabel(
        @field:JsonProperty("id")
        val id: String? = null,
        @field:JsonProperty("name")
        val name: String? = null
)
