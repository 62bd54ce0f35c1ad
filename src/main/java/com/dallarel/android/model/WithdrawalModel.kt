/*
 * Holds one withdrawal record bound from JSON by Jackson, with each snake_case key mapped onto a
 * nullable mutable property. Every value is kept as a String, including amounts, balances and
 * timestamps, so callers must parse them themselves. Serializable lets the whole object go through
 * Java serialization.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Unknown JSON keys are not ignored here, so they fail binding unless the mapper is configured to
 * allow them.
 */
class WithdrawalModel : Serializable {
    @JsonProperty("agent_balance")
    var agentBalance: String? = null

    @JsonProperty("agent_fullname")
    var agentFullname: String? = null

    @JsonProperty("agent_hash")
    var agentHash: String? = null

    @JsonProperty("agent_phone_number")
    var agentPhoneNumber: String? = null

    @JsonProperty("amount")
    var amount: String? = null

    @JsonProperty("created_at")
    var createdAt: String? = null

    @JsonProperty("customer_balance")
    var customerBalance: String? = null

    @JsonProperty("customer_fullname")
    var customerFullname: String? = null

    @JsonProperty("customer_phone_number")
    var customerPhoneNumber: String? = null

    @JsonProperty("deleted_at")
    var deletedAt: String? = null

    @JsonProperty("expired_at")
    var expiredAt: String? = null

    @JsonProperty("id")
    var id: String? = null

    @JsonProperty("status")
    var status:String? = null

    @JsonProperty("user_agent_id")
    var userAgentId: String? = null

    @JsonProperty("user_customer_id")
    var userCustomerId: String? = null
}
