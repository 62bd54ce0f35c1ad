/*
 * Holds footer switches and text for a listing. Nullable Booleans let callers tell an absent flag
 * from false.
 */
package com.dallarel.android.model.response.agro

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class FooterData(
    val footerActive: Boolean? = null,
    val footerCs: Boolean? = null,
    val footerInfo: Boolean? = null,
    val footerInfoContent: String? = null
)
