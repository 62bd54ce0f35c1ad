/*
 * Declares a Serializable class with no properties, so its instances carry no state.
 */
package com.dallarel.android.model

import java.io.Serializable

class ShoppingModel(
) : Serializable {
}
