package com.dallarel.android.model.response

import com.dallarel.core.data.response.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

import com.dallarel.android.model.mainmenu.MenuItemModel

/** The home page menu items. */
@JsonIgnoreProperties(ignoreUnknown = true)
class MobileHomePageMenuResponse : BaseResponse() {
    var data: List<MenuItemModel>? = null
}
