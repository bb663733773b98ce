/*
 * Reset-password screen callbacks: a failed verify-code send and the reset outcome.
 */
package com.valnodex.headline.ui.view;

public interface ResetPasswordView {
    void onSendVerifyCodeFailed(Exception e);

    void onResetPasswordResult(Exception e);
}
