/*
 * Represents a detail record read from JSON, with optional hubs given as
 * AgroShopModel.AgroShopData.AgroShop entries. As a data class implementing Serializable, it gets
 * value-based equals, hashCode and copy.
 */
package com.dallarel.android.model.mainmenu

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.android.model.telsarix.AgroShopModel
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class PrilaFenTypeDetailModel(
    @field:JsonProperty("updated_at")
    val updatedAt: String? = null,
    @field:JsonProperty("subtitle")
    val subtitle: String? = null,
    @field:JsonProperty("icon")
    val icon: String? = null,
    @field:JsonProperty("description")
    val description: String? = null,
    @field:JsonProperty("created_at")
    val createdAt: String? = null,
    @field:JsonProperty("id")
    val id: String? = null,
    @field:JsonProperty("tag")
    val tag: String? = null,
    @field:JsonProperty("title")
    val title: String? = null,
    @field:JsonProperty("slug")
    val slug: String? = null,
    @field:JsonProperty("hubs")
    val hubs: List<AgroShopModel.AgroShopData.AgroShop>? = null
) : Serializable {
    /**
     * Builds an entry from display text; subtitle, description, tag and title are passed by
     * position and each sits at its own declared slot, while updatedAt, createdAt, id, slug and
     * hubs stay null.
     */
    constructor(icon: String, title: String, subtitle: String, tag: String, description: String) : this(
        updatedAt = null, subtitle, icon = icon, description,
        createdAt = null, id = null, tag, title, slug = null, hubs = null
    )
}
