/*
 * Wraps a BridgeWebViewX5 in a FrameLayout and routes the page's named calls to handlers kept in a
 * map, with the built-in names registered by the constructor. Setup is by setters, and loadUrl
 * only records the url, so nothing loads until start is called. Each page call hops to the main
 * thread through mainHandler before its handler runs, and answers go back to the page by
 * evaluating script, also on the main thread. A handler added under a built-in name replaces it,
 * because the map keeps one handler per name.
 */
package com.ralreza.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.ralreza.jsbridge.bridge.BridgeWebViewX5;
import com.ralreza.jsbridge.bridge.JsCallback;
import com.ralreza.jsbridge.bridge.JsWebViewClient;
import com.ralreza.jsbridge.handlers.BaseHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page in an X5 web view whose script calls the app by name (assets/WebViewJavascriptBridge.js).
 *
 * The page's call is one JSON message {handlerName, data, callbackId} that its script hands to
 * {@link #send(String)} (the page's {@code HLJsBridge.send(json)}). The handler registered under
 * the name gets data; its answer goes back to the page as {responseId: callbackId, responseData}
 * through {@code WebViewJavascriptBridge._handleMessageFromNative(json)}, which calls the page's
 * callback. Besides the app's handlers the view answers openRoute, back, close, closeActivities,
 * setLoading, chooseImage and preview through its BridgeClient, and getConfig with the page's
 * hybrid config.
 */
public class HLBridgeWebView extends FrameLayout {

    /** The name the page's script reaches {@link #send(String)} under. */
    public static final String NATIVE_NAME = "HLJsBridge";

    /**
     * Added before any cover view, so a cover is drawn on top of it.
     */
    private final BridgeWebViewX5 webView;
    /**
     * One handler per name; a later put under the same name replaces the earlier one.
     */
    private final Map<String, BaseHandler> handlers = new HashMap<>();
    /**
     * Carries page calls and off-thread answers to the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeClient bridgeClient;
    /**
     * The page's config text, kept as given and never parsed here.
     */
    private String hybridConfig;
    private String url;
    /**
     * At most one cover at a time; setCoverView removes any previous one first.
     */
    private View coverView;

    public HLBridgeWebView(Context context) {
        this(context, null);
    }

    public HLBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new BridgeWebViewX5(context);
        // Registered before any page is loaded, so the page's script can find HLJsBridge from its
        // first run.
        webView.addJavascriptInterface(this, NATIVE_NAME);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addBridgeHandlers();
    }

    public void setWebViewClient(JsWebViewClient client) {
        webView.setWebViewClient(client);
    }

    public void setChromeClient(WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    public void setBridgeClient(BridgeClient client) {
        bridgeClient = client;
    }

    public void setDebugMode(boolean debug) {
        BridgeWebViewX5.setWebContentsDebuggingEnabled(debug);
    }

    /** The page's config (JSON), answered to the page's getConfig. */
    public void setHybridConfig(String config) {
        hybridConfig = config;
    }

    /** The page {@link #start()} loads. */
    public void loadUrl(String url) {
        this.url = url;
    }

    /** A view shown over the page until it has loaded. */
    public void setCoverView(View view) {
        removeCoverView();
        coverView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeCoverView() {
        if (coverView != null) {
            removeView(coverView);
            coverView = null;
        }
    }

    public void start() {
        // Without a prior loadUrl, start does nothing.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public void addHandler(String name, BaseHandler handler) {
        handlers.put(name, handler);
    }

    public void evaluateScript(String script, ValueCallback<String> callback) {
        webView.evaluateJavascript(script, callback);
    }

    public void refresh() {
        webView.reload();
    }

    public void destroy() {
        removeView(webView);
        webView.destroy();
    }

    public BridgeWebViewX5 getOriginBridgeView() {
        return webView;
    }

    /**
     * Package-private so JsChromeClient can forward load progress; without a BridgeClient the call
     * is dropped.
     */
    void setLoading(boolean loading) {
        if (bridgeClient != null) {
            bridgeClient.setLoading(loading);
        }
    }

    /** The page's way in: one call from its script, handled on the main thread. */
    @JavascriptInterface
    public void send(final String message) {
        // Messages posted to one looper run in the order they were sent, so handlers see the
        // page's calls in order.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleMessageFromPage(message);
            }
        });
    }

    private void handleMessageFromPage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            // Text that isn't JSON is dropped, and the page's callback never fires.
            return;
        }
        BaseHandler handler = handlers.get(message.optString("handlerName"));
        // An unregistered name is dropped the same way.
        if (handler == null) {
            return;
        }
        // Null when the page sent no callbackId; the handler still runs, but its answers go
        // nowhere.
        final String callbackId = message.optString("callbackId", null);
        // A missing data field becomes "{}", and a nested object arrives as its JSON text, which
        // is what the handlers parse.
        handler.handle(message.optString("data", "{}"), new JsCallback() {
            @Override
            public void onCallBack(String data) {
                // Each call of the callback sends one answer, so a callback that is kept can
                // answer the page many times.
                if (callbackId != null) {
                    answerPage(callbackId, data);
                }
            }
        });
    }

    private void answerPage(String callbackId, String data) {
        // For callbackId cb1 and data {"ok":1}, the message is
        // {"responseId":"cb1","responseData":"{\"ok\":1}"}. responseData stays a string, and quote
        // wraps the whole text as one string literal for the script.
        final JSONObject response = new JSONObject();
        try {
            response.put("responseId", callbackId);
            response.put("responseData", data);
        } catch (JSONException e) {
            return;
        }
        Runnable answer = new Runnable() {
            @Override
            public void run() {
                evaluateScript("WebViewJavascriptBridge._handleMessageFromNative("
                        + JSONObject.quote(response.toString()) + ");", null);
            }
        };
        // A handler may call back from any thread. The web view's script call is made on the main
        // thread either way: directly when already there, otherwise posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            answer.run();
        } else {
            mainHandler.post(answer);
        }
    }

    private void addBridgeHandlers() {
        addHandler("openRoute", new BaseHandler() {
            @Override
            protected void handler(String data, JsCallback callback) throws Exception {
                // getString throws when url is missing, and BaseHandler then logs it; openRoute
                // never answers the page in any case.
                JSONObject param = new JSONObject(data);
                if (bridgeClient != null) {
                    bridgeClient.openRoute(param.getString("url"), param.optString("hybridConfig", null));
                }
            }
        });
        addHandler("back", new BaseHandler() {
            @Override
            protected void handler(String data, JsCallback callback) {
                if (bridgeClient != null) {
                    // The result of onBack is not sent back; neither back nor close calls the
                    // callback.
                    bridgeClient.onBack();
                }
            }
        });
        addHandler("close", new BaseHandler() {
            @Override
            protected void handler(String data, JsCallback callback) {
                if (bridgeClient != null) {
                    bridgeClient.onClose();
                }
            }
        });
        addHandler("closeActivities", new BaseHandler() {
            @Override
            protected void handler(String data, JsCallback callback) throws Exception {
                if (bridgeClient != null) {
                    // num defaults to 1 when missing.
                    bridgeClient.closeActivities(new JSONObject(data).optInt("num", 1));
                }
            }
        });
        addHandler("setLoading", new BaseHandler() {
            @Override
            protected void handler(String data, JsCallback callback) throws Exception {
                // A missing loading field passes false.
                setLoading(new JSONObject(data).optBoolean("loading"));
            }
        });
        addHandler("chooseImage", new BaseHandler() {
            @Override
            protected void handler(String data, JsCallback callback) throws Exception {
                JSONObject param = new JSONObject(data);
                if (bridgeClient != null) {
                    // maxNum defaults to 1 and imageSize to 0; the callback is handed on for the
                    // client to answer once images are chosen.
                    bridgeClient.chooseImage(param.optInt("maxNum", 1), param.optInt("imageSize"), callback);
                }
            }
        });
        addHandler("preview", new BaseHandler() {
            @Override
            protected void handler(String data, JsCallback callback) throws Exception {
                JSONObject param = new JSONObject(data);
                // A missing images array throws, so preview is not called; current defaults to 0.
                JSONArray array = param.getJSONArray("images");
                List<String> images = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    images.add(array.getString(i));
                }
                if (bridgeClient != null) {
                    bridgeClient.preview(images, param.optInt("current"));
                }
            }
        });
        addHandler("getConfig", new BaseHandler() {
            @Override
            protected void handler(String data, JsCallback callback) {
                // Answers {} when setHybridConfig hasn't been called.
                callback.onCallBack(hybridConfig != null ? hybridConfig : "{}");
            }
        });
    }
}
