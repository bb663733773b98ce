package com.tencent.stat;

import android.content.Context;

/**
 * Stand-in of the Tencent MTA statistics SDK (a vendor jar, not served): no statistics service,
 * so it starts without fail and reports nothing.
 */
public class StatService {

    public static boolean startStatService(Context context, String appKey, String sdkVersion)
            throws MtaSDkException {
        return true;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onStop(Context context) {
    }
}
