package com.dallarel.android.services;

import androidx.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.dallarel.android.MyApplication;

/** Wakes the app's job queue through the framework job scheduler (API 21 and up). */
public class MyJobService extends FrameworkJobSchedulerService {
    @NonNull
    @Override
    protected JobManager getJobManager() {
        return MyApplication.requireInstance().getJobManager();
    }
}
