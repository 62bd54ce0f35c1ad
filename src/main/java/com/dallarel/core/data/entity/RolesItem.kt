/*
 * Jackson-mapped role with an optional name and id, both defaulting to null.
 */
package com.dallarel.core.data.entity

import com.fasterxml.jackson.annotation.JsonProperty

data class RolesItem(

	@field:JsonProperty("name")
	val name: String? = null,

	@field:JsonProperty("id")
	val id: Int? = null
)
