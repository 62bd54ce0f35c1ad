package com.midtrans.sdk.corekit.core;

import android.content.Context;

import com.midtrans.sdk.corekit.callback.TransactionCallback;
import com.midtrans.sdk.corekit.callback.TransactionFinishedCallback;
import com.midtrans.sdk.corekit.models.TransactionResponse;
import com.midtrans.sdk.corekit.models.snap.TransactionResult;

/** Stand-in for the Midtrans payment page SDK, which is not served here: no payment is ever made, so every payment answers unpaid (pending). */
public class MidtransSDK {
    private static MidtransSDK instance = new MidtransSDK();

    private TransactionRequest transactionRequest;
    private UIKitCustomSetting uiKitCustomSetting = new UIKitCustomSetting();
    private TransactionFinishedCallback transactionFinishedCallback;

    public static MidtransSDK getInstance() {
        return instance;
    }

    static MidtransSDK build() {
        instance = new MidtransSDK();
        return instance;
    }

    public void setTransactionFinishedCallback(TransactionFinishedCallback callback) {
        this.transactionFinishedCallback = callback;
    }

    public void setTransactionRequest(TransactionRequest transactionRequest) {
        this.transactionRequest = transactionRequest;
    }

    public UIKitCustomSetting getUIKitCustomSetting() {
        return uiKitCustomSetting;
    }

    public void setUIKitCustomSetting(UIKitCustomSetting setting) {
        this.uiKitCustomSetting = setting;
    }

    /** The payment page would open here; the stand-in finishes it at once, unpaid. */
    public void startPaymentUiFlow(Context context, PaymentMethod method) {
        if (transactionFinishedCallback != null) {
            transactionFinishedCallback.onTransactionFinished(new TransactionResult(unpaid(), TransactionResult.STATUS_PENDING));
        }
    }

    public void paymentUsingBankTransferBCA(String token, String email, TransactionCallback callback) {
        callback.onSuccess(unpaid());
    }

    public void paymentUsingBankTransferBni(String token, String email, TransactionCallback callback) {
        callback.onSuccess(unpaid());
    }

    public void paymentUsingBankTransferPermata(String token, String email, TransactionCallback callback) {
        callback.onSuccess(unpaid());
    }

    public void paymentUsingMandiriBillPay(String token, String email, TransactionCallback callback) {
        callback.onSuccess(unpaid());
    }

    public void paymentUsingBankTransferAllBank(String token, String email, TransactionCallback callback) {
        callback.onSuccess(unpaid());
    }

    private TransactionResponse unpaid() {
        return new TransactionResponse(transactionRequest == null ? null : transactionRequest.getOrderId(), "pending", "Menunggu pembayaran");
    }
}
