package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** One shop order with its products, shipping and amounts. */
@JsonIgnoreProperties(ignoreUnknown = true)
class OrderDetailResponse : BaseResponse() {
    var data: Order? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Order : Serializable {
        var id: String? = null
        @JsonProperty("trx_id") var trxId: String? = null
        var status: String? = null
        var date: String? = null
        var note: String? = null
        var products: List<Product>? = null
        var promo: Double? = null
        @JsonProperty("sub_total") var subTotal: Double? = null
        @JsonProperty("shipping_fee") var shippingFee: Double? = null
        @JsonProperty("shipping_address") var shippingAddress: ShippingAddress? = null
        @JsonProperty("shipping_courier") var shippingCourier: String? = null
        @JsonProperty("shipping_courier_receipt") var shippingCourierReceipt: String? = null
        @JsonProperty("shipping_provider") var shippingProvider: String? = null
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Product : Serializable {
        var name: String? = null
        var image: String? = null
        var attr: String? = null
        var qty: Double? = null
        var price: Double? = null
        @JsonProperty("sub_total") var subTotal: Double? = null
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class ShippingAddress : Serializable {
        var name: String? = null
        var address: String? = null
        var postalcode: String? = null
        var city: String? = null
        var district: String? = null
        var province: String? = null
    }
}
