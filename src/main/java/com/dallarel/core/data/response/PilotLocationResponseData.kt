/*
 * Inner layer of the pilot location reply, holding Location entries under a second, nested "data"
 * key.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.core.data.entity.drone.Location

@JsonIgnoreProperties(ignoreUnknown = true)
data class PilotLocationResponseData(
    @JsonProperty("data")
    val data: List<Location>? = null
)
