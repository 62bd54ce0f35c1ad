/*
 * Maps a JSON list of areas, each Item pairing an id with a name. Every field can be set only
 * within its class, and code defaults to 0 rather than null.
 */
package com.dallarel.android.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class AreaResponse: Serializable {

    var code: Int = 0
        private set
    var data: MutableList<Item>? = null
        private set
    var message: String? = null
        private set
    var status: String? = null
        private set

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Item: Serializable {

        var id: String? = null
            private set
        var name: String? = null
            private set
    }
}
