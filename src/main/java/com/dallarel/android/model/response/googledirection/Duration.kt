/*
 * Duration entry with readable text and an integer value, both nullable.
 */
package com.dallarel.android.model.response.googledirection

import com.fasterxml.jackson.annotation.JsonProperty

data class Duration(

	@field:JsonProperty("text")
	val text: String? = null,

	@field:JsonProperty("value")
	val value: Int? = null
)
