/*
 * Groups one month's history under a header name, with a separate list for each kind of
 * transaction shown. The lists are nullable and independent, so a month may fill one kind and
 * leave the rest null. Readers must null-check each list before use.
 */
package com.dallarel.android.model

import com.dallarel.android.model.telsarix.TransactionAgroModel
import com.dallarel.android.model.response.GoldTransactionHistoryResponse
import com.dallarel.android.model.response.OrderResponse
import com.dallarel.android.model.response.hub.DroneTransactionResponseData

import java.io.Serializable

class MonthItem: Serializable {
    var monthHeaderName:String? = null
    var productDigital : List<PpobTransactionHistory.Data.History>? = null
    var productAgroChemical: List<TransactionAgroModel>? = null
    var productEcommerce: List<OrderResponse.Order>? = null
    var productDrone: List<DroneTransactionResponseData>? = null
    var pointHistory: List<PointHistory.Data.History>? = null
    var topUpHistory: List<TopUpHistory.Data.History>? = null
    var goldHistory: List<GoldTransactionHistoryResponse.Data>? = null
}
