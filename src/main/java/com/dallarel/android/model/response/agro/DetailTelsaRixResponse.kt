/*
 * Wraps one TelsaRixModel as data on top of BaseResponse, and has no ignoreUnknown annotation.
 */
package com.dallarel.android.model.response.agro

import com.dallarel.android.model.telsarix.TelsaRixModel
import com.dallarel.core.data.response.BaseResponse

class DetailTelsaRixResponse : BaseResponse() {
    var data: TelsaRixModel? = null
}
