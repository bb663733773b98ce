package com.ralreza.jsbridge;

import com.ralreza.jsbridge.bridge.JsCallback;

import java.util.List;

/**
 * What the screen does for the bridge's own calls from the page (HLBridgeWebView's names:
 * openRoute, back, close, closeActivities, setLoading, chooseImage, preview).
 */
public abstract class BridgeClient {

    /** Opens url as a new page; hybridConfig is that page's config, or null. */
    public abstract void openRoute(String url, String hybridConfig);

    /** Goes back; true when the back press was taken. */
    public abstract boolean onBack();

    public abstract void onClose();

    /** Closes the top num screens. */
    public abstract void closeActivities(int num);

    public abstract void setLoading(boolean loading);

    /** Lets the user choose up to maxNum images, which go back to callback at most imageSize big. */
    public abstract void chooseImage(int maxNum, int imageSize, JsCallback callback);

    public abstract void preview(List<String> images, int current);
}
