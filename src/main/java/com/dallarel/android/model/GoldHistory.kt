/*
 * Envelope with code, message and status only; the History record of gram, buy and sell values,
 * all Strings, is bound separately.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class GoldHistory : Serializable {
    var code: String? = null
    var message: String? = null
    var status: String? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class History : Serializable {
        var id: String? = null
        var gram: String? = null
        var buy : String? = null
        var sell : String? = null
        var updated_at: String? = null
        var created_at: String? = null
    }
}
