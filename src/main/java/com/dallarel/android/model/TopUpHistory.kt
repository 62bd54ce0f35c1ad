/*
 * Maps a paged top-up history response: Data holds the History entries and next_offset for the
 * following page. Amounts, totals, fees and timestamps all arrive as strings, so any arithmetic on
 * them needs parsing first.
 */
package com.dallarel.android.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class TopUpHistory {
    var code = 0
    var data: Data? = null
    var message: String? = null
    var status: String? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data {
        /**
         * Nullable, unlike the sales history list, so an absent key leaves it null and callers
         * must check before iterating.
         */
        var history: List<History>? = null
        var next_offset = 0

        @JsonIgnoreProperties(ignoreUnknown = true)
        class History : Serializable {
            var id: String? = null
            var transaction_id: String? = null
            var user_id: String? = null
            var amount: String? = null
            var payment_method: String? = null
            var promo_code: String? = null
            var promotion_id: String? = null
            var unique_code: String? = null
            var total: String? = null
            var bonus: String? = null
            var status: String? = null
            var expired_at: String? = null
            var created_at: String? = null
            var created_by: String? = null
            var updated_at: String? = null
            var updated_by: String? = null
            var formattedDate: String? = null
            var trx_id: String? = null
            var name: String? = null
            var admin_fee: String? = null
        }
    }
}
