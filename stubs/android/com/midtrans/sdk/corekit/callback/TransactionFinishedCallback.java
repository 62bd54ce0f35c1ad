package com.midtrans.sdk.corekit.callback;

import com.midtrans.sdk.corekit.models.snap.TransactionResult;

/** Stand-in for the Midtrans payment page SDK, which is not served here: no payment is ever made, so every payment answers unpaid (pending). */
public interface TransactionFinishedCallback {
    void onTransactionFinished(TransactionResult result);
}
