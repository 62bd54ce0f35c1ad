/*
 * Holds a JSON reply about a QR payment: Jackson fills the mutable fields and skips unknown keys,
 * and the nested Data carries the amount, hash, sender, recipient, notes, type and creation time,
 * all as nullable strings.
 */
package com.dallarel.android.model.payQR

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class PayQRCode: Serializable {

    var code: String? = null
    var data: Data? = null
    var message: String? = null
    var status: String? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data: Serializable {

        var amount: String? = null
        var created_at: String? = null
        var hash: String? = null
        var id: String? = null
        var notes: String? = null
        var recipient: String? = null
        var sender: String? = null
        var type: String? = null
    }
}
