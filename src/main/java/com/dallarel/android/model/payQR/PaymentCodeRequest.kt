/*
 * Request body for a payment code: code is required, amount and notes are optional, and only pin
 * can change after construction.
 */
package com.dallarel.android.model.payQR

import java.io.Serializable

class PaymentCodeRequest(
    val code: String,
    val amount: String? = null,
    val notes: String? = null,
    var pin: String? = null
): Serializable
