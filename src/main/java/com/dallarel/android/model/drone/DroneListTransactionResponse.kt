/*
 * Reply whose "data" key holds a list of drone transactions; Jackson skips unknown keys and leaves
 * the list null when "data" is missing.
 */
package com.dallarel.android.model.drone

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.core.data.response.BaseResponse
import com.dallarel.android.model.response.hub.DroneTransactionResponseData

@JsonIgnoreProperties(ignoreUnknown = true)
class DroneListTransactionResponse(
    @JsonProperty("data") val data:
    MutableList<DroneTransactionResponseData>? = null
) : BaseResponse()
