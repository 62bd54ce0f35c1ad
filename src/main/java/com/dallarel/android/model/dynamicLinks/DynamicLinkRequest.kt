/*
 * Builds a dynamic-link request from mutable nested objects; callers set dynamicLinkInfo and
 * suffix, then call json() to get the text.
 */
package com.dallarel.android.model.dynamicLinks

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.Gson
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class DynamicLinkRequest : Serializable {
    var dynamicLinkInfo: DynamicLinkInfo? = null
    var suffix: Suffix? = null

    /**
     * Gson uses the property names as keys and drops null properties, so any part left unset does
     * not appear in the output.
     */
    fun json(): String = Gson().toJson(this)

    @JsonIgnoreProperties(ignoreUnknown = true)
    class DynamicLinkInfo : Serializable {
        var dynamicLinkDomain: String? = null
        var link: String? = null
        var androidInfo: AndroidInfo? = null
        // Serialized under the key iosInfo, so its value appears as iosInfo.iosBundleId.
        var iosInfo: IOSBundleId? = null

        @JsonIgnoreProperties(ignoreUnknown = true)
        class AndroidInfo : Serializable {
            var androidPackageName: String? = null
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        class IOSBundleId : Serializable {
            var iosBundleId: String? = null
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Suffix : Serializable {
        var option: String? = null
    }
}
