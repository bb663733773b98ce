package com.ralreza.jsbridge;

import com.ralreza.jsbridge.bridge.JsWebViewClient;

/**
 * The web view client of a page in HLBridgeWebView; screens extend it to answer the page's
 * requests themselves.
 */
public class HLBridgeWebViewClient extends JsWebViewClient {

    public HLBridgeWebViewClient(HLBridgeWebView bridgeView) {
        super(bridgeView);
    }
}
