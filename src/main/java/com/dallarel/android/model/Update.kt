/*
 * Maps app update info; isForceUpdate and maxOutDateVersion are val, so app code can only read
 * them, and they default to false and 0.
 */
package com.dallarel.android.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class Update {
    var latestVersion: String? = null
    var latestVersionCode = 0
    var releaseNotes: String? = null
    var priority: String? = null
    var expired_point: String? = null
    val isForceUpdate: Boolean? = false
    val maxOutDateVersion: Int? = 0
}
