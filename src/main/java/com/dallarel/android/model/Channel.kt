/*
 * Maps a JSON object with one optional string per channel key. The explicit JsonProperty names tie
 * each property to its key. Because this is a data class, it gets value-based equals, hashCode and
 * copy, and unlike most models here it is not Serializable.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Channel (
        @JsonProperty("bca")
        val bca: String? = null,

        @JsonProperty("permata")
        val permata: String? =null,

        @JsonProperty("other")
        val other: String? = null,

        @JsonProperty("bri")
        val bri: String? = null,

        @JsonProperty("bni")
        val bni: String? = null,

        @JsonProperty("mandiri")
        val mandiri: String? = null,

        @JsonProperty("alfagroup")
        val alfagroup: String? = null

)
