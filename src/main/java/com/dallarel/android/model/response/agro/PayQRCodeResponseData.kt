/*
 * Holds the payment details nested in PayQRCodeResponse, named after the snake_case JSON keys. The
 * amount is an Int, the other fields are Strings, and unknown keys are ignored.
 */
package com.dallarel.android.model.response.agro

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class PayQRCodeResponseData {
    var hash: String? = null
    var sender: String? = null
    var id: String? = null
    var type: String? = null
    /**
     * Outside callers can read but not assign reference_id, description, payment_method, user_id
     * and balance_type, because each has a private setter.
     */
    var reference_id: String? = null
        private set
    var description: String? = null
        private set
    var notes: String? = null
    var payment_method: String? = null
        private set
    var amount: Int? = null
    var user_id: String? = null
        private set
    var balance_type: String? = null
        private set
    var recipient: String? = null
    /**
     * The annotation repeats the property name, fixing the JSON key to created_at.
     */
    @JsonProperty("created_at")
    var created_at: String? = null
}
