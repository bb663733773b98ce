package com.elvetor.module.util;

import android.util.Log;

/**
 * The app's debug log.
 */
public class LogUtil {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
