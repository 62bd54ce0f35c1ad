/*
 * Describes the JSON reply for an active withdrawal. It extends BaseResponse with a data object
 * that callers can read but not replace, and Jackson skips unknown keys. Data holds the
 * withdrawal's token, parties, amount, balance, status, agent details and timestamps, all as
 * nullable strings.
 */
package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class ActiveWithdrawResponse: BaseResponse() {

    /**
     * Settable only inside this class, and stays null when the reply carries no data object.
     */
    @JsonProperty("data")
    var data: Data? = null
        private set

    /**
     * Each constructor parameter is bound to a snake_case key, and one is renamed: the key id
     * fills withdrawalId.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data(
        @JsonProperty("id")
        val withdrawalId: String? = null,

        @JsonProperty("token")
        val token: String? = null,

        @JsonProperty("user_agent_id")
        val userAgentId: String? = null,

        @JsonProperty("user_customer_id")
        val userCustomerId: String? = null,

        @JsonProperty("amount")
        val amount: String? = null,

        @JsonProperty("balance")
        val balance: String? = null,

        @JsonProperty("status")
        val status: String? = null,

        @JsonProperty("agent_hash")
        val agentHash: String? = null,

        @JsonProperty("agent_fullname")
        val agentFullname: String? = null,

        @JsonProperty("agent_phone_number")
        val agentPhoneNumber: String? = null,

        @JsonProperty("expired_at")
        val expiredAt: String? = null,

        @JsonProperty("created_at")
        val createdAt: String? = null,

        @JsonProperty("deleted_at")
        val deletedAt: String? = null
    ): Serializable

}
