package com.valnodex.headline.ui.view;

import com.valnodex.headline.data.proto.ResponseProto;

/**
 * A screen that signs in with a third-party account: told of the account the sign-in gave, and of
 * the login with it; it names the app's channel for a new account.
 */
public interface CommentResultListener {
    void onOAuth(ResponseProto.AuthInfo auth, Exception e);

    void onExtraAuthResult(Exception e);

    String getPackageExtraInfo();
}
