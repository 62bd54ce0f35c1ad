/*
 * Response envelope for one user's gamification record, holding a total count plus forgot and
 * available flags that stay 0 and false when their keys are absent.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Gamification : Serializable {
    var code: Int = 0
    var data: Data? = null
    /**
     * Typed Any so any JSON shape binds here.
     */
    var message: Any? = null
    var status: String? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        var id: String? = null
        var last_date_insert: String? = null
        var created_at: String? = null
        var user_id: String? = null
        var total: Int = 0
        var forgot: Boolean = false
        var available: Boolean = false
    }
}
