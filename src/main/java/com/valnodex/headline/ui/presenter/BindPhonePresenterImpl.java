/*
 * Sends two protobuf requests for binding a phone. requestVerifyCode asks for a code with purpose
 * bindPhone, and bindPhone sends the phone, password and that code. Each answer returns through a
 * ResultCallback posting to the handler under its what code, and handleMessage forwards it to the
 * attached view.
 */
package com.valnodex.headline.ui.presenter;

import android.os.Message;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.data.proto.ResponseProto.BindPhoneRequest;
import com.valnodex.headline.data.proto.ResponseProto.VerifyCodeRequest;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.ResultCallback;
import com.valnodex.headline.ui.callback.BindPhoneView;
import com.valnodex.headline.ui.contract.BindPhonePresenter;

/**
 * Binds a phone and its password to the logged-in user with the SMS code texted for binding.
 */
public class BindPhonePresenterImpl implements BindPhonePresenter {

  /**
   * These codes separate the two answers arriving on the same handler.
   */
  private final int VERIFY_CODE_WHAT = 1;
  private final int BIND_WHAT = 2;

  private final ApiClient api;
  private final CountdownHandler handler;

  private BindPhoneView view;

  public BindPhonePresenterImpl(ApiClient api, CacheStore cache, CountdownHandler handler, ApiService state) {
    this.api = api;
    this.handler = handler;
  }

  @Override
  public void attachView(BindPhoneView view) {
    this.view = view;
    // Registration is paired with unregister in detachView. Answers that arrive while no view is
    // attached are dropped in handleMessage.
    handler.register(this);
  }

  @Override
  public void detachView() {
    view = null;
    handler.unregister();
  }

  @Override
  public void requestVerifyCode(String mobile) {
    VerifyCodeRequest request = VerifyCodeRequest.newBuilder().setPhone(mobile).setPurpose(VerifyCodeRequest.Purpose.bindPhone).build();
    api.postRequest("http://service.example/user/sendVerifyCode", request.toByteArray(), new ResultCallback<>(handler, VERIFY_CODE_WHAT));
  }

  @Override
  public void bindPhone(String mobile, String password, String verifyCode) {
    BindPhoneRequest request = BindPhoneRequest.newBuilder().setPhone(mobile).setPassword(password).setVerifyCode(verifyCode).build();
    api.postRequest("http://service.example/user/bindPhone", request.toByteArray(), new ResultCallback<>(handler, BIND_WHAT));
  }

  @Override
  public void handleMessage(Message message) {
    if (view == null) {
      return;
    }
    switch (message.what) {
      case VERIFY_CODE_WHAT:
        // A null obj for the code request counts as success and triggers no view call. Only errors
        // reach the view.
        if (message.obj != null) {
          view.onVerifyCodeError((Exception) message.obj);
        }
        break;
      case BIND_WHAT:
        // onBindResult receives obj as an Exception with null passed through, so the view gets one
        // call for either outcome.
        view.onBindResult((Exception) message.obj);
        break;
    }
  }
}
