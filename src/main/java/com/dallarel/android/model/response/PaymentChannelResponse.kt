package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** The payment channels, by group. */
@JsonIgnoreProperties(ignoreUnknown = true)
class PaymentChannelResponse {
    var code: String? = null
    var status: String? = null
    var message: String? = null
    var data: PaymentChannelResponseData? = null
}
