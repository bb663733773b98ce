package com.ralreza.jsbridge.handlers;

import android.util.Log;

import com.ralreza.jsbridge.bridge.JsCallback;

/**
 * What the app does when the page calls the name this handler is registered under
 * (HLBridgeWebView.addHandler).
 */
public abstract class BaseHandler {

    /**
     * requestData is the JSON the page sent; the answer, if any, goes to callback. A handler that
     * throws gives the page no answer.
     */
    protected abstract void handler(String requestData, JsCallback callback) throws Exception;

    public final void handle(String requestData, JsCallback callback) {
        try {
            handler(requestData, callback);
        } catch (Exception e) {
            Log.w("BaseHandler", getClass().getSimpleName() + " failed on " + requestData, e);
        }
    }
}
