/*
 * Holds the logout reply envelope, with a plain string payload and unknown JSON keys ignored.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class Logout {
    var code: Int = 0
    var data: String? = null
    var message: String? = null
    var status: String? = null

}
