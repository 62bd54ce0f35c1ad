package com.dallarel.android.model

import java.io.Serializable

/** One labelled row of an inquiry's confirmation (customer name, period, ...). */
class InfoConfirmation : Serializable {
    var key: String? = null
    var value: String? = null
}
