/*
 * Models point responses in two shapes: the outer envelope carries one Data entry, while AllPoint
 * carries a list of the same Data type.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class GamificationPoint : Serializable {
    var code: Int = 0
    var data: Data? = null
    var message: Any? = null
    var status: String? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        var id: String? = null
        var deleted_at: String? = null
        /**
         * Kept as a String, so numeric use needs parsing first.
         */
        var amount: String? = null
        var created_at: String? = null
        var gamification_id: String? = null
        var user_id: String? = null
        var image_url: String? = null
        var name: String? = null
        var status: String? = null
        var type: String? = null
    }

    /**
     * A separate envelope rather than a subclass, so the single and list forms deserialize
     * independently.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class AllPoint: Serializable {
        var code: Int = 0
        var data: List<Data>? = null
        var message: Any? = null
        var status: String? = null
    }
}
