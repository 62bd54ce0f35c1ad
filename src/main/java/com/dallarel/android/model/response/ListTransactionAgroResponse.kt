package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

import com.dallarel.android.model.telsarix.TransactionAgroModel

/** One page of the user's agro shop orders. */
@JsonIgnoreProperties(ignoreUnknown = true)
class ListTransactionAgroResponse : BaseResponse() {
    val data: Data? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data {
        val rows: List<TransactionAgroModel> = ArrayList()
    }
}
