package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.Date

/** Gold prices over a period, one entry a point of the chart. */
@JsonIgnoreProperties(ignoreUnknown = true)
class GoldPriceHistoryResponse : BaseResponse() {
    var data: List<Data>? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        @JsonProperty("dallarel_buy") var dallarelBuy: Double? = null
        @JsonProperty("dallarel_sell") var dallarelSell: Double? = null
        @JsonProperty("created_at") var createdAt: Date? = null
    }
}
