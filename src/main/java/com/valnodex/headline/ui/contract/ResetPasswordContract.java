/*
 * Declares a password reset for a ResetPasswordView: request a verify code for the mobile, then
 * reset with it.
 */
package com.valnodex.headline.ui.contract;

import com.valnodex.headline.ui.view.ResetPasswordView;

public interface ResetPasswordContract extends BaseView {
    void attachView(ResetPasswordView view);

    void requestVerifyCode(String mobile);

    void resetPassword(String mobile, String password, String verifyCode);
}
