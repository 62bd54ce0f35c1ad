/*
 * Holds one JSON object with a title, description, slug and nested CsBodyItem list, mapped by
 * Jackson.
 */
package com.dallarel.core.data.entity.cs

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Because each field defaults to null, a missing body gives null rather than an empty list.
 * Unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CsItem(

    @JsonProperty("description")
    val description: String? = null,

    @JsonProperty("title")
    val title: String? = null,

    @JsonProperty("body")
    val body: List<CsBodyItem>? = null,

    @JsonProperty("slug")
    val slug: String? = null
) : Serializable
