/*
 * Decodes a gold price conversion reply. Data is read from the "data" key and uses snake_case
 * names. Converter is matched by its plain property names.
 */
package com.dallarel.android.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class GoldConverterResponse : Serializable {

    val code: Int? = 0
    @JsonProperty("data")
    var data: Data? = null
    var converter: Converter? = null
    var message: String? = null
        private set
    var status: String? = null
        private set

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        @JsonProperty("buy_price")
        var buyPrice: String? = null

        @JsonProperty("gold_gram")
        var goldGram: String? = null

        @JsonProperty("sell_price")
        var sellPrice: String? = null

        @JsonProperty("total_price")
        var totalPrice: String? = null

    }

    /**
     * This class has no annotations, so Jackson expects keys spelled exactly buyPrice, totalPrice
     * and so on. Snake_case input would not fill these fields.
     */
    class Converter : Serializable{
        var buyPrice: String? = null
        var from: String? = null
        var gold: String? = null
        var qty: String? = null
        var sellPrice: String? = null
        var to: String? = null
        var totalPrice: String? = null
        var type: String? = null

    }
}
