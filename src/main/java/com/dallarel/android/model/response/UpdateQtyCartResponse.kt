package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** The cart line after its quantity changed. */
@JsonIgnoreProperties(ignoreUnknown = true)
class UpdateQtyCartResponse : BaseResponse() {
    var data: Data? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        var id: String? = null
        var product_id: String? = null
        var variation_id: String? = null
        var price: Int? = null
        var quantity: Int? = null
    }
}
