package com.midtrans.sdk.corekit.core.themes;

/** Stand-in for the Midtrans payment page SDK, which is not served here: no payment is ever made, so every payment answers unpaid (pending). */
public class CustomColorTheme {
    private final String primary;
    private final String primaryDark;
    private final String secondary;

    public CustomColorTheme(String primary, String primaryDark, String secondary) {
        this.primary = primary;
        this.primaryDark = primaryDark;
        this.secondary = secondary;
    }
}
