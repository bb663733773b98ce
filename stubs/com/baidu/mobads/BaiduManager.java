package com.baidu.mobads;

import android.content.Context;

/** Stand-in of the Baidu ad SDK's set-up; ads are not rebuilt, so there is nothing to set up. */
public class BaiduManager {
    public static void init(Context context) {
    }
}
