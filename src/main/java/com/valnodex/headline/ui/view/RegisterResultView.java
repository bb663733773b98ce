package com.valnodex.headline.ui.view;

public interface RegisterResultView {
    void onSendVerifyCodeFailed(Exception e);

    void onRegisterResult(Exception e);
}
