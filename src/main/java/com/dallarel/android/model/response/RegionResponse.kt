package com.dallarel.android.model.response

import com.dallarel.android.model.LocationItem
import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class RegionResponse : BaseResponse() {
    @JsonProperty("data")
    var data: List<LocationItem>? = null
}
