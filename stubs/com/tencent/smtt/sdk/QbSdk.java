package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Stand-in of the X5 (Tencent TBS) SDK's set-up, which is not served: there is no X5 core to load,
 * so the web views run on the system's, as the SDK does when its core is missing.
 */
public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** isX5Core: whether the X5 core is used (never here). */
        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
