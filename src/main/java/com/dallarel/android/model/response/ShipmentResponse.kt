package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** The shipping options of each shop of the cart. */
@JsonIgnoreProperties(ignoreUnknown = true)
class ShipmentResponse : BaseResponse(), Serializable {
    var data: Data? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        var shops: List<Shop>? = null
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Shop : Serializable {
        @JsonProperty("shop_id") var shopId: String? = null
        var shippings: List<Shipping>? = null
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Shipping : Serializable {
        var name: String? = null
        var price: Int = 0
        var estimate: String? = null
    }
}
