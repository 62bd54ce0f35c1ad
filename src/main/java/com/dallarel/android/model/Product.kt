/*
 * Holds one product as a mutable Jackson-bound bean whose snake_case properties match JSON keys,
 * with unknown keys ignored and every property optional.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Product(
    var id: String? = null,
    var cart_id: String? = null,
    var product_id: String? = null,
    var variation_id: String? = null,
    var name: String? = null,
    var slug: String? = null,
    var status: String? = null,
    var price: Int? = null,
    var on_sale: Boolean? = false,
    var in_stock: Boolean? = false,
    var images: List<Images>? = null,
    var quantity: Int? = 0,
    var attributes: List<Attributes>? = null,
    var short_description: String? = null,
    var description: String? = null,
    var shop_id: String? = null,
    var shop_data: ShopData? = null,
    var tags: List<Tag>? = null,
    var date: String? = null,
    var variations: List<Variation>? = null
) : Serializable {
    /**
     * Delegates with the first three values null and the rest at their defaults, so on_sale and
     * in_stock start false and quantity starts at 0.
     */
    constructor() : this(null, null, null)
}
