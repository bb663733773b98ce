/*
 * Receives a failed verify-code request and the result of binding a phone.
 */
package com.valnodex.headline.ui.callback;

public interface BindPhoneView {
    void onVerifyCodeError(Exception e);

    void onBindResult(Exception e);
}
