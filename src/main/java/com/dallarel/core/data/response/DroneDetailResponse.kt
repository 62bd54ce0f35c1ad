/*
 * Carries one DroneData record under data, null if absent, alongside BaseResponse's code, message
 * and status.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.core.data.entity.drone.DroneData

@JsonIgnoreProperties(ignoreUnknown = true)
data class DroneDetailResponse(
    @field:JsonProperty("data") val data: DroneData? = null
) : BaseResponse()
