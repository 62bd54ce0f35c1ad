/*
 * Adds a single transaction's details to the BaseResponse fields, and keys that the class does not
 * declare are ignored.
 */
package com.dallarel.android.model.response.agro

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.dallarel.android.model.telsarix.TransactionAgroModel
import com.dallarel.core.data.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
class DetailTransactionAgroResponse : BaseResponse() {
    /**
     * Stays null when the reply carries no transaction object.
     */
    var data: TransactionAgroModel? = null
}
