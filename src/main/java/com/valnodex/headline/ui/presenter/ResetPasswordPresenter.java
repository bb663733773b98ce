/*
 * Requests a reset-password SMS code and then sets a new password with it, both through
 * ResultCallback. Each request posts under its own code: handleMessage sends a failed code request
 * to onSendVerifyCodeFailed and the reset result to onResetPasswordResult. No session or cache is
 * touched here.
 */
package com.valnodex.headline.ui.presenter;

import android.os.Message;

import com.valnodex.headline.data.proto.ResponseProto.ResetPasswordRequest;
import com.valnodex.headline.data.proto.ResponseProto.VerifyCodeRequest;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.ResultCallback;
import com.valnodex.headline.ui.contract.ResetPasswordContract;
import com.valnodex.headline.ui.view.ResetPasswordView;

/**
 * Sets a new password for a registered phone with the SMS code texted for resetting it.
 */
public class ResetPasswordPresenter implements ResetPasswordContract {

  /**
   * Distinct codes keep the two answers apart in handleMessage.
   */
  private final int VERIFY_CODE_WHAT = 1;
  private final int RESET_WHAT = 2;

  private final ApiClient api;
  private final CountdownHandler handler;

  private ResetPasswordView view;

  public ResetPasswordPresenter(ApiClient api, CountdownHandler handler) {
    this.api = api;
    this.handler = handler;
  }

  @Override
  public void attachView(ResetPasswordView view) {
    this.view = view;
    handler.register(this);
  }

  @Override
  public void detachView() {
    view = null;
    handler.unregister();
  }

  @Override
  public void requestVerifyCode(String mobile) {
    // The resetPassword purpose asks for a code meant for resetting, not for registering.
    VerifyCodeRequest request = VerifyCodeRequest.newBuilder().setPhone(mobile).setPurpose(VerifyCodeRequest.Purpose.resetPassword).build();
    api.postRequest("http://service.example/user/sendVerifyCode", request.toByteArray(), new ResultCallback<>(handler, VERIFY_CODE_WHAT));
  }

  @Override
  public void resetPassword(String mobile, String password, String verifyCode) {
    ResetPasswordRequest request = ResetPasswordRequest.newBuilder().setPhone(mobile).setPassword(password).setVerifyCode(verifyCode).build();
    api.postRequest("http://service.example/user/resetPassword", request.toByteArray(), new ResultCallback<>(handler, RESET_WHAT));
  }

  @Override
  public void handleMessage(Message message) {
    if (view == null) {
      return;
    }
    switch (message.what) {
      case VERIFY_CODE_WHAT:
        // Success posts null and shows nothing, so only a failed code request reaches the view.
        if (message.obj != null) {
          view.onSendVerifyCodeFailed((Exception) message.obj);
        }
        break;
      case RESET_WHAT:
        // null means the password was changed.
        view.onResetPasswordResult((Exception) message.obj);
        break;
    }
  }
}
