package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** The numbers a user paid to before, for one PPOB type. */
@JsonIgnoreProperties(ignoreUnknown = true)
class TransactionNumberHistoryResponse : BaseResponse() {
    var data: Data? = null
}
