package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** The user's shop orders. */
@JsonIgnoreProperties(ignoreUnknown = true)
class OrderResponse : BaseResponse() {
    var data: List<Order>? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Order : Serializable {
        var id: String? = null
        @JsonProperty("trx_id") var trxId: String? = null
        var status: String? = null
        var shop: String? = null
        var total: String? = null
        var date: String = ""
        var formattedDate: String? = null
    }
}
