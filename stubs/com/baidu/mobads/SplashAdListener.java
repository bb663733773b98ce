package com.baidu.mobads;

/** Stand-in of the Baidu ad SDK's splash ad listener. */
public interface SplashAdListener {
    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdClick();
}
