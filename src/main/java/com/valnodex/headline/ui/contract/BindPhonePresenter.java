/*
 * Declares phone binding: request a verify code for the mobile, then bind it with password and
 * code.
 */
package com.valnodex.headline.ui.contract;

import com.valnodex.headline.ui.callback.BindPhoneView;

public interface BindPhonePresenter extends BaseView {
    void attachView(BindPhoneView view);

    void requestVerifyCode(String mobile);

    void bindPhone(String mobile, String password, String verifyCode);
}
