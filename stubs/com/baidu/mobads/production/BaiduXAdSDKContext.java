package com.baidu.mobads.production;

/** Stand-in of the Baidu ad SDK's context; ads are not rebuilt, so there is nothing to release. */
public class BaiduXAdSDKContext {
    public static void exit() {
    }
}
