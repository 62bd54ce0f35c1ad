/*
 * Maps the JSON reply for a created invoice: code, message, status and an Invoice in data, all
 * settable only inside their class. Jackson skips unknown keys at both levels, and only Invoice is
 * Serializable.
 */
package com.dallarel.android.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class CreateInvoiceResponse {

    var code: Int? = null
        private set
    var data: Invoice? = null
        private set
    var message: String? = null
        private set
    var status: String? = null
        private set

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Invoice: Serializable {

        /**
         * Kept as a plain string here, bound from the snake_case key like referenceId and
         * referenceType below.
         */
        @JsonProperty("additional_info")
        var additionalInfo: String? = null
            private set
        var amount: String? = null
            private set
        var code: String? = null
            private set
        var id: String? = null
            private set
        var notes: String? = null
            private set
        @JsonProperty("reference_id")
        var referenceId: String? = null
            private set
        @JsonProperty("reference_type")
        var referenceType: String? = null
            private set
        var sender: String? = null
            private set
        var status: String? = null
            private set
        /**
         * The one Invoice field that callers outside the class can change.
         */
        var type: String? = null
    }
}
