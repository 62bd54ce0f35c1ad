/*
 * Maps a response whose Data carries four lists of Login.User types under capitalized JSON keys.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class Reference {
    var code: Int = 0
    var message: String? = null
    var status: String? = null
    var data: Data? = null
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data {
        /**
         * Explicit names keep these capitalized keys matched; each list starts empty, so a missing
         * key leaves an empty list instead of null.
         */
        @JsonProperty("Propinsi")
        val Propinsi: List<Login.User.Province> = ArrayList()
        @JsonProperty("Kota")
        val Kota: List<Login.User.City> = ArrayList()
        @JsonProperty("Area")
        val Area: List<Login.User.CodeArea> = ArrayList()
        @JsonProperty("JenisPertanian")
        val JenisPertanian: List<Login.User.AgricultureCategory> = ArrayList()
    }
}
