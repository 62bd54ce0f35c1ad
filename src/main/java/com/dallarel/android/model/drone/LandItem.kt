/*
 * Maps a land record's JSON keys onto read-only nullable fields, and leaves user untyped as Any?.
 */
package com.dallarel.android.model.drone

import com.fasterxml.jackson.annotation.JsonProperty

data class LandItem(
    @JsonProperty("updated_at") val updatedAt: String? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("created_at") val createdAt: String? = null,
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("user") val user: Any? = null
) {
    /**
     * Returns the name alone, or the text "null" when the name is missing.
     */
    override fun toString(): String {
        return name.toString()
    }

}
