/*
 * Pair of corner points, southwest and northeast, bound to JSON keys by annotations on the
 * constructor fields.
 */
package com.dallarel.android.model.response.googledirection

import com.fasterxml.jackson.annotation.JsonProperty

data class Bounds(

	@field:JsonProperty("southwest")
	val southwest: Southwest? = null,

	@field:JsonProperty("northeast")
	val northeast: Northeast? = null
)
