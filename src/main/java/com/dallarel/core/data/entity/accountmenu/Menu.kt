/*
 * Describes one account menu entry by its title and type.
 */
package com.dallarel.core.data.entity.accountmenu

import com.dallarel.core.util.MenuType

data class Menu(
    val title: String,
    val type: MenuType,
) {
    /**
     * Excluded from equals, hashCode and copy.
     */
    var userStatus: String?=null

    // isArrowVisible is accepted but not stored
    constructor(title: String, type: MenuType, isArrowVisible: Boolean?) : this(title, type)
}
