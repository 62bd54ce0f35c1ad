/*
 * Envelope for the restriction list, with a code, a status and its entries.
 */
package com.dallarel.android.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Private setters make every field read-only to other code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class EmulatorRestrictionResponse {
    var code: Int? = null
        private set
    var data: List<EmulatorRestrictionData>? = null
        private set
    var status: String? = null
        private set
}
