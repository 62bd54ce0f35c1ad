/*
 * Point with lng and lat as nullable Doubles. Jackson matches them by key, not by their order in
 * the constructor.
 */
package com.dallarel.android.model.response.googledirection

import com.fasterxml.jackson.annotation.JsonProperty

data class EndLocation(

    @field:JsonProperty("lng")
    val lng: Double? = null,

    @field:JsonProperty("lat")
    val lat: Double?= null
)
