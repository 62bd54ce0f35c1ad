/*
 * Holds the server's reply to a PLN payment, with the transaction record nested in data and
 * unknown keys ignored at both levels. Prices, fees, point values and totals all arrive as
 * strings, so any arithmetic needs an explicit parse. Property names mix camelCase and snake_case
 * and are matched to JSON keys exactly as written.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class PLNPay {

    /**
     * Typed String here, while the Login, Logout and PDAM envelopes use Int for code.
     */
    var code: String? = null
    var data: Data? = null
    var message: String? = null
    var status: String? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data {
        var admFee: String? = null
        var basePrice: String? = null
        var createdAt: String? = null
        var createdBy: String? = null
        var id: String? = null
        var info: String? = null
        var message: String? = null
        var msisdn: String? = null
        var optLock: Int? = null
        var pointValue: String? = null
        var price: String? = null
        var recipientNo: String? = null
        var sku_id: String? = null
        var status: String? = null
        var supGeneratedCode: String? = null
        var supTrxId: String? = null
        var total: String? = null
        var trxType: String? = null
        var trx_id: String? = null
        var type: String? = null
        var updatedAt: String? = null
        var updatedBy: String? = null
        var user_id: String? = null
    }
}
