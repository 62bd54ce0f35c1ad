package com.google.android.gms.gcm;

import android.os.Bundle;

/** Stand-in for Play services' GCM task parameters (see GcmTaskService): a tag and extras. */
public class TaskParams {
    private final String tag;
    private final Bundle extras;

    public TaskParams(String tag, Bundle extras) {
        this.tag = tag;
        this.extras = extras;
    }

    public String getTag() {
        return tag;
    }

    public Bundle getExtras() {
        return extras;
    }
}
