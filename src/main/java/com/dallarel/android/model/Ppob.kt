/*
 * Jackson-mapped response for a single PPOB transaction: an envelope of status, code and message
 * around one Data record of prices, recipient, supplier codes and audit fields. Unlike the other
 * response models here, it is not Serializable.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class Ppob {
    var status: String? = null
    /**
     * A String here, while the sibling responses declare code as an Int.
     */
    var code: String? = null
    var message: String? = null
    var data: Data? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data {
        /**
         * Property names are camelCase, so Jackson matches keys spelled the same way (for example
         * "userId") unless the mapper is configured with another naming strategy.
         */
        var userId: String? = null
        var skuId: String? = null
        var basePrice: String? = null
        var pointValue: String? = null
        var type: String? = null
        var admFee: String? = null
        var trxType: String? = null
        var price: String? = null
        var total: String? = null
        var recipientNo: String? = null
        var id: String? = null
        var supGeneratedCode: String? = null
        var status: String? = null
        var info: String? = null
        var message: String? = null
        var trxId: String? = null
        var supTrxId: String? = null
        var msisdn: String? = null
        var createdAt: String? = null
        var createdBy: String? = null
        var updatedAt: String? = null
        var updatedBy: String? = null
        /**
         * The only numeric field; every other value, including prices, arrives as a nullable
         * String.
         */
        var optLock: Int? = null
    }
}
