/*
 * Holds one DroneOrderData under the data key, with BaseResponse's code, message and status
 * alongside it.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.core.data.entity.drone.DroneOrderData

@JsonIgnoreProperties(ignoreUnknown = true)
data class DroneHistoryOrderDetailResponse(
    @field:JsonProperty("data") val data: DroneOrderData? = null
) : BaseResponse()
