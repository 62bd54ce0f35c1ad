/*
 * Adds a single CsItem, read from the data key, to the code, message and status from BaseResponse.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.core.data.entity.cs.CsItem

@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomerServiceResponse(
    @field:JsonProperty("data") val data: CsItem? = null
) : BaseResponse()
