/*
 * Jackson-mapped product catalogue: the envelope holds a list of Data groups, each with a brand,
 * optional info and its list of Datappob SKUs. Only Datappob is Serializable, so single SKUs can
 * be passed on while the list wrappers cannot.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class PpobList {
    var status: String? = null
    var code = 0
    var message: String? = null
    /**
     * Declared as val with a null default, so only deserialization supplies the list.
     */
    val data: List<Data>? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data {
        var brand: String? = null
        val skus: List<Datappob>? = null
        val info: String? = null

        /**
         * Every price and cost field is a String here, unlike the Int fields on the Sku in the
         * point history.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        class Datappob : Serializable {
            var name: String? = null
            var id: String? = null
            var brand: String? = null
            var code: String? = null
            var description: String? = null
            var amount: String? = null
            var price: String? = null
            var adm_fee: String? = null
            var point_cost: String? = null
            var adm_point_cost: String? = null
            var status: String? = null
            /**
             * The object renders as text by its trimmed name: " Pulsa 10k " gives "Pulsa 10k". A
             * null name gives the literal "null", because toString() on a null String? returns
             * that word.
             */
            override fun toString(): String {
                return name.toString().trim()
            }
        }
    }
}
