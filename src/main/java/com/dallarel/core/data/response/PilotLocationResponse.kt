/*
 * Outer pilot location envelope; its "data" holds a PilotLocationResponseData that wraps the
 * Location list.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PilotLocationResponse(
    @JsonProperty("data")
    val data: PilotLocationResponseData? = null,
): BaseResponse()
