/*
 * Inner level of the nested order history JSON: data.data is the DroneOrderData list, and this
 * level also extends BaseResponse.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.core.data.entity.drone.DroneOrderData

@JsonIgnoreProperties(ignoreUnknown = true)
data class DroneHistoryOrderResponseData
constructor(
    @field:JsonProperty("data") val data: List<DroneOrderData>? = null
) : BaseResponse()
