package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

import com.dallarel.android.model.PaymentChannelData

/** The channel groups of PaymentChannelResponse. */
@JsonIgnoreProperties(ignoreUnknown = true)
class PaymentChannelResponseData {
    @JsonProperty("manual_transfer") var manualTransfer: PaymentChannelData? = null
    @JsonProperty("midtrans") var midTrans: PaymentChannelData? = null
    var doku: PaymentChannelData? = null
}
