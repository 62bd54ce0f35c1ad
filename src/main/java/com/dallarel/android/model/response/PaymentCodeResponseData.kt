package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

import com.dallarel.android.model.Login

/**
 * The data of PaymentCodeResponse; type says whether the code is an invoice or a payment. The
 * nominal is what the payer enters for a payment code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class PaymentCodeResponseData : Serializable {
    var type: String? = null
    @JsonProperty("qr_code") var qrCode: String? = null
    var invoice: InvoiceData? = null
    var recipient: Login.User? = null
    var nominal: Int = 0
}
