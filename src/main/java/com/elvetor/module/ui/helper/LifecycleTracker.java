package com.elvetor.module.ui.helper;

import android.os.SystemClock;

import com.elvetor.module.statistics.StatisticsReporter;

/**
 * Times the use of the app: from the main screen's first resume to its end, sent with the
 * app-end action as its seconds of use.
 */
public class LifecycleTracker {

    private static final int ACTION_APP_END = 3;

    private long firstResume;

    public void resume() {
        if (firstResume == 0) {
            firstResume = SystemClock.elapsedRealtime();
        }
    }

    public void release() {
        if (firstResume != 0) {
            StatisticsReporter.reportCount(ACTION_APP_END, (int) ((SystemClock.elapsedRealtime() - firstResume) / 1000));
            StatisticsReporter.flush();
            firstResume = 0;
        }
    }
}
