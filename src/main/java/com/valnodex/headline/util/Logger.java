/*
 * A process-wide on/off switch in front of Android's Log: each method forwards its tag and message
 * to the matching Log level only while the shared flag is set.
 */
package com.valnodex.headline.util;

import android.util.Log;

/**
 * The app's log, on by default; setEnabled(false) silences it for the process.
 */
public class Logger {

    /**
     * Volatile, so a setEnabled call on one thread is seen by logging calls on every other thread
     * without locking.
     */
    private static volatile boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }
    }

    public static void warn(String tag, String msg, Throwable t) {
        if (enabled) {
            Log.w(tag, msg, t);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }
}
