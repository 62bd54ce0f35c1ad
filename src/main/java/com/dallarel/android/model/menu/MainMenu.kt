package com.dallarel.android.model.menu

/**
 * Has no members, so instances carry no state at all.
 */
class MainMenu
