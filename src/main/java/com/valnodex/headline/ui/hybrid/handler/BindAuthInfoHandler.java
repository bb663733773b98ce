package com.valnodex.headline.ui.hybrid.handler;

import com.ralreza.jsbridge.bridge.JsCallback;
import com.ralreza.jsbridge.handlers.BaseHandler;
import com.valnodex.headline.ui.hybrid.HybridFragmentX;

import org.json.JSONObject;

/**
 * <pre>
 * H5要求绑定第三方账号
 * {type} (1: WeChat): the page's callback gets {code, message} once the account is bound
 * </pre>
 */
public class BindAuthInfoHandler extends BaseHandler {

    private final HybridFragmentX fragmentX;

    public BindAuthInfoHandler(HybridFragmentX fragmentX) {
        this.fragmentX = fragmentX;
    }

    @Override
    protected void handler(String requestData, JsCallback jsCallback) throws Exception {
        fragmentX.bindAuthInfo(new JSONObject(requestData).getInt("type"), jsCallback);
    }
}
