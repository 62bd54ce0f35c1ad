/*
 * Holds three referral texts read from JSON: a short description plus a detail title and body.
 * Outside code can read them but not set them.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class AppReference: Serializable {
    var referralShortDesc: String? = null
        private set
    var referralDetailTitle: String? = null
        private set
    var referralDetailDesc: String? = null
        private set
}
