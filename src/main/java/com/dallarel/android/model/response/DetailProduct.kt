/*
 * Wraps one Product from a detail reply, and any unknown JSON keys are ignored.
 */
package com.dallarel.android.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.dallarel.android.model.Product
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class DetailProduct : Serializable {
    val code: Int? = 0
    /**
     * Only data is publicly writable, because message and status have private setters.
     */
    var data: Product? = null
    var message: String? = null
        private set
    var status: String? = null
        private set
}
