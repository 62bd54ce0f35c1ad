/*
 * Ties BaseResponse to the list payload. Rows, total and footer all sit inside data.
 */
package com.dallarel.android.model.response.agro

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.dallarel.core.data.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
class ListTelsaRixResponse : BaseResponse() {
    /**
     * Null when the reply has no data object.
     */
    var data: ListTelsaRixResponseData? = null
}
