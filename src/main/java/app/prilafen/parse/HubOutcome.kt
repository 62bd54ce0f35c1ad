/*
 * Declares the closed set of results for a hub request, each case carrying only its payload: a
 * message, a numeric code, progress or percent, a retry attempt or the transaction data. Being
 * sealed, it allows exhaustive when branches without an else.
 */
package app.prilafen.parse

import com.dallarel.android.model.response.hub.DroneTransactionResponseData

sealed class HubOutcome : Outcome() {
    class MessageResult(val message: String) : HubOutcome()
    class DetailedResult(val message: String, val status: String, val type: String) : HubOutcome()
    class CodeResult(val code: Int) : HubOutcome()
    object UnknownResult : HubOutcome()
    class DataResult(val data: DroneTransactionResponseData) : HubOutcome()
    object LoadingResult : HubOutcome()
    object EmptyResult : HubOutcome()
    class ResourceResult(val errorRes: String) : HubOutcome()
    class RetryResult(val attempt: Int) : HubOutcome()
    class CancelledResult(val message: String) : HubOutcome()
    class ProgressResult(val progress: Int) : HubOutcome()
    class PercentResult(val percent: Int) : HubOutcome()
    object SkippedResult : HubOutcome()
    class MessageError(val message: String) : HubOutcome()
}
