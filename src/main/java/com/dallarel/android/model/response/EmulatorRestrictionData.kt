/*
 * One restriction entry, a key and value plus its _id, for the emulator check list.
 */
package com.dallarel.android.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped, and absent ones leave null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class EmulatorRestrictionData(
    @JsonProperty("_id")
    val id: String? = null,

    @JsonProperty("key")
    val key: String? = null,

    @JsonProperty("value")
    val value: String? = null
)
