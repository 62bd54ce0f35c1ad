/*
 * Maps a history entry's snake_case JSON keys onto nullable properties that default to null, so
 * any key may be missing.
 */
package com.dallarel.android.model.drone

import com.fasterxml.jackson.annotation.JsonProperty

data class HistoryProject(
    @JsonProperty("updated_at") val updatedAt: String? = null,
    @JsonProperty("title") var title: String? = null,
    @JsonProperty("created_at") var createdAt: String? = null,
    @JsonProperty("id") var id: String? = null,
    @JsonProperty("status") var status: String? = null,
    @JsonProperty("place") var place: String? = null,
    @JsonProperty("place_size") var placeSize: String? = null
) {
    /**
     * Shows only the title, or the text "null" when the title is absent.
     */
    override fun toString(): String {
        return title.toString()
    }

}
