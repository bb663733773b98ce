package com.baidu.mobad.feeds;

/**
 * Stand-in of the Baidu ad SDK's error codes (ads are not rebuilt).
 */
public enum NativeErrorCode {
    LOAD_AD_FAILED
}
