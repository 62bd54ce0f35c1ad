/*
 * Notification list reply: BaseResponse fields plus a "data" array parsed into NotificationData
 * entries, or null if absent.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class NotificationResponse : BaseResponse(), Serializable {

    @JsonProperty("data")
    var data: List<NotificationData>? = null

}
