package com.ralreza.jsbridge.bridge;

import com.ralreza.jsbridge.HLBridgeWebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The bridge view's web view client: takes the cover away once the page has loaded. The page gets
 * the bridge's script when it asks for the app script (see HybridWebViewClientX).
 */
public class JsWebViewClient extends WebViewClient {

    protected final HLBridgeWebView bridgeView;

    public JsWebViewClient(HLBridgeWebView bridgeView) {
        this.bridgeView = bridgeView;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        bridgeView.removeCoverView();
    }
}
