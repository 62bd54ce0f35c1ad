/*
 * Maps the JSON cart: data lists shops, each with a name, slug and products. Most product fields
 * can be set only inside Product, but price, quantity, the shop fields and isChecked stay mutable,
 * as does each shop's isChecked.
 */
package com.dallarel.android.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class CartResponse: Serializable {

    var data: MutableList<Shop>? = null
    var message: String? = null
        private set
    var status: String? = null
        private set
    val code: Int? = 0

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Shop: Serializable {

        var name: String? = null
        var products: MutableList<Product>? = null
        var slug: String? = null
        /**
         * Starts as false but is nullable, so readers must handle null as well as true and false.
         */
        var isChecked: Boolean? = false
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Product: Serializable {

        var attr: String? = null
            private set
        var cart_id: String? = null
            private set
        var image: String? = null
            private set
        var name: String? = null
            private set
        var product_id: String? = null
            private set
        /**
         * An integer, while quantity beside it is a string.
         */
        var price: Int? = 0
        var quantity: String? = null
        var shop_name: String? = null
        var shop_slug: String? = null
        var variation_id: String? = null
            private set
        var isChecked: Boolean? = false
    }
}
