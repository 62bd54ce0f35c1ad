/*
 * Describes one detail entry decoded from JSON, with title, subtitle, icon, tag, description,
 * slug, timestamps and a list of hubs, all optional.
 */
package com.dallarel.core.data.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dallarel.core.data.entity.agro.AgroShopModel
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class PrilaFenTypeDetailModel(
    @JsonProperty("updated_at")
    val updatedAt: String? = null,
    @JsonProperty("subtitle")
    val subtitle: String? = null,
    @JsonProperty("icon")
    val icon: String? = null,
    @JsonProperty("description")
    val description: String? = null,
    @JsonProperty("created_at")
    val createdAt: String? = null,
    @JsonProperty("id")
    val id: String? = null,
    @JsonProperty("tag")
    val tag: String? = null,
    @JsonProperty("title")
    val title: String? = null,
    @JsonProperty("slug")
    val slug: String? = null,
    @JsonProperty("hubs")
    val hubs: List<AgroShopModel.AgroShopData.AgroShop>? = null
) : Serializable {

    /**
     * Builds an entry by hand from five texts and passes them positionally, setting updatedAt,
     * createdAt, id and slug to null; hubs keeps its default null. For example, icon "a" and title
     * "b" give an entry with id null and no hubs.
     */
    constructor(
        icon: String,
        title: String,
        subtitle: String,
        tag: String,
        description: String
    ) : this(null, subtitle, icon, description, null, null, tag, title, null)

}
