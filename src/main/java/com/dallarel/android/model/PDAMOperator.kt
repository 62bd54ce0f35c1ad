/*
 * Holds the server's PDAM operator list, each entry a code and a description, inside a code,
 * message and status envelope.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class PDAMOperator {
    var code: Int = 0
    var data: List<Data>? = null
    var message: String? = null
    var status: String? = null


    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data {
        var code: String? = null
        var description: String? = null

        /**
         * Uppercases, then trims the description, so " pam " prints as "PAM"; a null description
         * prints as "NULL".
         */
        override fun toString(): String {
            return description.toString().toUpperCase().trim()
        }

    }
}
