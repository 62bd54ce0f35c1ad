/*
 * Describes one geocoded waypoint: its type tags, geocoder status and place id. The annotations
 * map the snake_case keys onto camelCase properties.
 */
package com.dallarel.android.model.response.googledirection

import com.fasterxml.jackson.annotation.JsonProperty

data class GeocodedWaypointsItem(

	@field:JsonProperty("types")
	val types: List<String>? = null,

	@field:JsonProperty("geocoder_status")
	val geocoderStatus: String? = null,

	@field:JsonProperty("place_id")
	val placeId: String? = null
)
