package com.tencent.smtt.sdk;

/**
 * Stand-in of the X5 (Tencent TBS) SDK's chrome client, which is not served: the page's loading
 * progress (called members only).
 */
public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
