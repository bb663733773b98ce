/*
 * Opens the native comment input for a bridge request and reports the posted comment back to the
 * page. The request's target ids and optional reply user are packed with the callback into a
 * CommentObject, which is handed to the fragment. The fragment is expected to call completed once
 * the comment exists, and completed then sends the JSON result through the stored callback.
 */
package com.valnodex.headline.ui.hybrid.handler;

import com.ralreza.jsbridge.bridge.JsCallback;
import com.ralreza.jsbridge.handlers.BaseHandler;
import com.valnodex.headline.data.proto.CommentProto;
import com.valnodex.headline.data.proto.ResponseProto;
import com.valnodex.headline.ui.hybrid.HybridFragmentX;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentHandler extends BaseHandler {

    private final HybridFragmentX fragmentX;

    public CommentHandler(HybridFragmentX fragmentX) {
        this.fragmentX = fragmentX;
    }

    @Override
    protected void handler(String requestData, JsCallback function) throws Exception {
        JSONObject param = new JSONObject(requestData);
        // optInt gives 0 when "aid" or "cid" is missing or not numeric.
        int mainId = param.optInt("aid");
        int replyId = param.optInt("cid");
        CommentObject obj = new CommentObject();
        obj.function = function;
        if (param.has("user")) {
            // If "user" lacks "uid" or "nickname", getInt or getString throws, so the comment
            // layout never opens.
            JSONObject user = param.getJSONObject("user");
            ResponseProto.UserInfo.Builder builder = ResponseProto.UserInfo.newBuilder();
            builder.setUid(user.getInt("uid"));
            builder.setNickname(user.getString("nickname"));
            obj.replyUser = builder.build();
        }
        fragmentX.showCommentLayout(obj, mainId, replyId);
    }


    public class CommentObject {
        public ResponseProto.UserInfo replyUser;
        public JsCallback function;

        /**
         * Sends {"comment": {...}}, with "replyTo" only if a reply user was set. A null userInfo
         * throws a NullPointerException that is not caught here.
         */
        public void completed(CommentProto.CommentResult result, ResponseProto.UserInfo userInfo) {
            JSONObject object = new JSONObject();
            JSONObject comment = new JSONObject();
            try {
                comment.put("id", result.getId());
                comment.put("content", result.getContent());
                comment.put("laudCount", result.getLaudCount());
                comment.put("replyCount", result.getReplyCount());
                comment.put("publishTime", result.getPublishTime());
                comment.put("publishTime", result.getPublishTime());
                comment.put("didLaud", result.getDidLaud());
                if (replyUser != null) {
                    JSONObject replyUserJson = new JSONObject();
                    replyUserJson.put("uid", replyUser.getUid());
                    replyUserJson.put("nickname", replyUser.getNickname());
                    comment.put("replyTo", replyUserJson);
                }
                JSONObject user = new JSONObject();
                user.put("uid", userInfo.getUid());
                user.put("nickname", userInfo.getNickname());
                user.put("avatarURL", userInfo.getAvatarURL());
                comment.put("publisher", user);
                object.put("comment", comment);
                function.onCallBack(object.toString());
                // Cleared only after a successful send, so a reused object does not report the old
                // reply target.
                replyUser = null;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
