/*
 * Describes one withdrawal history record, with Jackson mapping snake_case JSON keys onto
 * camelCase properties. Every property is nullable with a null default, so a missing key leaves
 * null and an unknown key is ignored.
 */
package com.dallarel.android.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class WithdrawHistoryModel(
	@JsonProperty("id")
	val id: String? = null,

	@JsonProperty("user_agent_id")
	val userAgentId: String? = null,

	@JsonProperty("user_customer_id")
	val userCustomerId: String? = null,

	@JsonProperty("amount")
	val amount: String? = null,

	@JsonProperty("status")
	val status: String? = null,

	@JsonProperty("agent_hash")
	val agentHash: String? = null,

	@JsonProperty("expired_at")
	val expiredAt: String? = null,

	@JsonProperty("created_at")
	val createdAt: String? = null,

	@JsonProperty("deleted_at")
	val deleted_at: String? = null,

	@JsonProperty("notes")
	val notes: String? = null,

	@JsonProperty("customer")
	val customer: DataItem? = null
)
