/*
 * Outer envelope of the order history; its data key holds another envelope,
 * DroneHistoryOrderResponseData, containing the list.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class DroneHistoryOrderResponse(
    @field:JsonProperty("data") val data: DroneHistoryOrderResponseData? = null
) : BaseResponse()
