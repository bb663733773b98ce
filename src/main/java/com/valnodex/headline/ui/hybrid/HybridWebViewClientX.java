/*
 * WebView client that can resize its view to the page height and that serves the page's app script
 * from the app itself. When resizing is on, each finished page reports its body height in CSS
 * pixels, and the view's layout height is set to that value times the screen density. The first
 * intercepted request works out the app script URL, from the cache's global config or a fallback,
 * and keeps it in appJsUrl. A request matching that URL gets a generated response: a window.$app
 * assignment built from cached user data, global config, network type and device metrics, followed
 * by two bundled asset scripts. Every other request returns null and loads normally.
 */
package com.valnodex.headline.ui.hybrid;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.ralreza.jsbridge.HLBridgeWebView;
import com.ralreza.jsbridge.HLBridgeWebViewClient;
import com.ralreza.library.util.NetworkUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.data.proto.AccountProtos;
import com.valnodex.headline.data.proto.ResponseProto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class HybridWebViewClientX extends HLBridgeWebViewClient {

    private final String TAG="HybridWebViewClientX";
    final CacheStore cache;
    private String appJsUrl;
    private boolean resize;


    /**
     * Package-private constructor; only this one can turn on resizing.
     */
    HybridWebViewClientX(HLBridgeWebView webView, CacheStore cache, boolean resize) {
        super(webView);
        this.cache = cache;
        this.resize = resize;
    }

    /**
     * Public constructor, with resizing off.
     */
    public HybridWebViewClientX(HLBridgeWebView webView, CacheStore cache) {
        this(webView, cache, false);
    }

    @Override
    public void onPageFinished(WebView webView, final String s) {
        super.onPageFinished(webView, s);

        // The height is read asynchronously, so the layout change lands only after the script
        // result arrives.
        if (resize) {
            webView.evaluateJavascript("document.body.getBoundingClientRect().height", new ValueCallback() {
                @Override
                public void onReceiveValue(Object height) {
                    resizeBridgeView((String) height);
                }

                private void resizeBridgeView(String height) {
                    try {
                        DisplayMetrics metrics = webView.getResources().getDisplayMetrics();
                        // evaluateJavascript delivers the result as a string. A value that is not
                        // a whole number, such as "812.5", is parsed as a fraction.
                        double number = Double.parseDouble(height);
                        ViewGroup.LayoutParams params = webView.getLayoutParams();
                        if (params != null) {
                            int old = params.height;
                            // CSS pixels become physical pixels through density, with truncation:
                            // a height of 812.5 at density 2.75 gives 2234.375, stored as 2234.
                            params.height = (int) (number * metrics.density);
                            webView.setLayoutParams(params);
                            com.ralreza.library.util.Logger.d("HybridWebViewClientX", "resize bridge view height from " + old + " to " + params.height);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
        Context context = webView.getContext();

        // appJsUrl is filled only once. After this block it is never empty, so later changes to
        // the global config are not seen by this client.
        if (TextUtils.isEmpty(appJsUrl)) {
            if (cache != null) {
                AccountProtos.ArticleInfo global = cache.getGlobalConfig();
                if (global != null) {
                    appJsUrl = global.getAppJsUrl();
                }
            }
            if (TextUtils.isEmpty(appJsUrl)) {
                // The fallback has no scheme, so isAppJsRequest accepts it over either http or
                // https.
                appJsUrl = "//page.example/js/app/app.js";
            }
        }

        if (!TextUtils.isEmpty(s) && isAppJsRequest(s, appJsUrl)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            JSONObject app = new JSONObject();
            try {
                if (cache != null) {
                    ResponseProto.UserInfo info = cache.getLoginUser();
                    if (info != null) {
                        app.put("uid", info.getUid());
                        // The logged-in user's protobuf bytes are sent as Base64. DEFAULT mode
                        // inserts line breaks, which JSONObject escapes inside the string.
                        app.put("user", Base64.encodeToString(info.toByteArray(), Base64.DEFAULT));
                        byte[] meta = cache.getLoginUserMetaData();
                        // Falls back to the user bytes when there is no metadata or it is empty,
                        // so newUser is always present whenever user is.
                        if (meta == null || meta.length == 0) {
                            meta = info.toByteArray();
                        }
                        app.put("newUser", Base64.encodeToString(meta, Base64.DEFAULT));
                    }
                    AccountProtos.ArticleInfo article = cache.getGlobalConfig();
                    if (article != null) {
                        app.put("viewURL", Base64.encodeToString(article.getViewUrl().toByteArray(), Base64.DEFAULT));
                    }
                }
                // Set even when the cache is null, so the object always carries netType and device
                // unless a JSON step fails first.
                app.put("netType", NetworkUtils.getNetworkType(context));

                JSONObject device = new JSONObject();
                device.put("version", "3.0.3");
                device.put("buildNum", 14);
                device.put("packageName", "com.elvetor.ycb");
                device.put("brand", Build.BRAND);
                device.put("model", Build.MODEL);
                device.put("system", "Android");
                device.put("systemVersion", Build.VERSION.RELEASE);
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                device.put("pixelRatio", metrics.density);
                device.put("scale", metrics.density);
                device.put("screenWidth", metrics.widthPixels);
                device.put("screenHeight", metrics.heightPixels);
                device.put("apiVersion", "1.1.2");

                app.put("device", device);
                app.put("on", new JSONObject());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The generated object is written first in the response body, ahead of the two asset
            // scripts appended below.
            String appJavascript = "window.$app = " + app.toString() + ";\r\n";
            try {
                output.write(appJavascript.getBytes());
                // The assets are appended in this order into one response.
                String[] jsFiles = new String[]{"WebViewJavascriptBridge.js", "app.js"};
                for (String js : jsFiles) {
                    InputStream input = null;
                    try {
                        input = context.getAssets().open(js);
                        byte[] buffer = new byte[1024];
                        int count = -1;
                        while ((count = input.read(buffer)) != -1) {
                            output.write(buffer, 0, count);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (input != null) {
                        input.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The whole concatenated script is held in memory and served as one text/javascript
            // response.
            InputStream input = new ByteArrayInputStream(output.toByteArray());
            WebResourceResponse response = new WebResourceResponse("text/javascript", "utf-8", input);
            return response;

        } else {
            // Returning null lets the WebView fetch the request itself.
            return null;
        }
    }

    private static boolean isAppJsRequest(String url, String appJsUrl) {
        Uri request = Uri.parse(url);
        Uri target = Uri.parse(appJsUrl);
        String scheme = request.getScheme();
        if (target.getScheme() != null) {
            if (!target.getScheme().equalsIgnoreCase(scheme)) {
                return false;
            }
        } else if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        if (target.getHost() != null && !target.getHost().equalsIgnoreCase(request.getHost())) {
            return false;
        }
        return TextUtils.equals(target.getPath(), request.getPath());
    }
}
