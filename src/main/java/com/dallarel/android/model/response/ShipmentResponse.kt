package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** The shipping options of each shop of the cart. */
@JsonIgnoreProperties(ignoreUnknown = true)
class ShipmentResponse : BaseResponse() {
    var data: List<Shop>? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Shop : Serializable {
        @JsonProperty("shop_id") var shopId: String? = null
        var shipping: List<Shipping>? = null
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Shipping : Serializable {
        var name: String? = null
        var price: Int = 0
        var estimate: String? = null
    }
}
