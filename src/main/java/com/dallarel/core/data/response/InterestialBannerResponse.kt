/*
 * Jackson model of a banner reply, with code and status beside a nested Data object that gives one
 * banner's url, availability flags and start and end dates.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class InterestialBannerResponse {

    @JsonProperty("data")
    var data: Data? = null

    var code: Int = 0
    var status: String? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {

        @JsonProperty("id")
        val id: Int? = 0

        @JsonProperty("url")
        var url: String? = null

        /**
         * Availability comes as a number rather than a boolean, so it stays Int? and keeps the
         * value as sent.
         */
        @JsonProperty("is_available")
        val isAvailable: Int? = 0

        @JsonProperty("is_temporary_banner")
        val isTemporaryBanner: Int? = 0

        @JsonProperty("start_date")
        var startDate: String? = null

        @JsonProperty("end_date")
        var endDate: String? = null
    }

}
