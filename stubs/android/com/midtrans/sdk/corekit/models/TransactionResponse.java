package com.midtrans.sdk.corekit.models;

import java.util.Collections;
import java.util.List;

/** Stand-in for the Midtrans payment page SDK, which is not served here: no payment is ever made, so every payment answers unpaid (pending). */
public class TransactionResponse {
    private final String transactionId;
    private final String transactionStatus;
    private final String statusMessage;

    public TransactionResponse(String transactionId, String transactionStatus, String statusMessage) {
        this.transactionId = transactionId;
        this.transactionStatus = transactionStatus;
        this.statusMessage = statusMessage;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public List<String> getValidationMessages() {
        return Collections.emptyList();
    }
}
