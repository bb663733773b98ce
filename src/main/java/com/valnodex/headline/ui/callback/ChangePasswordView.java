/*
 * Receives the outcome of a password change as an exception argument.
 */
package com.valnodex.headline.ui.callback;

public interface ChangePasswordView {
    void onModifyResult(Exception e);
}
