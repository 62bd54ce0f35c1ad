/*
 * Holds one location entry; @JsonProperty maps the created_at and updated_at keys onto camelCase
 * properties, and data-class equality covers all six fields.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class LocationItem(
    @JsonProperty(value = "name")
    val name: String? = null,
    @JsonProperty(value = "cityId")
    val cityId: String? = null,
    @JsonProperty(value = "provinceId")
    val provinceId: String? = null,
    @JsonProperty(value = "id")
    val id: String? = null,
    @JsonProperty(value = "created_at")
    val createdAt: String? = null,
    @JsonProperty(value = "updated_at")
    val updatedAt: String? = null
) : Serializable {
    /**
     * Shows only the name, and a null name yields the text "null".
     */
    override fun toString(): String = name.toString()
}
