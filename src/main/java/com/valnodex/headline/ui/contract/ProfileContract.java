/*
 * Adds to BaseView account operations: attach a LoginView, save an AuthInfo profile, change the
 * password, and log in with a mobile number and password.
 */
package com.valnodex.headline.ui.contract;

import com.valnodex.headline.data.proto.ResponseProto;
import com.valnodex.headline.ui.callback.LoginView;

public interface ProfileContract extends BaseView {
    void attachView(LoginView loginView);

    void saveProfile(ResponseProto.AuthInfo authInfo);

    void updatePassword(String oldPassword, String newPassword);

    void login(String mobile, String password);
}
