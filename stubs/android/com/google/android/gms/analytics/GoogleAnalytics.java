// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (analytics is not served here):
// hands out trackers that send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /** configResId names the tracker's XML configuration; the stand-in only keeps it. */
    public Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }
}
