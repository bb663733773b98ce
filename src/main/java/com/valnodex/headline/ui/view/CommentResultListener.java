package com.valnodex.headline.ui.view;

import com.valnodex.headline.data.proto.CommentProto;
import com.valnodex.headline.data.proto.ResponseProto;

/**
 * A screen that signs in with a third-party account: told of the account the sign-in gave, and of
 * the login with it; it names the app's channel for a new account. A screen with comments is also
 * told of the comment it posted and of its laud (a sign-in screen has none).
 */
public interface CommentResultListener {
    void onOAuth(ResponseProto.AuthInfo auth, Exception e);

    void onExtraAuthResult(Exception e);

    String getPackageExtraInfo();

    default void onCommentResult(CommentProto.CommentResult result, Exception e) {
    }

    /** code 1 when the laud counted, else the server's refusal. */
    default void onLaudCommentResult(int code, String message) {
    }
}
