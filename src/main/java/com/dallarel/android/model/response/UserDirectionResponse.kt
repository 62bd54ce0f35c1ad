package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

import com.dallarel.android.model.response.googledirection.RoutesItem

/** The routes between the user and an agent. */
@JsonIgnoreProperties(ignoreUnknown = true)
class UserDirectionResponse : BaseResponse() {
    var routes: List<RoutesItem>? = null
}
