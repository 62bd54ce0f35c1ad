package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

import com.dallarel.android.model.TopUpHistory

/** The top-up record after the user confirmed the transfer. */
@JsonIgnoreProperties(ignoreUnknown = true)
class TopUpConfirmationResponse : BaseResponse() {
    var data: TopUpHistory.Data.History? = null
}
