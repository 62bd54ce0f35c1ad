/*
 * Jackson envelope for a drone order reply, holding one DroneOrderData under "data" next to
 * whatever BaseResponse adds.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.core.data.entity.drone.DroneOrderData

@JsonIgnoreProperties(ignoreUnknown = true)
data class DroneOrderResponse(
    @JsonProperty("data")
    val data: DroneOrderData? = null,
): BaseResponse()
