package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * Stand-in of the Baidu ad SDK's splash ad. Ads are not rebuilt: each splash answers on the main
 * thread, as the SDK does, that no ad could be had.
 */
public class SplashAd {
    public static final String NO_AD = "ErrorCode: [1040001]; ErrorDesc: [no ad];";

    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashAd(Context context, ViewGroup container, final SplashAdListener listener, String placementId, boolean canClick) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(NO_AD);
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
