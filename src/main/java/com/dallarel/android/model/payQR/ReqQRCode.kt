/*
 * Models a JSON reply describing a requested QR code. Top-level code, message and status wrap a
 * Data record holding amount, notes, references, state and timestamps, and its AdditionalInfo
 * holds a person's contact details. Jackson skips unknown keys at every level.
 */
package com.dallarel.android.model.payQR

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class ReqQRCode: Serializable {

    /**
     * Typed as Int here, while Data.code below is a string.
     */
    var code: Int? = null
    var data: Data? = null
    var message: String? = null
    var status: String? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data: Serializable {

        var additional_info: AdditionalInfo? = null
        var amount: String? = null
        var code: String? = null
        var created_at: String? = null
        var created_by: String? = null
        var expired_at: String? = null
        var id: String? = null
        var notes: String? = null
        var receiver: String? = null
        var reference_id: String? = null
        var reference_type: String? = null
        var status: String? = null
        var updated_at: String? = null

        @JsonIgnoreProperties(ignoreUnknown = true)
        class AdditionalInfo: Serializable {

            var email: String? = null
            var fullname: String? = null
            var id: String? = null
            var phone_number: String? = null
            var username: String? = null
        }
    }
}
