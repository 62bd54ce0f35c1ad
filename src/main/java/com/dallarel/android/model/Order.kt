/*
 * Assembles an order: an optional promotion code, one shipment, and for each shop a note, the
 * chosen shipment option and products with variant and quantity.
 */
package com.dallarel.android.model

public class Order {
    var propomotion_code: String? = null
    var shipment: Shipment? = null
    var shops: List<Shop>? = null

    class Shop {
        var id: String? = null
        var note: String? = null
        var prduct: Product? = null
        var products: List<Product>? = null
        var shipment_option: Shipment.Option? = null
    }

    class Product {
        var id: String? = null
        var variant_id: Int? = 0
        var qty: Int? = 0
    }
}
