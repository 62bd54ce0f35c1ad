/*
 * Response body whose payload under the "data" key is a User.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.core.data.entity.User

data class UserResponseData(
    @JsonProperty("data")
    val data: User? = null
): BaseResponse()
