/*
 * Top-level QR payment reply. It does not extend BaseResponse and keeps code as a String.
 */
package com.dallarel.android.model.response.agro

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class PayQRCodeResponse {
    var code: String? = null
    var message: String? = null
    var status: String? = null
    /**
     * Payment details, or null.
     */
    var data: PayQRCodeResponseData? = null
}
