package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** The cash agents near a point. */
@JsonIgnoreProperties(ignoreUnknown = true)
class NearCashAgentResponse : BaseResponse() {
    var data: Data? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        var agents: List<Agent>? = null

        @JsonIgnoreProperties(ignoreUnknown = true)
        class Agent : Serializable {
            var id: String? = null
            var fullname: String? = null
            var address: String? = null
            @JsonProperty("phone_number") var phoneNumber: String? = null
            @JsonProperty("agent_location") var agentLocation: AgentLocation? = null
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        class AgentLocation : Serializable {
            var latitude: String? = null
            var longitude: String? = null
        }
    }
}
