package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** A PPOB transaction as created or paid. */
@JsonIgnoreProperties(ignoreUnknown = true)
class PpobTransaction : BaseResponse() {
    var data: Data? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        var id: String? = null
        var trx_id: String? = null
        var payment_method: String? = null
        var total: String? = null
    }
}
