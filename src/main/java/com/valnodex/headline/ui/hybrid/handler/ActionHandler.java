/*
 * Runs a server-issued action on a web page's request. It reads the action string from the request
 * JSON, Base64-decodes it, parses the bytes as an ActionResponse and posts it to the ActionManager
 * inside a DataEvent.
 */
package com.valnodex.headline.ui.hybrid.handler;

import android.util.Base64;

import com.ralreza.jsbridge.bridge.JsCallback;
import com.ralreza.jsbridge.handlers.BaseHandler;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.data.DataEvent;
import com.valnodex.headline.data.proto.ActionMessages;

import org.json.JSONObject;

/**
 * <pre>
 * H5要求执行服务器下发的动作
 * {action: Base64 of an ActionMessages.ActionResponse}, run by the ActionManager as the route "action" is
 * </pre>
 */
public class ActionHandler extends BaseHandler {

    private final ActionManager actionManager;

    public ActionHandler(ActionManager actionManager) {
        this.actionManager = actionManager;
    }

    @Override
    protected void handler(String requestData, JsCallback jsCallback) throws Exception {
        JSONObject jsonObject = new JSONObject(requestData);
        // A missing action key, bad Base64 or unparsable bytes each throws out of handler, which
        // declares throws Exception. The page's callback is never invoked.
        byte[] action = Base64.decode(jsonObject.getString("action"), Base64.DEFAULT);
        actionManager.post(new DataEvent(ActionMessages.ActionResponse.parseFrom(action), null));
    }
}
