package com.valnodex.headline.ui.hybrid.handler;

import com.ralreza.jsbridge.bridge.JsCallback;
import com.ralreza.jsbridge.handlers.BaseHandler;
import com.valnodex.headline.ui.contract.ArticleListContract;

/**
 * <pre>
 * H5要求刷新用户数据
 * the user's data is loaded again from the server (its new data reaches every page as event 2)
 * </pre>
 */
public class RefreshUserHandler extends BaseHandler {

    private final ArticleListContract mineCtrler;

    public RefreshUserHandler(ArticleListContract mineCtrler) {
        this.mineCtrler = mineCtrler;
    }

    @Override
    protected void handler(String requestData, JsCallback jsCallback) throws Exception {
        mineCtrler.refresh();
    }
}
