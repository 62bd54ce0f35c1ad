/*
 * Jackson-mapped, Serializable inquiry result: an envelope of code, status and message wraps Data.
 * Data identifies the SKU and supplier and holds a Translate block with the customer's name,
 * number, bill count, period, amount, fee and total.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class PpobInquiry : Serializable {
    var code = 0
    var status: String? = null
    var message: String? = null
    var data: Data? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        var supplier: String? = null
        var type: String? = null
        var id: String? = null
        /**
         * Nested bill details. Every value in it is a nullable String, so any arithmetic on
         * amounts needs explicit parsing.
         */
        var translate: Translate? = null
        var sku_id: String? = null
        var total: String? = null

        @JsonIgnoreProperties(ignoreUnknown = true)
        class Translate : Serializable {
            var customer_name: String? = null
            var customer_number: String? = null
            var bill_count: String? = null
            var payment_period: String? = null
            var amount: String? = null
            var adm_fee: String? = null
            var total: String? = null
        }
    }
}
