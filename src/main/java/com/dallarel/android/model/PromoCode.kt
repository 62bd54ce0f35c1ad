/*
 * Maps a promo code response envelope whose Data holds amounts as strings; unlike the neighbouring
 * models it is not Serializable, so it cannot go through Java serialization.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class PromoCode {
    var code: Int = 0
    var message: String? = null
    var status: String? = null
    var data: Data? = null
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data {
        var promo: String? = null
        var original_amount: String? = null
        var discount: String? = null
        var total_bonus: String? = null
        var total_discount: String? = null
        var grand_total: String? = null
    }
}
