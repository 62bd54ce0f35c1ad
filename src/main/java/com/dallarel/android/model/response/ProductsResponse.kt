package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

import com.dallarel.android.model.Product

/** One page of shop products. */
@JsonIgnoreProperties(ignoreUnknown = true)
class ProductsResponse : BaseResponse() {
    var data: List<Product>? = null
}
