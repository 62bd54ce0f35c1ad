// Stand-in for com.google.android.gms.analytics.Tracker (analytics is not served here): a tracker
// made from a configuration resource; it sends nothing.
package com.google.android.gms.analytics;

public class Tracker {
    public final int configResId;

    Tracker(int configResId) {
        this.configResId = configResId;
    }
}
