/*
 * Outer envelope for the drone list; the list itself sits one level deeper in
 * DroneListResponseData.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class DroneListResponse(
    @field:JsonProperty("data") val data: DroneListResponseData? = null
) : BaseResponse()
