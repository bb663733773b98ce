/*
 * Handles the page's share request in one of two ways. With a view and a Base64 "params"
 * ShareInfo, it opens the share panel through onShare. Otherwise, if a CommentContract is present,
 * it passes "shareFlag", "id" and "platform" to submitComment. The page's callback is never
 * called.
 */
package com.valnodex.headline.ui.hybrid.handler;

import android.util.Base64;

import com.ralreza.jsbridge.bridge.JsCallback;
import com.ralreza.jsbridge.handlers.BaseHandler;
import com.valnodex.headline.data.proto.ShareProto;
import com.valnodex.headline.ui.callback.ArticleListView;
import com.valnodex.headline.ui.contract.CommentContract;

import org.json.JSONObject;

/**
 * <pre>
 * H5显示分享面板
 * </pre>
 */
public class ShareHandler extends BaseHandler {

    private final ArticleListView socialView;//分享
    private final CommentContract socialCtrler;

    public ShareHandler(ArticleListView socialView, CommentContract socialCtrler) {
        this.socialView = socialView;
        this.socialCtrler = socialCtrler;
    }

    @Override
    protected void handler(String requestData, JsCallback jsCallback) throws Exception {
        JSONObject jsonObject = new JSONObject(requestData);
        if (socialView != null && jsonObject.has("params")) {
            String paramsStr = jsonObject.getString("params");
            ShareProto.ShareInfo shareInfo = ShareProto.ShareInfo.parseFrom(Base64.decode(paramsStr, Base64.DEFAULT));
            socialView.onShare(shareInfo, null);
        } else {
            if (socialCtrler != null) {
                // "shareFlag" is required and getInt throws if it is missing, while "id" and
                // "platform" default to 0. forNumber returns null for a platform number with no
                // ShareTarget.
                socialCtrler.submitComment(jsonObject.getInt("shareFlag"), jsonObject.optInt("id"), ShareProto.ShareTarget.forNumber(jsonObject.optInt("platform")));
            }
        }
    }

}
