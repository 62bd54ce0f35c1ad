/*
 * Reply whose "data" key holds a single drone transaction; Jackson skips unknown keys and leaves
 * it null when "data" is missing.
 */
package com.dallarel.android.model.drone

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.core.data.response.BaseResponse
import com.dallarel.android.model.response.hub.DroneTransactionResponseData

@JsonIgnoreProperties(ignoreUnknown = true)
class DroneTransactionResponse(
    @JsonProperty("data") val data:
     DroneTransactionResponseData? = null
) : BaseResponse()
