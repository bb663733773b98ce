/*
 * Passes a page's laud request to HybridFragmentX.laudComment together with the page's callback.
 */
package com.valnodex.headline.ui.hybrid.handler;

import com.ralreza.jsbridge.bridge.JsCallback;
import com.ralreza.jsbridge.handlers.BaseHandler;
import com.valnodex.headline.ui.hybrid.HybridFragmentX;

import org.json.JSONObject;

/**
 * <pre>
 * H5点赞评论
 * {id, agree}: the page's callback gets {code, message}
 * </pre>
 */
public class LaudCommentHandler extends BaseHandler {

    private final HybridFragmentX fragmentX;

    public LaudCommentHandler(HybridFragmentX fragmentX) {
        this.fragmentX = fragmentX;
    }

    @Override
    protected void handler(String requestData, JsCallback jsCallback) throws Exception {
        JSONObject jsonObject = new JSONObject(requestData);
        // A missing agree field defaults to true. A missing id makes getInt throw out of handler.
        fragmentX.laudComment(jsonObject.getInt("id"), jsonObject.optBoolean("agree", true), jsCallback);
    }
}
