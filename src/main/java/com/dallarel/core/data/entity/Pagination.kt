/*
 * Carries the paging counts from a list reply, and each field stays null when the reply omits it.
 */
package com.dallarel.core.data.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Pagination(
    @JsonProperty("pageCount")
    val pageCount: Int? = null,
    @JsonProperty("pageSize")
    val pageSize: Int? = null,
    @JsonProperty("page")
    val page: Int? = null,
    @JsonProperty("rowCount")
    val rowCount: Int? = null
)
