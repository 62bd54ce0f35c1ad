package com.dallarel.android.model.telsarix

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/** One picture of an agro product: its file name under the url. */
@JsonIgnoreProperties(ignoreUnknown = true)
class AgroImageModel : Serializable {
    var image: String? = null
    var url: String? = null
}
