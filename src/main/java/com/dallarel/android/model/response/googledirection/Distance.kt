/*
 * Distance entry with display text and a numeric value, both nullable and mapped by field-level
 * Jackson annotations.
 */
package com.dallarel.android.model.response.googledirection

import com.fasterxml.jackson.annotation.JsonProperty

data class Distance(

    @field:JsonProperty("text")
    val text: String? = null,

    @field:JsonProperty("value")
    val value: Int? = null
)
