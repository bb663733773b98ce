package com.ralreza.jsbridge.bridge;

/**
 * The page's callback for one call across the bridge: the answer, a JSON string, goes back to it.
 * A callback the page keeps (a notification's) may be answered more than once.
 */
public interface JsCallback {

    void onCallBack(String data);
}
