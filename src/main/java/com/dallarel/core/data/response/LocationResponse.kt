/*
 * Reply model with only message, status and code and no payload; unknown keys are ignored.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class LocationResponse : Serializable {
    var message: String? = null
    var status: String? = null
    val code: Int? = 0
}
