/*
 * Jackson-mapped, paged point-history response: an envelope of status, code and message wraps
 * Data, which holds the history entries and the offset for the next page. Each entry can carry a
 * Reference to the transaction behind it, and that Reference can carry the Sku bought. Property
 * names match the snake_case JSON keys directly, so no @JsonProperty is needed.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * Every nested class is also Serializable, because Java serialization of this object must reach
 * Data, History, Reference and Sku through their fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class PointHistory : Serializable {
    var status: String? = null
    /**
     * Non-null Int, so a missing "code" key leaves 0 rather than null.
     */
    var code = 0
    var message: String? = null
    var data: Data? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        var history: List<History>? = null
        /**
         * Also a non-null Int defaulting to 0 when the key is absent.
         */
        var next_offset = 0

        @JsonIgnoreProperties(ignoreUnknown = true)
        class History : Serializable {
            var id: String? = null
            var user_id: String? = null
            var amount: String? = null
            var description: String? = null
            var reference_type: String? = null
            var reference_id: String? = null
            var created_at: String? = null
            var reference: Reference? = null
            /**
             * Filled by Jackson only if the JSON has a "formattedDate" key; otherwise it stays
             * null until something assigns it.
             */
            var formattedDate: String? = null
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        class Reference : Serializable {
            var id: String? = null
            var type: String? = null
            var sku_id: String? = null
            var recipient_no: String? = null
            var trx_type: String? = null
            var price: String? = null
            var adm_fee: String? = null
            var total: String? = null
            var status: String? = null
            var trx_id: String? = null
            var sup_generated_code: String? = null
            var msisdn: String? = null
            var sku: Sku? = null
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        class Sku : Serializable {
            var id: String? = null
            var code: String? = null
            var name: String? = null
            var description: String? = null
            /**
             * The amount and point cost fields are Int here, while price and fee stay strings as
             * sent.
             */
            var amount: Int? = null
            var price: String? = null
            var adm_fee: String? = null
            var point_cost: Int? = null
            var adm_point_cost: Int? = null
            var status: String? = null
        }
    }
}
