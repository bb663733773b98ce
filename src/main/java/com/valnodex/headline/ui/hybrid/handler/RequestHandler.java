/*
 * Lets the page make HTTP requests through the app's ApiClient and get the result back as JSON.
 * handler builds the absolute URL and the decoded body, then passes a NetResultCallback to
 * postRequest. That callback wraps the result JSON in a MessageCallbackRunnable sent to a Handler,
 * so the JavaScript callback runs on the thread that constructed this object rather than on
 * whichever thread delivers the response.
 */
package com.valnodex.headline.ui.hybrid.handler;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.ralreza.jsbridge.bridge.JsCallback;
import com.ralreza.jsbridge.handlers.BaseHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * 发起网络请求
 * url为相对路径时拼接默认地址，data为Base64编码的请求体
 * </pre>
 */
public class RequestHandler extends BaseHandler implements Handler.Callback {

    private final int REQUEST_CALLBACK = 0x42;
    private final ApiClient netModel;
    private final Handler handler;

    public RequestHandler(ApiClient netModel) {
        this.netModel = netModel;
        this.handler = new Handler(this);
    }

    @Override
    protected void handler(String requestData, JsCallback jsCallback) throws Exception {
        JSONObject jsonObject = new JSONObject(requestData);
        String url = jsonObject.getString("url");
        if (!url.startsWith("http")) {
            url = "http://backend.example/" + url;
        }
        String data = null;
        byte[] post = null;
        if (jsonObject.has("data")) {
            data = jsonObject.getString("data");
            // The body stays null when "data" is absent or empty. Otherwise Base64.decode throws
            // IllegalArgumentException on malformed input, ending the request before it is sent.
            if (!TextUtils.isEmpty(data)) {
                post = Base64.decode(data, Base64.DEFAULT);
            }
        }
        netModel.postRequest(url, post, new NetResultCallback(jsCallback));
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.obj instanceof MessageCallbackRunnable) {
            ((MessageCallbackRunnable) msg.obj).run();
        }
        return true;
    }

    private final class NetResultCallback implements HttpCallback {

        private final JsCallback callback;

        private NetResultCallback(JsCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(int code, String message, byte[] data, String sessionId) {
            JSONObject result = new JSONObject();
            try {
                result.put("code", code);
                result.put("message", message);
                if (data != null && data.length > 0) {
                    // The response body is returned Base64 encoded (flag 0 is Base64.DEFAULT). The
                    // "data" key is omitted for a null or empty body.
                    result.put("data", Base64.encodeToString(data, 0));
                }
                handler.obtainMessage(REQUEST_CALLBACK, new MessageCallbackRunnable(result.toString(), callback)).sendToTarget();
            } catch (JSONException e) {
            }
        }

        @Override
        public void onFailure(Exception e) {
            JSONObject result = new JSONObject();
            try {
                // Failures are reported with code 0 and the exception message under "ex", with no
                // "message" or "data" keys.
                result.put("code", 0);
                result.put("ex", e.getMessage());
                handler.obtainMessage(REQUEST_CALLBACK, new MessageCallbackRunnable(result.toString(), callback)).sendToTarget();
            } catch (JSONException e1) {
                ;
            }
        }
    }

    private class MessageCallbackRunnable implements Runnable {

        private final String message;
        private final JsCallback callback;

        private MessageCallbackRunnable(String message, JsCallback callback) {
            this.message = message;
            this.callback = callback;
        }

        @Override
        public void run() {
            if (callback != null)
                callback.onCallBack(message);
        }
    }

}
