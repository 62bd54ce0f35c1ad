/*
 * Describes one menu entry, either filled from JSON through the field-annotated primary
 * constructor properties or built locally from a drawable resource through the secondary
 * constructors. Entries nest: categories holds MenuCategoryModel objects, whose menuList holds
 * MenuItemModel again, and additionalData carries a MenuAdditionalData. The image and imageType
 * properties have no JSON key annotation and default to 0 and an empty string.
 */
package com.dallarel.android.model.mainmenu

import androidx.annotation.DrawableRes
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class MenuItemModel(
    @field:JsonProperty("icon_url") val iconUrl: String? = null,
    @field:JsonProperty("additional_data") var additionalData: MenuAdditionalData? = null,
    @field:JsonProperty("updated_at") val updatedAt: String? = null,
    @field:JsonProperty("icon") val icon: String? = null,
    @field:JsonProperty("id") val id: String? = null,
    @field:JsonProperty("label") val label: String? = null,
    @field:JsonProperty("tag") val tag: String? = null,
    @field:JsonProperty("priority") val priority: Int? = null,
    @field:JsonProperty("slug") val slug: String? = null,
    @field:JsonProperty("status") val status: String? = null,
    @field:JsonProperty("mobile_category_menus_id") val mobileCategoryMenusId: String? = null,
    @field:JsonProperty("categories") val categories: List<MenuCategoryModel>? = null,
    @DrawableRes var image: Int = 0, var imageType: String = ""
) {
    /**
     * Builds a local entry where the one slugType value fills both slug and imageType, so passing
     * s yields slug s and imageType s, with additionalData and the other JSON-backed fields null.
     */
    constructor(@DrawableRes image: Int, label: String, slugType: String) : this(
        iconUrl = null, additionalData = null, updatedAt = null, icon = null, id = null, label = label,
        tag = null, priority = null, slug = slugType, status = null, mobileCategoryMenusId = null,
        categories = null, image = image, imageType = slugType
    )

    /**
     * Unlike the constructor above, this one sets additionalData and leaves imageType at its
     * empty-string default.
     */
    constructor(@DrawableRes image: Int, label: String, slug: String, additionalData: MenuAdditionalData) : this(
        iconUrl = null, additionalData, updatedAt = null, icon = null, id = null, label = label,
        tag = null, priority = null, slug = slug, status = null, mobileCategoryMenusId = null,
        categories = null, image = image
    )
}
