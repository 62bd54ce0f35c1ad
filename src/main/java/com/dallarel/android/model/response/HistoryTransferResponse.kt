package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** The phone numbers the user transferred balance to before. */
@JsonIgnoreProperties(ignoreUnknown = true)
class HistoryTransferResponse : BaseResponse() {
    var data: Data? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        var history: List<History>? = null
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class History : Serializable {
        var phone_number: String? = null
    }
}
