/*
 * Builds a checkout body: an optional promotion code, one Shipment destination and a list of Shop
 * entries. Each Shop has a note, a ShipmentOption and a list of cart ids as strings. Unlike most
 * models here, every property has a public setter, so calling code can fill an instance field by
 * field.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Checkout: Serializable {

    var promotion_code: String? = null
    var shipment: Shipment? = null
    var shops: List<Shop>? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Shipment: Serializable {
        var city: String? = null
        var district: String? = null
        var name: String? = null
        var postalcode: String? = null
        var province: String? = null
        var address: String? = null
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Shop: Serializable {
        var id: String? = null
        var note: String? = null
        var shipment_option: ShipmentOption? = null
        var carts: List<String>? = null
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class ShipmentOption: Serializable {
        /**
         * Price and weight are Ints that default to 0, so an unset option reads as free and
         * weightless.
         */
        var price: Int = 0
        var provider: String? = null
        var weight: Int = 0
    }

    /**
     * Repeats Shipment's address text and adds two phone numbers and separate city, district and
     * province ids.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Address: Serializable {
        var address: String? = null
        var alternatephone: String? = null
        var city: String? = null
        var district: String? = null
        var name: String? = null
        var phone: String? = null
        var postalcode: String? = null
        var province: String? = null
        var cityId: String? = null
        var districtId: String? = null
        var provinceId: String? = null
    }
}
