/*
 * Menu entries whose int codes run 0 to 9 in declaration order.
 */
package com.dallarel.core.util

enum class MenuType(val type: Int){
    ProjectHistory(0),
    PilotSetting(1),
    BalanceMutation(2),
    EditProfile(3),
    PinSetting(4),
    AccountUpgrade(5),
    AppUpdate(6),
    CallCs(7),
    Terms(8),
    Privacy(9)
}
