package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

/**
 * Stand-in of the X5 (Tencent TBS) SDK's web view client, which is not served: the page events
 * the app overrides (called members only).
 */
public class WebViewClient {

    public void onPageFinished(WebView view, String url) {
    }

    /** The answer to one of the page's requests, or null to load it from the network. */
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }
}
