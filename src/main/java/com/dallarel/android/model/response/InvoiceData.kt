package com.dallarel.android.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/** The invoice a scanned payment code stands for. */
@JsonIgnoreProperties(ignoreUnknown = true)
class InvoiceData : Serializable {
    var code: String? = null
    var amount: String? = null
    var notes: String? = null
}
