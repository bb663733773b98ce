package com.valnodex.headline.ui.hybrid.handler;

import android.os.Bundle;

import com.ralreza.jsbridge.bridge.JsCallback;
import com.ralreza.jsbridge.handlers.BaseHandler;
import com.valnodex.headline.event.ApiService;

import java.util.Map;

import org.json.JSONObject;

/**
 * <pre>
 * H5发送通知
 * {name, data}: sent as ApiService event 12 to every page, each of which answers the callback
 * its page registered under the name (RegisterNotificationHandler)
 * </pre>
 */
public class CallNotificationHandler extends BaseHandler {

    private final ApiService apiService;

    /** notifications, the calling page's own, get the event as every page's do. */
    public CallNotificationHandler(Map<String, JsCallback> notifications, ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    protected void handler(String requestData, JsCallback jsCallback) throws Exception {
        JSONObject jsonObject = new JSONObject(requestData);
        Bundle bundle = new Bundle();
        bundle.putString("notification_name", jsonObject.getString("name"));
        bundle.putString("notification_data", jsonObject.optString("data", null));
        apiService.send(12, bundle);
    }
}
