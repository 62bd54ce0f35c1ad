package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** The data of PaymentCodeResponse; type says whether the code is an invoice or a payment. */
@JsonIgnoreProperties(ignoreUnknown = true)
class PaymentCodeResponseData : Serializable {
    var id: String? = null
    var type: String? = null
    var code: String? = null
    var amount: String? = null
}
