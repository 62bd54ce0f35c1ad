package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
open class BaseResponse {
    /**
     * This is typed Any so a JSON number or a JSON string can both be read.
     */
    @JsonProperty("code")
    var mCode: Any? = null
        private set

    // The server may send the code as a number or a string; anything non-numeric yields 0.
    val code: Int
        get() {
            // A null code becomes the string "null" and falls back to 0; a value like 200.0 also
            // gives 0.
            val code = mCode.toString()
            var number = 0
            try {
                number = code.toInt()
            } catch (e: NumberFormatException) {
            }

            return number
        }
    @JsonProperty("message")
    var message: String? = null
        private set

    @JsonProperty("status")
    var status: String? = null
        private set
}
