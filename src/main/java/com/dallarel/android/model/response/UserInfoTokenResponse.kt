package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** The holder of a withdrawal token (or the user's own token). */
@JsonIgnoreProperties(ignoreUnknown = true)
class UserInfoTokenResponse : BaseResponse() {
    var data: Data? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        var id: String? = null
        var token: String? = null
        var status: String? = null
        var fullname: String? = null
        @JsonProperty("phone_number") var phoneNumber: String? = null
        @JsonProperty("expired_at") var expiredAt: String? = null
    }
}
