package com.dallarel.android.model

/** One lending offer of the lending screen: its name, description and the url it opens. */
class LendingModel {
    var name: String? = null
    var description: String? = null
    var url: String? = null
}
