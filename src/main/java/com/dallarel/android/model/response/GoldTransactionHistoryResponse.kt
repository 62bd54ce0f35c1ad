package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** The user's gold buys or sells. */
@JsonIgnoreProperties(ignoreUnknown = true)
class GoldTransactionHistoryResponse : BaseResponse() {
    var data: List<Data> = emptyList()

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        @JsonProperty("trx_id") var trxId: String? = null
        var type: String? = null
        var status: String? = null
        var gram: Double? = null
        var price: Int? = null
        @JsonProperty("total_price") var totalPrice: Int? = null
        @JsonProperty("created_at") var createdAt: String? = null
        var formattedDate: String? = null
    }
}
