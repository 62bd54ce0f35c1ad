/*
 * Models a JSON reply as a tree bound by Jackson. Inquiry holds the outer status, message and
 * code, and Data holds the account and bill fields. Data nests a Translate object, which carries a
 * list of Detail rows, and a separate list of Bill rows. Every level ignores unknown keys and
 * starts each property at null, so a missing key leaves that property null instead of failing the
 * parse.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * Extra keys in the reply are skipped instead of raising an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Inquiry : Serializable {
    var status: String? = null
    var message: String? = null
    var code: String? = null
    /**
     * Null when the reply has no data object, so check it before reading any nested field.
     */
    var data: Data? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        var id: String? = null
        /**
         * Jackson takes each JSON key from the property name, so these snake_case names must match
         * the keys exactly; a renamed property just stays null, because the unmatched key is
         * ignored.
         */
        var kode_cabang: String? = null
        var nama_cabang: String? = null
        var customer_id: String? = null
        var customer_name: String? = null
        var customer_no: String? = null
        var sku_id: String? = null
        var subscriber_id: String? = null
        var subscriber_segmentation: String? = null
        var power: String? = null
        var bill_status: String? = null
        var bill_count: String? = null
        var point_totalPay: String? = null
        /**
         * Money values stay strings exactly as sent, so any arithmetic needs the caller to parse
         * them first.
         */
        var amount: String? = null
        var point_amount: String? = null
        var point_adm_fee: String? = null
        var point_value: String? = null
        var admin_fee: String? = null
        var inquiry_id: String? = null
        var total: String? = null
        var bill_period: String? = null
        /**
         * Unlike most fields here, these are Int?, so a value Jackson cannot read as an integer
         * fails the whole parse.
         */
        var number_billed_month: Int? = null
        var total_amount: Int? = null
        var pln_refno: String? = null
        var translate: Translate? = null
        var bills: List<Bill>? = null
        var subscriber_name: String? = null
        var blth_summary: String? = null
        var pt_name: String? = null
        var billed_month: String? = null
        var supplier: String? = null
        var outstanding_bill: Int? = null
        var premi: String? = null
        var no_va_kk: String? = null
        var peserta: String? = null
        var type: String? = null

        /**
         * Nested types must be Serializable too, because serializing an Inquiry writes every
         * object its fields reach and throws on one that is not.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        class Translate : Serializable {
            var provider: String? = null
            var va_number: String? = null
            var va_kk_number: String? = null
            var bill_count: String? = null
            /**
             * Typed String here but Int in Data.
             */
            var number_billed_month: String? = null
            /**
             * Null, not empty, when the key is missing.
             */
            var details: List<Detail>? = null
            var tenor: String? = null
            var amount: String? = null
            var adm_fee: String? = null
            var penalty: String? = null
            var total: String? = null
            var payment_period: String? = null
            var participant_number: String? = null
            var loan_provider: String? = null
            var customer_name: String? = null
            var customer_number: String? = null
            /**
             * stand_akhir and final_stand, like stand_awal and initial_stand, are separate keys
             * bound independently, so either may be null while the other is set.
             */
            var stand_akhir: String? = null
            var meter_number: String? = null
            var pln_class: String? = null
            var final_stand: String? = null
            var initial_stand: String? = null
            var subscriber_class: String? = null
            var bill: String? = null
            var stand_awal: String? = null
            var bill_period: String? = null
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        class Detail : Serializable {
            var period: String? = null
            var usage_stand: String? = null
            var amount: String? = null
            var adm_fee: String? = null
            var penalty: String? = null
            var total: String? = null
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        class Bill : Serializable {
            var bill_period: String? = null
            var incentive: String? = null
            var value_added_tax: String? = null
            var total_electricity_bill: String? = null
            var penalty_fee: String? = null
        }
    }
}
