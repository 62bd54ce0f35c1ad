/*
 * Jackson-mapped, Serializable envelope for one transaction's detail: status, numeric code and
 * message, plus a single data record typed as PpobTransactionHistory.Data.History.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class PpobTransactionDetail : Serializable {
    var status: String? = null
    var code = 0
    var message: String? = null
    var data: PpobTransactionHistory.Data.History? = null
}
