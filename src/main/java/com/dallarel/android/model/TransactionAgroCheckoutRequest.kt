/*
 * Carries a checkout description, item ids, quantities and an optional transaction id that
 * defaults to null.
 */
package com.dallarel.android.model

import java.io.Serializable

class TransactionAgroCheckoutRequest(
	val description: String,
	val itemId: List<String>,
	val qty: List<String>,
	val idTransaction: String? = null
) : Serializable
