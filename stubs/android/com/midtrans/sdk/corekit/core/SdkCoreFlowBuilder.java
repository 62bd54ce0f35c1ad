package com.midtrans.sdk.corekit.core;

import android.content.Context;

/** Stand-in for the Midtrans payment page SDK, which is not served here: no payment is ever made, so every payment answers unpaid (pending). */
public class SdkCoreFlowBuilder {

    public static SdkCoreFlowBuilder init() {
        return new SdkCoreFlowBuilder();
    }

    public SdkCoreFlowBuilder setContext(Context context) {
        return this;
    }

    public SdkCoreFlowBuilder setClientKey(String clientKey) {
        return this;
    }

    public SdkCoreFlowBuilder setMerchantBaseUrl(String url) {
        return this;
    }

    public SdkCoreFlowBuilder enableLog(boolean enable) {
        return this;
    }

    public MidtransSDK buildSDK() {
        return MidtransSDK.build();
    }
}
