/*
 * Maps a shipment response whose data is a list of address entries, and declares Option for a
 * shipping choice with provider, weight and price.
 */
package com.dallarel.android.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class Shipment : Serializable {
    var code = 0
    var data: List<Data>? = null
    var message: String? = null
    var status: String? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        var id: String? = null
        var name: String? = null
        var address: String? = null
        var district: String? = null
        var province: String? = null
        var regency: String? = null
        var postal_code: String? = null
        /**
         * Nullable, so it stays null when the key is absent instead of reading as false.
         */
        var isChoose: Boolean? = null
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    class Option : Serializable {
        var provider: String? = null
        var weight: String? = null
        /**
         * Defaults to 0 when no price is given.
         */
        var price: Int = 0
    }
}
