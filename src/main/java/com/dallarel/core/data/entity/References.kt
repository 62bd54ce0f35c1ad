/*
 * Holds a reply of settings grouped under data into transaction, pilot, reference and version
 * sections, built on BaseResponse. Jackson fills the nested classes from JSON and skips undeclared
 * keys. Any section the reply omits stays null.
 */
package com.dallarel.core.data.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.dallarel.core.data.entity.drone.Pilot
import com.dallarel.core.data.response.BaseResponse
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class References : BaseResponse(), Serializable {
    var data: Data? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        var transaction: Transaction? = null
        var pilot: Pilot? = null
        var reference: Reference? = null
        var version: Version? = null

        @JsonIgnoreProperties(ignoreUnknown = true)
        class Transaction : Serializable {
            /**
             * Every value here, numbers and flags alike, is kept as a String, so callers must
             * parse it or compare text such as "true". The initial value stays only when the JSON
             * lacks the key; an explicit null replaces it.
             */
            var minDirectPayment: String? = "25000"
            var qrRequestMaxAmount: String? = "2000000"
            var ppobDirectPayment: String? = "false"
            var trfDisallowUserRegular: String? = "false"
            var pgDokuEnabled: String? = "true"
            var pgMidtransEnabled: String? = "true"
            var pgMidtransPaymentFee: String? = "4000"
            var pgDokuPaymentFee: String? = "5000"
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        class Reference : Serializable {
            var referralShortDesc: String? = null
            var referralDetailTitle: String? = null
            var referralDetailDesc: String? = null
            var updated_at: String? = null
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        class Version : Serializable {
            var latestVersion: String? = null
            var latestVersionCode: Int? = null
            /**
             * Kept as text rather than Boolean, so a check must compare the string.
             */
            var isForceUpdate: String? = null
            var maxOutDateVersion: Int? = null
            var priority: String? = null
            var releaseNotes: String? = null
            var expired_point: String? = null
            var updated_at: String? = null
        }
    }
}
