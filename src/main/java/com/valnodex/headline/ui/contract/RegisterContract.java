/*
 * Declares registration for a RegisterResultView: request a verify code for a mobile, then
 * register with it, an invite code and a channel.
 */
package com.valnodex.headline.ui.contract;

import com.valnodex.headline.ui.view.RegisterResultView;

public interface RegisterContract extends BaseView {
    void attachView(RegisterResultView view);

    void requestVerifyCode(String mobile);

    void register(String mobile, String password, String verifyCode, String inviteCode, String channel);
}
