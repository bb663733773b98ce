package com.ralreza.library.util;

import android.util.Log;

/**
 * Debug logging for the library.
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
