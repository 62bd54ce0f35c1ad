/*
 * Carries the route-wide points string exactly as read, without decoding it.
 */
package com.dallarel.android.model.response.googledirection

import com.fasterxml.jackson.annotation.JsonProperty

data class OverviewPolyline(
    @JsonProperty("points")
    val points: String? = null
)
