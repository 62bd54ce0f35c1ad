/*
 * Maps a transaction history response as nested Jackson-bound classes: an envelope with code,
 * message and status wraps Data, which holds next_offset and a list of History entries. Each
 * History entry can carry an InfoData with its Detail rows and a SKU. Every class ignores JSON
 * keys it does not declare, so extra server fields do not fail deserialization. Every class is
 * Serializable, so the whole tree can go through Java serialization. Fields are mutable with null
 * defaults, so a missing key just leaves null.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class PpobTransactionHistory : Serializable {
    /**
     * Defaults to 0 when the response has no code key, so a sent 0 looks the same as a missing
     * value.
     */
    var code: Int = 0
    var message: String? = null
    var status: String? = null
    var data: Data? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        /**
         * Stays 0 when the key is absent; unlike the String fields, it is never null.
         */
        var next_offset: Int = 0
        /**
         * Null when the key is absent or null; an empty JSON array gives an empty list.
         */
        var history: List<History>? = null

        @JsonIgnoreProperties(ignoreUnknown = true)
        class History : Serializable {
            var id: String? = null
            var user_id: String? = null
            var hash: String? = null
            var client_hash: String? = null
            var date: String? = null
            var status: String? = null
            /**
             * Money and count fields here are kept as the strings sent, so callers must parse them
             * and handle null or non-numeric text before doing arithmetic.
             */
            var total: String? = null
            var msisdn: String? = null
            var base_price: String? = null
            var discount: String? = null
            var promotion_id: String? = null
            var promo_code: String? = null
            var sku_id: String? = null
            var recipient_no: String? = null
            var point_value: String? = null
            var supplier: String? = null
            var message: String? = null
            var inquiry_id: String? = null
            var adm_fee: String? = null
            var additional_info: String? = null
            var info: String? = null
            var sup_trx_id: String? = null
            var sup_generated_code: String? = null
            var updated_at: String? = null
            var created_at: String? = null
            var trx_id: String? = null
            var type: String? = null
            /**
             * The only camelCase field in History; with Jackson's default naming it binds only
             * from a key spelled infoData exactly.
             */
            var infoData: InfoData? = null
            var sku: SKU? = null
            var user_location_id: String? = null
            var payment_method: String? = null
            var payment_bank: String? = null
            var payment_number: String? = null
            var payment_fee: String? = null
            var trx_type: String? = null
            var price: String? = null

            @JsonIgnoreProperties(ignoreUnknown = true)
            class InfoData : Serializable {
                var bill: String? = null // nominal tagihan (pbb)

                /**
                 * Each Detail has its own total, adm_fee, amount and penalty, separate from the
                 * same-named fields on InfoData; nothing here derives one from the other.
                 */
                var details: List<Detail>? = null

                @JsonIgnoreProperties(ignoreUnknown = true)
                class Detail : Serializable {
                    var total: String? = null
                    var adm_fee: String? = null
                    var amount: String? = null
                    var period: String? = null
                    var penalty: String? = null
                    var usage_stand: String? = null
                }

                var bill_count: String? = null
                var adm_fee: String? = null
                var provider: String? = null
                var customer_number: String? = null
                var customer_name: String? = null
                var subscriber_class: String? = null
                var participant_number: String? = null // nomer peserta (bpjs)
                var meter_number: String? = null // nomer meteran

                var initial_stand: String? = null
                var final_stand: String? = null

                var amount: String? = null
                var penalty: String? = null
                var number_billed_month: String? = null
                var bill_period: String? = null

                var payment_period: String? = null // masa pembayaran

                var va_kk_number: String? = null
                var va_number: String? = null
                var tenor: String? = null

                var total: String? = null // total diakumulasikan
                var ref_number: String? = null
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            class SKU : Serializable {
                var id: String? = null
                var code: String? = null
                var name: String? = null
                var adm_fee: String? = null
                var price: String? = null
                var supplier: String? = null
                var type: String? = null
                var status: String? = null
                var brand_name: String? = null
            }
        }
    }
}
