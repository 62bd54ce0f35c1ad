/*
 * Start coordinate of a leg, read from lng and lat, where absent keys stay null.
 */
package com.dallarel.android.model.response.googledirection

import com.fasterxml.jackson.annotation.JsonProperty

data class StartLocation(
    @JsonProperty("lng")
    val lng: Double? = null,
    @JsonProperty("lat")
    val lat: Double? = null
)
