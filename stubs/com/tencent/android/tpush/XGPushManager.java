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

    /** The account the device's push is bound to, or null. */
    public static volatile String account;

    public static void registerPush(Context context) {
        registered = true;
    }

    public static void unregisterPush(Context context) {
        registered = false;
    }

    /** Registers the device and binds its push to the account. */
    public static void bindAccount(Context context, String account) {
        registered = true;
        XGPushManager.account = account;
    }
}
