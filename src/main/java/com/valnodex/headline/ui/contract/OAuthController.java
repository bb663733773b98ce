package com.valnodex.headline.ui.contract;

import android.app.Activity;

import com.valnodex.headline.ui.view.CommentResultListener;

public interface OAuthController extends BaseView {
    void attachView(CommentResultListener view);

    /** Signs in with the WeChat account and logs in with it. */
    void startWeChatAuth(Activity activity);

    /** Signs in with the WeChat account and hands it to the view, to bind it. */
    void startOAuth(Activity activity);
}
