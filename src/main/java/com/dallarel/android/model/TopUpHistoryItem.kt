package com.dallarel.android.model

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable



/** One top-up record. */
@JsonIgnoreProperties(ignoreUnknown = true)
class TopUpHistoryItem : BaseResponse() {
    var data: TopUpHistory.Data.History? = null
}
