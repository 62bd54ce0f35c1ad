/*
 * Adds the newly created transaction to the common BaseResponse fields, and Jackson skips any keys
 * it does not recognise.
 */
package com.dallarel.android.model.response.agro

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.dallarel.android.model.telsarix.TransactionAgroModel
import com.dallarel.core.data.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
class CreateTransactionAgroResponse : BaseResponse() {
    /**
     * Nullable, so a reply without a transaction body still maps.
     */
    var data: TransactionAgroModel? = null
}
