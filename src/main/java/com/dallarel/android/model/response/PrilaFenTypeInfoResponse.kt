package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

import com.dallarel.android.model.mainmenu.PrilaFenTypeDetailModel

/** The details of one agro shop type. */
@JsonIgnoreProperties(ignoreUnknown = true)
class PrilaFenTypeInfoResponse : BaseResponse() {
    var data: PrilaFenTypeDetailModel? = null
}
