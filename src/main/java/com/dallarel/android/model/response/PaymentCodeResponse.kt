package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** What a scanned payment code stands for. */
@JsonIgnoreProperties(ignoreUnknown = true)
class PaymentCodeResponse : BaseResponse() {
    var data: PaymentCodeResponseData? = null
}
