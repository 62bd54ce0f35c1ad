/*
 * Envelope for a pilot reply, with one Pilot read from the top-level "data" key, or null if
 * absent.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.core.data.entity.drone.Pilot

@JsonIgnoreProperties(ignoreUnknown = true)
data class PilotResponse(
    @JsonProperty("data")
    val data: Pilot? = null
) : BaseResponse()
