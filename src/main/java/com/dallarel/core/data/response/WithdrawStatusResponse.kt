/*
 * Maps a withdrawal-status JSON response through Jackson into a data object nested under the base
 * response. Every value stays as a nullable string, so amounts and timestamps reach callers
 * unparsed. Unknown keys are skipped at both levels, so new server fields do not break parsing.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * ignoreUnknown lets extra JSON keys pass without failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class WithdrawStatusResponse : BaseResponse() {
    /**
     * Stays null when the response has no "data" object. The private setter leaves it readable but
     * not writable from outside.
     */
    var data: Data? = null
        private set

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        /**
         * Has no JsonProperty, so it binds to the JSON key "id" by its own name. Like
         * agentFullname and customerFullname, it keeps a public setter.
         */
        var id: String? = null

        @JsonProperty("user_customer_id")
        var userCustomerId: String? = null
            private set

        @JsonProperty("user_agent_id")
        var userAgentId: String? = null
            private set

        /**
         * The bonus, base and total amounts are strings, so any arithmetic must parse them first.
         */
        @JsonProperty("amount_bonus")
        var amountBonus: String? = null
            private set

        @JsonProperty("amount")
        var amount: String? = null
            private set

        @JsonProperty("amount_total")
        var amountTotal: String? = null
            private set

        /**
         * Binds to the JSON key "status" by its own name, and its value is kept as the raw string
         * sent by the server.
         */
        var status: String? = null
            private set

        @JsonProperty("info")
        var info: String? = null
            private set

        @JsonProperty("token")
        var token: String? = null
            private set

        @JsonProperty("notes")
        var notes: String? = null
            private set

        /**
         * Date fields stay in whatever string format the server sends.
         */
        @JsonProperty("expired_at")
        var expiredAt: String? = null
            private set

        @JsonProperty("rejected_by")
        var rejectedBy: String? = null
            private set

        @JsonProperty("deleted_at")
        var deletedAt: String? = null
            private set

        @JsonProperty("created_at")
        var createdAt: String? = null
            private set

        @JsonProperty("agent_fullname")
        var agentFullname: String? = null

        @JsonProperty("agent_phone_number")
        var agentPhoneNumber: String? = null
            private set

        @JsonProperty("agent_balance")
        var agentBalance: String? = null
            private set

        @JsonProperty("agent_hash")
        var agentHash: String? = null
            private set

        @JsonProperty("customer_fullname")
        var customerFullname: String? = null

        @JsonProperty("customer_phone_number")
        var customerPhoneNumber: String? = null
            private set

        @JsonProperty("customer_balance")
        var customerBalance: String? = null
            private set
    }
}
