/*
 * Maps a slideshow response whose data is a list of slide entries with title, description, url and
 * audit timestamps as strings.
 */
package com.dallarel.android.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class Slideshow {
    var code = 0
    var data: List<Data>? = null
    var message: String? = null
    var status: String? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var url: String? = null
        var created_at: String? = null
        var created_by: String? = null
        var updated_at: String? = null
        var updated_by: String? = null
        var deleted_at: String? = null
    }
}
