package com.midtrans.sdk.corekit.callback;

import com.midtrans.sdk.corekit.models.TransactionResponse;

/** Stand-in for the Midtrans payment page SDK, which is not served here: no payment is ever made, so every payment answers unpaid (pending). */
public interface TransactionCallback {
    void onSuccess(TransactionResponse response);

    void onFailure(TransactionResponse response, String reason);

    void onError(Throwable error);
}
