/*
 * Wraps a mutable list of TelsaRixModel items that starts empty, along with a transaction id fixed
 * at construction as a read-only property.
 */
package com.dallarel.android.model

import com.dallarel.android.model.telsarix.TelsaRixModel
import java.io.Serializable

class TelsaRixRequest(var listProduct: MutableList<TelsaRixModel>? = mutableListOf(), transactionId: String? = null) : Serializable {

    val idTransaction: String? = transactionId
}
