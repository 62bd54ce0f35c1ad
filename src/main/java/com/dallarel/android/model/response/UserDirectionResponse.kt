package com.dallarel.android.model.response

import com.dallarel.android.model.response.googledirection.GeocodedWaypointsItem
import com.dallarel.android.model.response.googledirection.RoutesItem
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * routes is null, not empty, when missing; status is kept as raw text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserDirectionResponse(

	@field:JsonProperty("routes")
	val routes: List<RoutesItem>? = null,

	@field:JsonProperty("geocoded_waypoints")
	val geocodedWaypoints: List<GeocodedWaypointsItem>? = null,

	@field:JsonProperty("status")
	val status: String? = null
)
