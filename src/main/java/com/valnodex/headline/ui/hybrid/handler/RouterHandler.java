/*
 * Navigates to a native page the web page asks for. A Base64-encoded ModifyArgs under "route"
 * takes precedence. Otherwise "to" names a NavigationTarget, with optional Base64 "params" as its
 * data and "needLogin" as its login flag. With neither key nothing happens, and the callback is
 * never called.
 */
package com.valnodex.headline.ui.hybrid.handler;

import android.content.Context;
import android.util.Base64;

import com.google.protobuf.ByteString;
import com.ralreza.jsbridge.bridge.JsCallback;
import com.ralreza.jsbridge.handlers.BaseHandler;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.NavigationProto;

import org.json.JSONObject;

/**
 * <pre>
 * H5要求处理原生跳转到指定页面
 * </pre>
 */
public class RouterHandler extends BaseHandler {

    private final Context context;

    private final NavigationHandler router;//路由

    public RouterHandler(Context context, NavigationHandler router) {
        this.context = context;
        this.router = router;
    }

    @Override
    protected void handler(String requestData, JsCallback jsCallback) throws Exception {
        JSONObject jsonObject = new JSONObject(requestData);
        NavigationProto.ModifyArgs route = null;
        if (jsonObject.has("route")) {
            route = NavigationProto.ModifyArgs.parseFrom(Base64.decode(jsonObject.getString("route"), Base64.DEFAULT));
        } else if (jsonObject.has("to")) {
            NavigationProto.ModifyArgs.Builder builder = NavigationProto.ModifyArgs.newBuilder();
            // valueOf needs the exact enum constant name and throws IllegalArgumentException for
            // anything else, so no navigation follows.
            builder.setTarget(NavigationProto.NavigationTarget.valueOf(jsonObject.getString("to")));
            if (jsonObject.has("params")) {
                try {
                    // A "params" value that fails to decode is dropped, and the route is still
                    // built without data.
                    builder.setData(ByteString.copyFrom(Base64.decode(jsonObject.getString("params"), Base64.DEFAULT)));
                } catch (Exception e) {
                    ;
                }
            }
            if (jsonObject.has("needLogin")) {
                builder.setRequiresLogin(jsonObject.getBoolean("needLogin"));
            }
            route = builder.build();
        }
        if (route != null) {
            router.route(context, route);
        }
    }
}
