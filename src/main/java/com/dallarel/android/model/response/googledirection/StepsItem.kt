/*
 * One step of a directions route as parsed from JSON: snake_case keys such as start_location and
 * html_instructions map onto nullable properties that default to null when the key is absent.
 */
package com.dallarel.android.model.response.googledirection

import com.fasterxml.jackson.annotation.JsonProperty

data class StepsItem(

	@JsonProperty("duration")
	val duration: Duration? = null,

	@JsonProperty("start_location")
	val startLocation: StartLocation? = null,

	@JsonProperty("distance")
	val distance: Distance? = null,

	@JsonProperty("travel_mode")
	val travelMode: String? = null,

	@JsonProperty("html_instructions")
	val htmlInstructions: String? = null,

	@JsonProperty("end_location")
	val endLocation: EndLocation? = null,

	@JsonProperty("maneuver")
	val maneuver: String? = null,

	@JsonProperty("polyline")
	val polyline: Polyline? = null
)
