package com.valnodex.headline.ui.hybrid.handler;

import com.ralreza.jsbridge.bridge.JsCallback;
import com.ralreza.jsbridge.handlers.BaseHandler;

import java.util.Map;

import org.json.JSONObject;

/**
 * <pre>
 * H5订阅通知
 * {name}: the page's callback is kept under the name and gets {data} each time a page calls the
 * notification (CallNotificationHandler, ApiService event 12)
 * </pre>
 */
public class RegisterNotificationHandler extends BaseHandler {

    private final Map<String, JsCallback> notifications;

    public RegisterNotificationHandler(Map<String, JsCallback> notifications) {
        this.notifications = notifications;
    }

    @Override
    protected void handler(String requestData, JsCallback jsCallback) throws Exception {
        notifications.put(new JSONObject(requestData).getString("name"), jsCallback);
    }
}
