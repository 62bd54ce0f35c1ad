/*
 * Maps a response envelope whose data is a list of id and name pairs; undeclared JSON keys are
 * ignored and missing ones stay null.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Province : Serializable {
    var code: Int = 0
    var message: String? = null
    var status: String? = null
    var data: List<Data>? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        var id: String? = null
        var name: String? = null
    }

}
