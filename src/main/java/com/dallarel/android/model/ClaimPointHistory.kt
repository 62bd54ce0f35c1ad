/*
 * Maps a JSON transaction history response. Code, message and status wrap Data, which holds
 * History rows and a next_offset. Each row records fees, prices, point value, total, recipient and
 * msisdn, supplier codes, transaction ids, types, status and timestamps, all as strings, plus the
 * nested Sku it refers to. Unknown keys are ignored at every level, and every property except
 * Sku.amount can be set only inside its class.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class ClaimPointHistory {
    var code: Int = 0
        private set
    var data: Data? = null
        private set
    var message: String? = null
        private set
    var status: String? = null
        private set

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data {
        var history: List<History>? = null
            private set
        /**
         * Falls back to 0 when the key is absent, so a missing offset reads the same as an
         * explicit 0.
         */
        var next_offset: Int = 0
            private set

        @JsonIgnoreProperties(ignoreUnknown = true)
        class History {
            /**
             * Fee, price, point and total values arrive as strings, so any arithmetic on them must
             * parse them first and handle null or malformed text.
             */
            var adm_fee: String? = null
                private set
            var base_price: String? = null
                private set
            var created_at: String? = null
                private set
            var id: String? = null
                private set
            var info: String? = null
                private set
            var message: String? = null
                private set
            var msisdn: String? = null
                private set
            var point_value: String? = null
                private set
            var price: String? = null
                private set
            var recipient_no: String? = null
                private set
            /**
             * sku and sku_id are filled independently from their own keys, so either can be null
             * without the other.
             */
            var sku: Sku? = null
                private set
            var sku_id: String? = null
                private set
            /**
             * This status belongs to this single row and is separate from the response-level
             * status string.
             */
            var status: String? = null
                private set
            var sup_generated_code: String? = null
                private set
            var sup_trx_id: String? = null
                private set
            var total: String? = null
                private set
            var trx_id: String? = null
                private set
            var trx_type: String? = null
                private set
            var type: String? = null
                private set
            var updated_at: String? = null
                private set
            var user_id: String? = null
                private set

            @JsonIgnoreProperties(ignoreUnknown = true)
            class Sku {
                var adm_fee: String? = null
                    private set
                var adm_point_cost: String? = null
                    private set
                /**
                 * Here code is a string, unlike the Int code at the top of the response.
                 */
                var code: String? = null
                    private set
                var id: String? = null
                    private set
                var name: String? = null
                    private set
                var point_cost: String? = null
                    private set
                var price: String? = null
                    private set
                var status: String? = null
                    private set
                /**
                 * This is a val starting at 0, with no setter at all, and it is the only numeric
                 * field in Sku.
                 */
                val amount: Int? = 0
            }
        }
    }
}
