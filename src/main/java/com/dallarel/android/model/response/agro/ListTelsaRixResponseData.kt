/*
 * Holds one page of TelsaRix rows with a total count and an optional footer. The total is a
 * non-null Int, and the other fields may be null.
 */
package com.dallarel.android.model.response.agro

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.dallarel.android.model.telsarix.TelsaRixModel

@JsonIgnoreProperties(ignoreUnknown = true)
class ListTelsaRixResponseData(
    val total: Int = 0,
    val rows: List<TelsaRixModel>? = null,
    val footer: FooterData? = null
)
