/*
 * Serializable holder for one transaction id, empty string by default.
 */
package com.dallarel.android.data.entity

import java.io.Serializable

class ParamOption : Serializable {
    var transactionId: String = ""
}
