/*
 * Sends login, third-party login and password-change requests, and reports each outcome to the
 * view as an exception or null. Login answers go through LoginCallback, which stores the session
 * and notifies the rest of the app before posting; the password change goes through
 * ResultCallback. All three post under LOGIN_WHAT, so handleMessage cannot tell them apart and
 * calls onLoginResult for any of them. RegisterPresenter reuses LoginCallback with its own message
 * code.
 */
package com.valnodex.headline.ui.presenter;

import android.os.Message;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.EventBusHelper;
import com.valnodex.headline.data.proto.ResponseProto.AuthInfo;
import com.valnodex.headline.data.proto.ResponseProto.ChangePasswordRequest;
import com.valnodex.headline.data.proto.ResponseProto.LoginRequest;
import com.valnodex.headline.data.proto.ResponseProto.LoginResponse;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.event.UserEvent;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.HttpCallback;
import com.valnodex.headline.network.ResultCallback;
import com.valnodex.headline.ui.callback.LoginView;
import com.valnodex.headline.ui.contract.ProfileContract;

import java.io.IOException;

/**
 * Logs the user in with a phone and password, or with a third-party account, and changes the
 * password; every result reaches the view through onLoginResult.
 */
public class LoginPresenter implements ProfileContract {

  /**
   * The single message code shared by every request of this presenter.
   */
  private final int LOGIN_WHAT = 1;

  private final ApiClient api;
  private final CountdownHandler handler;
  private final CacheStore cache;
  private final ApiService state;

  private LoginView view;

  public LoginPresenter(ApiClient api, CountdownHandler handler, CacheStore cache, ApiService state) {
    this.api = api;
    this.handler = handler;
    this.cache = cache;
    this.state = state;
  }

  @Override
  public void attachView(LoginView view) {
    this.view = view;
    handler.register(this);
  }

  @Override
  public void detachView() {
    view = null;
    // After this, handleMessage drops late results because view is null, but LoginCallback still
    // stores any session it receives.
    handler.unregister();
  }

  @Override
  public void login(String mobile, String password) {
    LoginRequest request = LoginRequest.newBuilder().setPhone(mobile).setPassword(password).build();
    api.postRequest("http://service.example/user/login", request.toByteArray(), new LoginCallback(cache, state, handler, LOGIN_WHAT));
  }

  @Override
  public void saveProfile(AuthInfo authInfo) {
    // authInfo is sent as it is, and its answer is handled exactly like a phone login.
    api.postRequest("http://service.example/user/loginWithWechat", authInfo.toByteArray(), new LoginCallback(cache, state, handler, LOGIN_WHAT));
  }

  @Override
  public void updatePassword(String oldPassword, String newPassword) {
    ChangePasswordRequest request = ChangePasswordRequest.newBuilder().setOldPassword(oldPassword).setNewPassword(newPassword).build();
    // ResultCallback is given LOGIN_WHAT as well, so a password change result also reaches the
    // view through onLoginResult.
    api.postRequest("http://service.example/user/changePassword", request.toByteArray(), new ResultCallback<>(handler, LOGIN_WHAT));
  }

  @Override
  public void handleMessage(Message message) {
    if (view != null && message.what == LOGIN_WHAT) {
      // obj is null on success and the exception otherwise.
      view.onLoginResult((Exception) message.obj);
    }
  }

  /**
   * Keeps the session of a login or registration answer (LoginResponse): the user, the user's
   * data and the token; then tells the app that the user changed and sends null, or the failure,
   * to the handler under what.
   */
  static class LoginCallback implements HttpCallback {
    private final CacheStore cache;
    private final ApiService state;
    private final CountdownHandler handler;
    private final int what;

    LoginCallback(CacheStore cache, ApiService state, CountdownHandler handler, int what) {
      this.cache = cache;
      this.state = state;
      this.handler = handler;
      this.what = what;
    }

    @Override
    public void onResponse(int code, String msg, byte[] data, String extra) throws IOException {
      // Every code other than 1 goes through onFailure, so server errors and transport errors
      // reach the handler the same way.
      if (code != 1) {
        onFailure(new ServerException(code, msg));
        return;
      }
      // parseFrom may throw IOException, which onResponse declares and passes on to its caller.
      LoginResponse response = LoginResponse.parseFrom(data);
      // The user is stored both as an object and as its serialized bytes, followed by the token.
      // All of this happens before the notifications, so listeners already see the new session.
      cache.saveLoginUser(response.getUser());
      cache.saveLoginUserMetaData(response.getUser().toByteArray());
      cache.saveAuthToken(response.getToken());
      state.sendMessage(2, response.getUser());
      EventBusHelper.postStickyEvent(UserEvent.login());
      // Null means success to every reader of what.
      handler.sendMessage(what, null);
    }

    @Override
    public void onFailure(Exception e) {
      handler.sendMessage(what, e);
    }
  }

}
