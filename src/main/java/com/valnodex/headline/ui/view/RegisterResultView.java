/*
 * Register screen callbacks: a failed verify-code send and the register outcome.
 */
package com.valnodex.headline.ui.view;

import com.valnodex.headline.ui.callback.LoginView;

public interface RegisterResultView extends LoginView {
    void onSendVerifyCodeFailed(Exception e);

    void onRegisterResult(Exception e);
}
