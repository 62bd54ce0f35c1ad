package app.storage.prefs

import com.dallarel.android.model.mainmenu.MenuItemModel
import com.dallarel.android.model.mainmenu.PrilaFenTypeDetailModel

/** The home menu and offline hub values cached for the signed-in user. */
interface ProfilePrefs {
    val homeMenuList: List<MenuItemModel>
    fun saveHomeMenuList(menuList: List<MenuItemModel>)
    var prilaFenType: String
    var prilaFenTypeList: List<PrilaFenTypeDetailModel>
    var visibilityList: List<String>
    var prilaFenTypeLabel: String
    fun setHubList(data: String)
}
