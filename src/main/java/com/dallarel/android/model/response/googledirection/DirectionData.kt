package com.dallarel.android.model.response.googledirection

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * routes is null, not empty, when missing; status is kept as raw text.
 */
data class DirectionData(

	@field:JsonProperty("routes")
	val routes: List<RoutesItem>? = null,

	@field:JsonProperty("geocoded_waypoints")
	val geocodedWaypoints: List<GeocodedWaypointsItem>? = null,

	@field:JsonProperty("status")
	val status: String? = null
)
