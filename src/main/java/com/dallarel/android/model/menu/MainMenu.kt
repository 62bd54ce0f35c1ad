package com.dallarel.android.model.menu

/**
 * One entry of a menu of choices: its picture (a drawable resource) and its title.
 */
class MainMenu(val image: Int, val title: String)
