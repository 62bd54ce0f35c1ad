/*
 * Models gold account data: an envelope whose code is a String, and whose Info carries the user's
 * holdings, balance, and buy and sell prices, minimums and progress. Transaction is a separate
 * record whose price, fee, total and gram all arrive as Strings.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Gold : Serializable {
    var code: String? = null
    var data: Info? = null
    var message: String? = null
    var status: String? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Info : Serializable {
        var id: String? = null
        var fullname: String? = null
        var username: String? = null
        var phone_number: String? = null
        var user_gold_gram: Double? = 0.0
        var user_gold_price: Int? = 0
        var balance: String? = null

        /**
         * buy_min alone defaults to null, while sell_min defaults to 0.
         */
        var buy_min: Int? = null
        var buy_price: Int? = 0
        var buy_progress: Double? = 0.0

        var sell_min: Int? = 0
        var sell_price: Int? = 0
        var sell_progress: Int? = 0
    }

    /**
     * The envelope has no field of this type, so it is bound on its own.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Transaction : Serializable {
        var id: String? = null
        var updated_at: String? = null
        var user_id: String? = null
        var customer_username: String? = null
        var type: String? = null
        var customer_phone: String? = null
        var price: String? = null
        var adm_fee: String? = null
        var total_price: String? = null
        var status: String? = null
        var gram: String? = null
        var created_at: String? = null
    }
}
