package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** One notification. */
@JsonIgnoreProperties(ignoreUnknown = true)
class NotificationDetailResponse : BaseResponse() {
    var data: NotificationData? = null
}
