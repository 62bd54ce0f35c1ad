/*
 * Binds one menu category from JSON, including its nested menu entries as MenuItemModel objects.
 */
package com.dallarel.android.model.mainmenu

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class MenuCategoryModel {

    @JsonProperty("id")
    var id: String? = null

    @JsonProperty("name")
    var name: String? = null

    /**
     * Kept as the raw string; nothing here parses it to a number.
     */
    @JsonProperty("sequence")
    var sequence: String? = null

    @JsonProperty("menus")
    var menuList: List<MenuItemModel>? = null
    @JsonProperty("status")
    var status: String? = null
}
