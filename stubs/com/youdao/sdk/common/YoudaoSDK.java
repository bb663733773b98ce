package com.youdao.sdk.common;

import android.content.Context;

/**
 * Stand-in of the Youdao ad SDK's set-up (a vendor jar, not served): ads are not rebuilt, so
 * there is nothing to set up.
 */
public class YoudaoSDK {

    public static void init(Context context) {
    }
}
