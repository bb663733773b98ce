package com.valnodex.headline.ui.hybrid.handler;

import com.ralreza.jsbridge.bridge.JsCallback;
import com.ralreza.jsbridge.handlers.BaseHandler;
import com.valnodex.headline.ui.contract.CommentContract;

import org.json.JSONObject;

/**
 * <pre>
 * H5显示分享工具栏
 * {shareFlag, id}: the share info of the content, for all targets, opens the share bar
 * (ArticleListView.onOpenShareBar)
 * </pre>
 */
public class OpenShareBarHandler extends BaseHandler {

    private final CommentContract socialCtrler;

    public OpenShareBarHandler(CommentContract socialCtrler) {
        this.socialCtrler = socialCtrler;
    }

    @Override
    protected void handler(String requestData, JsCallback jsCallback) throws Exception {
        JSONObject jsonObject = new JSONObject(requestData);
        socialCtrler.loadComments(jsonObject.getInt("shareFlag"), jsonObject.optInt("id"));
    }
}
