package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** The gold savings prices, limits and the user's holding; every number arrives as a string. */
@JsonIgnoreProperties(ignoreUnknown = true)
class GoldInfoResponse : BaseResponse() {
    var data: Data? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        var balance: String? = null
        @JsonProperty("buy_price") var buyPrice: String? = null
        @JsonProperty("sell_price") var sellPrice: String? = null
        @JsonProperty("buy_progress") var buyProgress: String? = null
        @JsonProperty("sell_progress") var sellProgress: String? = null
        @JsonProperty("buy_min_gram") var buyMinGram: String? = null
        @JsonProperty("sell_min_gram") var minSellGram: String? = null
        @JsonProperty("buy_min_price") var buyMinPrice: String? = null
        @JsonProperty("buy_max_gram") var buyMaxGram: String? = null
        @JsonProperty("buy_max_price") var buyMaxPrice: String? = null
        @JsonProperty("sell_max_gram") var maxSellGram: String? = null
        @JsonProperty("user_gold_gram") var userGoldGram: String? = null
        @JsonProperty("user_gold_price") var userGoldPrice: String? = null
    }
}
