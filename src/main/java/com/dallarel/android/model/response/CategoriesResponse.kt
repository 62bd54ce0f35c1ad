/*
 * Maps a JSON reply whose data is a list of Category items; data is mutable, message and status
 * are settable only inside, and code defaults to 0.
 */
package com.dallarel.android.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.dallarel.android.model.Category

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class CategoriesResponse: Serializable {

    var data: MutableList<Category>? = null
    var message: String? = null
        private set
    var status: String? = null
        private set
    val code: Int? = 0
}
