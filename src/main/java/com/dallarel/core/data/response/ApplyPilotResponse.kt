/*
 * Wraps an ApplyPilotData payload under the data key on top of BaseResponse's code, message and
 * status.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.core.data.entity.drone.ApplyPilotData

@JsonIgnoreProperties(ignoreUnknown = true)
data class ApplyPilotResponse(
    @field:JsonProperty("data") val data: ApplyPilotData? = null
): BaseResponse()
