/*
 * Models one leg of a route as Jackson reads it from JSON, with each property bound to a
 * snake_case key and left null when that key is absent.
 */
package com.dallarel.android.model.response.googledirection

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * via_waypoint and traffic_speed_entry are typed as Any, so their elements arrive as generic
 * Jackson values.
 */
data class LegsItem(
    @JsonProperty("duration")
    val duration: Duration? = null,
    @JsonProperty("start_location")
    val startLocation: StartLocation? = null,
    @JsonProperty("distance")
    val distance: Distance? = null,
    @JsonProperty("start_address")
    val startAddress: String? = null,
    @JsonProperty("end_location")
    val endLocation: EndLocation? = null,
    @JsonProperty("end_address")
    val endAddress: String? = null,

    @JsonProperty("via_waypoint")
    val viaWaypoint: List<Any>? = null,

    @JsonProperty("steps")
    val steps: List<StepsItem>? = null,

    @JsonProperty("traffic_speed_entry")
    val trafficSpeedEntry: List<Any>? = null
)
