package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** The withdrawal request an agent sent, waiting for the customer's confirmation. */
@JsonIgnoreProperties(ignoreUnknown = true)
class RequestWithdrawResponse : BaseResponse(), Serializable {
    var data: Data? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        var id: String? = null
        var amount: String? = null
        var status: String? = null
        @JsonProperty("expired_at") var expiredAt: String? = null
    }
}
