/*
 * Models a paged JSON list reply: Item holds the outer code, status and message, and Data holds
 * one page of Detail entries plus next_offset.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Item : Serializable {
    var code: Int = 0
    var status: String? = null
    var message: String? = null
    var data: Data? = null


    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        var list: List<Detail>? = null
        var next_offset: Int = 0


        @JsonIgnoreProperties(ignoreUnknown = true)
        class Detail : Serializable {
            var id: String? = null
            var item_code: String? = null
            var display_name: String? = null
            var product_id: String? = null
            var attribute_ids: String? = null
            var price: String? = null
            /**
             * Starts at 0 when the key is absent, but an explicit JSON null sets it to null.
             */
            var quantity: Int? = 0
        }
    }
}
