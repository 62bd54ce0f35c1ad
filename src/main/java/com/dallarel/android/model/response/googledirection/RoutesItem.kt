package com.dallarel.android.model.response.googledirection

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field may be null, including legs. The warnings and waypointOrder elements are untyped and
 * need casting.
 */
data class RoutesItem(
    @JsonProperty("summary")
    val summary: String? = null,
    @JsonProperty("copyrights")
    val copyrights: String? = null,
    @JsonProperty("legs")
    val legs: List<LegsItem>? = null,
    @JsonProperty("warnings")
    val warnings: List<Any>? = null,
    @JsonProperty("bounds")
    val bounds: Bounds? = null,
    @JsonProperty("overview_polyline")
    val overviewPolyline: OverviewPolyline? = null,
    @JsonProperty("waypoint_order")
    val waypointOrder: List<Any>? = null
)
