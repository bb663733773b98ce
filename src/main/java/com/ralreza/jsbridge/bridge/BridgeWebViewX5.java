package com.ralreza.jsbridge.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The X5 web view that HLBridgeWebView holds: scripts, DOM storage and file access on, as the
 * program's pages need them.
 */
public class BridgeWebViewX5 extends WebView {

    public BridgeWebViewX5(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BridgeWebViewX5(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setAllowFileAccess(true);
    }
}
