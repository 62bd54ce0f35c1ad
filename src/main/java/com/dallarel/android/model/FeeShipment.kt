/*
 * Describes a shipment district plus a list of shops with slug, price and qty; when the price or
 * qty key is omitted, that field stays 0.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class FeeShipment : Serializable {
    var shipment: Shipment? = null
    var shops: List<Shop>? = null

    class Shipment : Serializable {
        var district: String? = null
    }

    class Shop : Serializable {
        var slug: String? = null
        var price: Int? = 0
        var qty: Int? = 0
    }
}
