/*
 * Holds the reply to a transaction cancellation: status, numeric code, message and the affected
 * TransactionAgroModel, with unknown JSON keys ignored during Jackson mapping.
 */
package com.dallarel.android.model.response.agro

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.dallarel.android.model.telsarix.TransactionAgroModel

@JsonIgnoreProperties(ignoreUnknown = true)
class CancelTransactionAgroResponse(
    val status: String? = null,
    val code: Int? = 0,
    val message: String? = null,
    val data: TransactionAgroModel? = null
)
