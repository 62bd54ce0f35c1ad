package com.dallarel.android.services;

import androidx.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;
import com.dallarel.android.MyApplication;

/** Wakes the app's job queue through GCM's network manager on devices older than API 21. */
public class MyGcmJobService extends GcmJobSchedulerService {
    @NonNull
    @Override
    protected JobManager getJobManager() {
        return MyApplication.requireInstance().getJobManager();
    }
}
