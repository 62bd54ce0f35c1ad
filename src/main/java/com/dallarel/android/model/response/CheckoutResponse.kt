/*
 * Maps a checkout reply with only message and status, both settable only inside, and a code
 * defaulting to 0.
 */
package com.dallarel.android.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class CheckoutResponse: Serializable {

    var message: String? = null
        private set
    var status: String? = null
        private set
    val code: Int? = 0
}
