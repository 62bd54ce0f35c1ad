/*
 * Maps a sales history response: code, message and status wrap a Data page of History entries plus
 * the offset for the next page. Each History carries its Detail lines and a user object. Every
 * class here is Serializable, so each nested value must be too for Java serialization to succeed.
 */
package com.dallarel.android.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class SalesHistory : Serializable {
    var code = 0
    var data: Data? = null
    var message: String? = null
    var status: String? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        /**
         * Starts as an empty list and is never null, so a response without history leaves it
         * empty.
         */
        val history: MutableList<History> = ArrayList()
        var next_offset = 0

        @JsonIgnoreProperties(ignoreUnknown = true)
        class History : Serializable {
            var id: String? = null
            var user_id: String? = null
            var total: String? = null
            var status: String? = null
            var note: String? = null
            var created_at: String? = null
            var created_by: String? = null
            var trx_id: String? = null
            var user: Login.User? = null
            val details: MutableList<Detail> = ArrayList()

            @JsonIgnoreProperties(ignoreUnknown = true)
            class Detail : Serializable {
                var attribute_ids: String? = null
                var item_id: String? = null
                var price: String? = null
                var qty = 0
                var display_name: String? = null
            }
        }
    }
}
