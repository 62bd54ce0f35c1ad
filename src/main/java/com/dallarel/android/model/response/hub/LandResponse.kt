/*
 * Wraps the list of land items found under the JSON key data on top of BaseResponse, and ignores
 * undeclared keys.
 */
package com.dallarel.android.model.response.hub

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.android.model.drone.LandItem
import com.dallarel.core.data.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
class LandResponse : BaseResponse() {

    @JsonProperty("data")
    var data: List<LandItem>? = null

}
