/*
 * Holds three amounts, each defaulting to 0; nothing here derives total from the other two.
 */
package com.dallarel.android.model

import java.io.Serializable

class SubtotalCheckout : Serializable {
	var subtotal: Int? = 0
	var pengiriman: Int? = 0
	var total: Int? = 0
}
