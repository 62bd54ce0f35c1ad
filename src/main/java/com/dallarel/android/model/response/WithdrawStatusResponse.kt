/*
 * Extends BaseResponse with one withdrawal's status details, which Jackson reads from a nested
 * data object. The agent, customer, amount, balance and timestamp values all stay strings. Each is
 * a nullable var that stays null when its key is missing, and unrecognised keys are skipped.
 */
package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class WithdrawStatusResponse : BaseResponse() {

    /**
     * Implements Serializable, so the whole object can pass through Java serialization, since
     * every property it holds is a String.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        @JsonProperty("deleted_at")
        var deletedAt: String? = null

        @JsonProperty("expired_at")
        var expiredAt: String? = null

        @JsonProperty("created_at")
        var createdAt: String? = null

        @JsonProperty("amount_total")
        var amountTotal: String? = null

        @JsonProperty("amount_bonus")
        var amountBonus: String? = null

        @JsonProperty("agent_balance")
        var agentBalance: String? = null

        /**
         * With no annotation, id binds by its own property name, which already matches the JSON
         * key; status below works the same way.
         */
        var id: String? = null

        @JsonProperty("agent_hash")
        var agentHash: String? = null

        @JsonProperty("notes")
        var notes: String? = null

        @JsonProperty("info")
        var info: String? = null

        @JsonProperty("customer_balance")
        var customerBalance: String? = null

        @JsonProperty("customer_fullname")
        var customerFullname: String? = null

        @JsonProperty("token")
        var token: String? = null

        @JsonProperty("rejected_by")
        var rejectedBy: String? = null

        @JsonProperty("user_customer_id")
        var userCustomerId: String? = null

        @JsonProperty("amount")
        var amount: String? = null

        @JsonProperty("agent_phone_number")
        var agentPhoneNumber: String? = null

        var status: String? = null

        @JsonProperty("agent_fullname")
        var agentFullname: String? = null

        @JsonProperty("user_agent_id")
        var userAgentId: String? = null

        @JsonProperty("customer_phone_number")
        var customerPhoneNumber: String? = null

    }

    /**
     * Stays null when the reply carries no data object.
     */
    var data: Data? = null
}
