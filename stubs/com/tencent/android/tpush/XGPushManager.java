package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stand-in of the Tencent XG push SDK (com.tencent.xinge, not served, not rebuilt). Nothing is
 * sent to a push service: the stand-in only keeps whether this device is registered for push, so
 * that the app's code runs and tests can see what it asked for.
 */
public class XGPushManager {

    /** Whether the device is registered for push now. */
    public static volatile boolean registered;

    public static void registerPush(Context context) {
        registered = true;
    }

    public static void unregisterPush(Context context) {
        registered = false;
    }
}
