/*
 * Maps a top-up credit response; data reuses TopUpHistory.Data.History, so the payload is read
 * with the same fields as a history entry.
 */
package com.dallarel.android.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class TopUpCredit {
    var code = 0
    /**
     * Typed Any, so Jackson accepts a string, object or array here, and readers must check its
     * runtime type.
     */
    var message: Any? = null
    var status: String? = null
    var data: TopUpHistory.Data.History? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data {
        var id: String? = null
        var trx_id: String? = null
        var user_id: String? = null
        var amount: String? = null
        var payment_method: String? = null
        var promo_code: String? = null
        var promotion_id: String? = null
        var unique_code: String? = null
        var bonus: String? = null
        var status: String? = null
        var expired_at: String? = null
        var created_at: String? = null
        var created_by: String? = null
        var updated_at: String? = null
        var updated_by: String? = null
    }
}
