/*
 * Holds the body of a top-up charge request: a user id, item lines, customer fields and
 * transaction fields, each in a plain mutable holder. Every field starts null, and Jackson skips
 * unknown keys when reading it.
 */
package com.dallarel.android.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class RequestTopUpCharge {
    var user_id: String? = null
    var item_details: ArrayList<ItemDetail>? = null
    var customer_details: CustomerDetail? = null
    var transaction_details: TransactionDetail? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    class ItemDetail {
        var id: String? = null
        var quantity: Int? = null
        var name: String? = null
        var price: Int? = null
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    class CustomerDetail {
        var first_name: String? = null
        var phone: String? = null
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    class TransactionDetail {
		var order_id: String? = null
		/**
		 * No code here ties gross_amount to the items' price times quantity, so whoever builds the
		 * request sets it.
		 */
		var gross_amount: Int? = null
	}
}
