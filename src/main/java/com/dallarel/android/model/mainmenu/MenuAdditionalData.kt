/*
 * Carries optional extra attributes for a menu entry, bound by Jackson from snake_case JSON keys.
 */
package com.dallarel.android.model.mainmenu

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys not mapped below are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MenuAdditionalData(
    @JsonProperty("slug_type")
    var slugType: String? = null,
    @JsonProperty("status")
    var status: String? = null,
    @JsonProperty("label")
    var label: String? = null,
    @JsonProperty("icon_url")
    var iconUrl: String? = null
)
