/*
 * Jackson maps a response into Slideshow, which carries a code, message and status plus a list of
 * Data entries, each a serializable record of nullable text fields.
 */
package com.dallarel.core.data.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * Unknown JSON keys are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Slideshow {
    var code = 0
        private set
    var message: String? = null
    var data: List<Data>? = null
    var status: String? = null
        private set

    /**
     * Serializable lets entries go through Java object serialization.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data : Serializable {
        var id: String? = null
            private set
        var title: String? = null
            private set
        var description: String? = null
            private set
        var url: String? = null
            private set
        var created_at: String? = null
            private set
        var updated_at: String? = null
            private set
        var deleted_at: String? = null
            private set
        var created_by: String? = null
            private set
        var updated_by: String? = null
            private set
    }
}
