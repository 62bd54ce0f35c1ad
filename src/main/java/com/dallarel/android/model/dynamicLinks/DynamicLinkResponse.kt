/*
 * Holds a dynamic-link reply with its short and preview links, warnings and error; json() writes
 * it back out with Gson.
 */
package com.dallarel.android.model.dynamicLinks

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.Gson
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class DynamicLinkResponse : Serializable {
    var shortLink: String? = null
    var previewLink: String? = null
    var warning: MutableList<Warning>? = null
    /**
     * Refers to the nested Error class, which shadows Kotlin's built-in Error here.
     */
    var error: Error? = null

    fun json(): String = Gson().toJson(this)

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Warning : Serializable {
        var warningCode: String? = null
        var warningMessage: String? = null
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Error : Serializable {
        /**
         * Read-only in Kotlin and initialised to 400, unlike the other, settable properties.
         */
        val code: Int? = 400
        var status: String? = null
        var message: String? = null
    }
}
