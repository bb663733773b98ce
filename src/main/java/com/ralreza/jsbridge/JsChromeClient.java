package com.ralreza.jsbridge;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * The bridge view's chrome client: the screen shows its loading sign while the page loads.
 */
public class JsChromeClient extends WebChromeClient {

    private final HLBridgeWebView bridgeView;

    public JsChromeClient(HLBridgeWebView bridgeView) {
        this.bridgeView = bridgeView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        bridgeView.setLoading(newProgress < 100);
    }
}
