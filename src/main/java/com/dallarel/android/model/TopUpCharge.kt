/*
 * Maps the reply to a top-up charge: result code, message, status, a redirect URL and a token.
 */
package com.dallarel.android.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class TopUpCharge {
    var code = 0
    var message: String? = null
    var status: String? = null
    var redirect_url: String? = null
    var token: String? = null
}
