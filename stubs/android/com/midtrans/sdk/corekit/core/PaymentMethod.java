package com.midtrans.sdk.corekit.core;

/** Stand-in for the Midtrans payment page SDK, which is not served here: no payment is ever made, so every payment answers unpaid (pending). */
public enum PaymentMethod {
    BANK_TRANSFER
}
