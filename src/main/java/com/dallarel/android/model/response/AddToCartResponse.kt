/*
 * Maps the reply to adding an item to a cart. Data echoes the product, variation, quantity and
 * user ids as strings.
 */
package com.dallarel.android.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class AddToCartResponse: Serializable {

    var data: Data? = null
    var message: String? = null
        private set
    var status: String? = null
        private set
    /**
     * A val defaulting to 0, unlike the mutable message and status above.
     */
    val code: Int? = 0

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data: Serializable {

        var product_id: String? = null
            private set
        var quantity: String? = null
            private set
        var user_id: String? = null
            private set
        var variation_id: String? = null
            private set
    }
}
