/*
 * Holds one name, phone number and type entry, which Jackson fills from snake_case JSON keys.
 */
package com.dallarel.core.data.entity.cs

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are skipped, and an absent key leaves that field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CsBodyItem(

    @JsonProperty("name")
    val name: String? = null,

    @JsonProperty("phone_number")
    val phoneNumber: String? = null,

    @JsonProperty("type")
    val type: String? = null
) : Serializable
