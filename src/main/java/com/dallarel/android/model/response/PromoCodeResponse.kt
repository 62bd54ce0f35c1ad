package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** A checked promo code and the discount it gives. */
@JsonIgnoreProperties(ignoreUnknown = true)
class PromoCodeResponse : BaseResponse() {
    var data: Promo? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Promo : Serializable {
        var promo_code: String? = null
        var total_discount: String? = null
    }
}
