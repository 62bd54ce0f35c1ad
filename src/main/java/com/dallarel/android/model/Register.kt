/*
 * Maps a registration response whose message accepts any JSON shape and whose data reuses
 * Login.User.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Register : Serializable {
    var code: Int = 0
    var message: Any? = null
    var status: String? = null
    var data: Login.User? = null
}
