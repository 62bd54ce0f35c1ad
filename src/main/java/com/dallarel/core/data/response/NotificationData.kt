/*
 * One notification as read from JSON; every field is nullable, so a missing key leaves null and
 * parsing still succeeds.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class NotificationData : Serializable {
    @JsonProperty("id")
    var id: String? = null

    @JsonProperty("title")
    var title: String? = null

    @JsonProperty("description")
    var description: String? = null

    @JsonProperty("link")
    var link: String? = null

    @JsonProperty("image")
    var image: String? = null

    /**
     * The JSON key is "read"; because the type is Boolean?, a missing key stays null, which is not
     * the same as an explicit false.
     */
    @JsonProperty("read")
    var isRead: Boolean? = null

    @JsonProperty("created_at")
    var createdAt: String? = null
}
