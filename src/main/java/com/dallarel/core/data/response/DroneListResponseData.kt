/*
 * Inner object holding the DroneData list under its own data key, so the full path is data.data;
 * null when absent.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.core.data.entity.drone.DroneData

@JsonIgnoreProperties(ignoreUnknown = true)
data class DroneListResponseData(
    @field:JsonProperty("data") val data: List<DroneData>? = null
) : BaseResponse()
