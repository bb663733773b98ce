/*
 * Builds a ChangePasswordRequest from the old and new passwords and posts it. The answer returns
 * through the handler and is passed to the view as an Exception, or null on success.
 */
package com.valnodex.headline.ui.presenter;

import android.os.Message;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.data.proto.ResponseProto.ChangePasswordRequest;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.ResultCallback;
import com.valnodex.headline.ui.callback.ChangePasswordView;
import com.valnodex.headline.ui.contract.ChangePasswordContract;

/**
 * Changes the logged-in user's password; the old one must match.
 */
public class ChangePasswordPresenter implements ChangePasswordContract {

  private final int MODIFY_WHAT = 1;

  private final ApiClient api;
  private final CountdownHandler handler;

  private ChangePasswordView view;

  public ChangePasswordPresenter(ApiClient api, CountdownHandler handler, CacheStore cache, ApiService state) {
    this.api = api;
    this.handler = handler;
  }

  @Override
  public void attachView(ChangePasswordView view) {
    this.view = view;
    handler.register(this);
  }

  @Override
  public void detachView() {
    view = null;
    handler.unregister();
  }

  @Override
  public void updatePassword(String oldPassword, String newPassword) {
    // Inputs are not checked here. A null password makes the protobuf builder throw
    // NullPointerException before any request is sent.
    ChangePasswordRequest request = ChangePasswordRequest.newBuilder().setOldPassword(oldPassword).setNewPassword(newPassword).build();
    api.postRequest("http://service.example/user/changePassword", request.toByteArray(), new ResultCallback<>(handler, MODIFY_WHAT));
  }

  @Override
  public void handleMessage(Message message) {
    // Answers with another what code, or arriving with no view attached, are ignored.
    if (view != null && message.what == MODIFY_WHAT) {
      view.onModifyResult((Exception) message.obj);
    }
  }
}
