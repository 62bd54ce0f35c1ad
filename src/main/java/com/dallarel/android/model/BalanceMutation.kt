/*
 * Maps a JSON balance history response. Code, message and status surround Data, which holds a page
 * of History rows and the offset for the next request. Each row keeps its amount, balance type,
 * timestamp, description, payment method and ids as strings, and a nested Reference carries notes.
 * No class here is Serializable, and every property is read-only outside its class.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class BalanceMutation {
    var code: Int = 0
        private set
    var data: Data? = null
        private set
    var message: String? = null
        private set
    var status: String? = null
        private set

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data {
        var history: List<History>? = null
            private set
        /**
         * Falls back to 0 when the key is absent, so a missing offset cannot be told apart from an
         * explicit 0.
         */
        var next_offset: Int = 0
            private set

        @JsonIgnoreProperties(ignoreUnknown = true)
        class History {
            /**
             * The amount is text, so any arithmetic on it needs parsing first.
             */
            var amount: String? = null
                private set
            var balance_type: String? = null
                private set
            var created_at: String? = null
                private set
            var description: String? = null
                private set
            var id: String? = null
                private set
            var payment_method: String? = null
                private set
            var reference: Reference? = null
                private set
            var reference_id: String? = null
                private set
            var user_id: String? = null
                private set

            @JsonIgnoreProperties(ignoreUnknown = true)
            class Reference {
                var notes: String? = null
                    private set
            }
        }
    }
}
