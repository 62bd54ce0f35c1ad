package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** A priced gold buy or sell, before it is paid. */
@JsonIgnoreProperties(ignoreUnknown = true)
class GoldInquiryResponse : BaseResponse() {
    var data: Data? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        var id: String? = null
        var type: String? = null
        @JsonProperty("gram") var goldGram: String? = null
        @JsonProperty("price_per_gram") var pricePerGram: String? = null
        @JsonProperty("total_price") var totalPrice: String? = null
        @JsonProperty("payment_code") var paymentCode: String? = null
    }
}
