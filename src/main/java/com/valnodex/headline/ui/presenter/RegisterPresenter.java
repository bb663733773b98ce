/*
 * Requests a registration SMS code and registers a user, routing both answers to the view by
 * message code. The code request uses ResultCallback under VERIFY_CODE_WHAT. Registration reuses
 * LoginPresenter.LoginCallback under REGISTER_WHAT, so a successful registration stores the
 * session and announces a login just as a phone login does. On success handleMessage reports the
 * registration and also calls onLoginResult with null.
 */
package com.valnodex.headline.ui.presenter;

import android.os.Message;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.data.proto.ResponseProto.RegisterRequest;
import com.valnodex.headline.data.proto.ResponseProto.VerifyCodeRequest;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.ResultCallback;
import com.valnodex.headline.ui.contract.RegisterContract;
import com.valnodex.headline.ui.view.RegisterResultView;

/**
 * Registers a user with a phone, a password and the SMS code texted for registering; the new user
 * is logged in.
 */
public class RegisterPresenter implements RegisterContract {

  /**
   * Two distinct codes, so handleMessage can tell the code request's answer from the
   * registration's answer.
   */
  private final int VERIFY_CODE_WHAT = 1;
  private final int REGISTER_WHAT = 2;

  private final ApiClient api;
  private final CountdownHandler handler;
  private final CacheStore cache;
  private final ApiService state;

  private RegisterResultView view;

  public RegisterPresenter(ApiClient api, CountdownHandler handler, CacheStore cache, ApiService state) {
    this.api = api;
    this.handler = handler;
    this.cache = cache;
    this.state = state;
  }

  @Override
  public void attachView(RegisterResultView view) {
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
    // The register purpose separates this code from the resetPassword one that
    // ResetPasswordPresenter requests.
    VerifyCodeRequest request = VerifyCodeRequest.newBuilder().setPhone(mobile).setPurpose(VerifyCodeRequest.Purpose.register).build();
    api.postRequest("http://service.example/user/sendVerifyCode", request.toByteArray(), new ResultCallback<>(handler, VERIFY_CODE_WHAT));
  }

  @Override
  public void register(String mobile, String password, String verifyCode, String inviteCode, String channel) {
    // Protobuf setters reject null, so inviteCode must be non-null; channel is optional and is
    // left unset when null.
    RegisterRequest.Builder request = RegisterRequest.newBuilder().setPhone(mobile).setPassword(password).setVerifyCode(verifyCode).setInviteCode(inviteCode);
    if (channel != null) {
      request.setChannel(channel);
    }
    // LoginCallback stores the session before posting, so the user is already logged in by the
    // time onRegisterResult runs.
    api.postRequest("http://service.example/user/register", request.build().toByteArray(), new LoginPresenter.LoginCallback(cache, state, handler, REGISTER_WHAT));
  }

  @Override
  public void handleMessage(Message message) {
    // Results are dropped after detachView, although a successful registration has already stored
    // the session.
    if (view == null) {
      return;
    }
    switch (message.what) {
      case VERIFY_CODE_WHAT:
        // Only a failed request reaches the view; the screen counts down on its own.
        if (message.obj != null) {
          view.onSendVerifyCodeFailed((Exception) message.obj);
        }
        break;
      case REGISTER_WHAT:
        view.onRegisterResult((Exception) message.obj);
        // The new user is logged in: the screen goes on as after a login.
        if (message.obj == null) {
          view.onLoginResult(null);
        }
        break;
    }
  }
}
