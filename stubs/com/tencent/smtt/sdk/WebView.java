/*
 * Extends the system WebView directly, while the SDK's WebView is a frame that wraps either a
 * system or an X5 core view.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;

/**
 * Stand-in of the X5 (Tencent TBS) SDK's web view, which is not served: a plain system WebView
 * that takes the SDK's client, chrome client and value callback types (called members only).
 */
public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only page-finished and request interception reach the X5 client here; the SDK forwards all
     * its client callbacks, such as page start and URL overrides.
     */
    public void setWebViewClient(final WebViewClient client) {
        super.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, WebResourceRequest request) {
                com.tencent.smtt.export.external.interfaces.WebResourceResponse response =
                        client.shouldInterceptRequest(WebView.this, request.getUrl().toString());
                return response == null ? null
                        : new android.webkit.WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());
            }
        });
    }

    /**
     * Only progress reaches the X5 chrome client here; the SDK forwards its other chrome callbacks
     * too.
     */
    public void setWebChromeClient(final WebChromeClient client) {
        super.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }
        });
    }

    public void evaluateJavascript(String script, final ValueCallback<String> callback) {
        android.webkit.ValueCallback<String> systemCallback = null;
        if (callback != null) {
            systemCallback = new android.webkit.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    callback.onReceiveValue(value);
                }
            };
        }
        super.evaluateJavascript(script, systemCallback);
    }

    /**
     * Reads this view's own scroll; in the SDK the outer frame does not scroll, so the web scroll
     * comes from the inner core view.
     */
    public int getWebScrollX() {
        return getScrollX();
    }

    public int getWebScrollY() {
        return getScrollY();
    }
}
