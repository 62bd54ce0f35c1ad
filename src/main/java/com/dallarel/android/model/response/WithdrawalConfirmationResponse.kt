/*
 * Extends BaseResponse with a withdrawal record that Jackson reads from a nested data object. Each
 * field is a nullable String that stays null when its key is absent.
 */
package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class WithdrawalConfirmationResponse : BaseResponse() {
    /**
     * Unlike WithdrawStatusResponse.Data, this class is not Serializable and has no balance, name
     * or phone fields.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data {
        @JsonProperty("deleted_at")
        var deletedAt: String? = null

        @JsonProperty("expired_at")
        var expiredAt: String? = null

        @JsonProperty("created_at")
        var createdAt: String? = null

        /**
         * id, status and amount carry no annotation and bind by their property names.
         */
        var id: String? = null

        @JsonProperty("agent_hash")
        var agentHash: String? = null

        var status: String? = null

        @JsonProperty("user_agent_id")
        var userAgentId: String? = null

        @JsonProperty("user_customer_id")
        var userCustomerId: String? = null

        var amount: String? = null
    }

    var data: Data? = null
}
