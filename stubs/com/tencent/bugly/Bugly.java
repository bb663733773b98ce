package com.tencent.bugly;

import android.content.Context;

/**
 * Stand-in of the Tencent Bugly crash report SDK (com.tencent.bugly:crashreport_upgrade, not
 * served): there is no crash report service, so starting it does nothing.
 */
public class Bugly {

    public static void init(Context context, String appId, boolean debug) {
    }
}
