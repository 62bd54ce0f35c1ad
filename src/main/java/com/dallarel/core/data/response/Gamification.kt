/*
 * Jackson model of a gamification reply, where code, message and status wrap a nested Data object;
 * both levels ignore unknown keys, so extra server fields don't break parsing.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Gamification : Serializable {
    var code: Int = 0
    var data: Data? = null
    var message: Any? = null
    var status: String? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        var available: Boolean = false
        var id: String? = null
        var forgot: Boolean = false
        var user_id: String? = null
        var total: Int = 0
        var created_at: String? = null
        var last_date_insert: String? = null
    }
}
