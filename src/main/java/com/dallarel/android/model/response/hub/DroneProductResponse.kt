/*
 * Wraps the list of drone products found under the JSON key data on top of BaseResponse, and
 * ignores undeclared keys.
 */
package com.dallarel.android.model.response.hub

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.android.model.DroneProductItem
import com.dallarel.core.data.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
class DroneProductResponse : BaseResponse() {

    @JsonProperty("data")
    var data: List<DroneProductItem>? = null

}
