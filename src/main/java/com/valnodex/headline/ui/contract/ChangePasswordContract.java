/*
 * Declares a password change from the old to the new password, reported to an attached
 * ChangePasswordView.
 */
package com.valnodex.headline.ui.contract;

import com.valnodex.headline.ui.callback.ChangePasswordView;

public interface ChangePasswordContract extends BaseView {
    void attachView(ChangePasswordView view);

    void updatePassword(String oldPassword, String newPassword);
}
