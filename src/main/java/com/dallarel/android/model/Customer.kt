/*
 * Envelope binding code, message, status and a Data holding next_offset and a list of Login.User;
 * unknown JSON keys are ignored, not rejected.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class Customer {
    var code: Int = 0
    var message: String? = null
    var status: String? = null
    var data: Data? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data {
        var next_offset: Int = 0
        var list: List<Login.User>? = null
    }
}
