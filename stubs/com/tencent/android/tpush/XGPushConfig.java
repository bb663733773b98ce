package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stand-in of the Tencent XG push SDK's settings (not served, not rebuilt): there is no push
 * service, so only the debug switch is kept.
 */
public class XGPushConfig {

    public static volatile boolean debug;

    public static void enableDebug(Context context, boolean enabled) {
        debug = enabled;
    }
}
