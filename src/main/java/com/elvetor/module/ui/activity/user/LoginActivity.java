/*
 * Login entry screen that offers WeChat login and a route to phone login. A WeChat tap, or a
 * MenuEvent with menuItem 1, starts the WeChat flow through ActivityResultDispatcher.
 * WeChatLoginCallback then shows a progress dialog and, once authorized, sends the WeChat
 * credentials plus the stored uid to the server, whose reply LoginResultCallback decodes. Both
 * callbacks report only by posting messages to handler. handleMessage, the one place that touches
 * the dialog, toasts, session and event bus, acts on them unless the activity is destroyed. A
 * successful login is saved in UserSession, announced as a UserEvent, and closes the screen.
 */
package com.elvetor.module.ui.activity.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.OnClick;

import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.net.api.UserApi;
import com.elvetor.module.base.AppState;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.helper.ActivityResultDispatcher;
import com.elvetor.module.data.event.MenuEvent;
import com.elvetor.module.data.event.UserEvent;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.data.protobuf.user.PBUserLoginResponse;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.ycb.R;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements Handler.Callback {

  /**
   * Message codes for handler that handleMessage switches on; MSG_SHOW_ERROR carries a String or
   * null, and MSG_LOGIN_RESULT carries a decoded PBUserLoginResponse.
   */
  private static final int MSG_SHOW_ERROR = 1;
  private static final int MSG_LOGIN_RESULT = 2;
  private static final int MSG_WECHAT_FAIL = 3;
  private static final int MSG_RESERVED = 4;
  private static final int MSG_PROGRESS = 5;

  private MessageHandler handler = new MessageHandler(this);
  /**
   * Created in WeChatLoginCallback.onStart and cancelled by handleMessage.
   */
  private ProgressDialog progressDialog;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);

    // Registering lets onLoginEvent close this screen when a login finishes elsewhere, such as in
    // LoginByPhoneActivity.
    registerEventBus();
  }

  @OnClick({ R.id.close, R.id.weixin_login, R.id.phone_login }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.close:
        finish();
        break;
      case R.id.weixin_login:
        new ActivityResultDispatcher().loginWithWechat(this, new WeChatLoginCallback());
        break;
      case R.id.phone_login:
        startActivity(new Intent(this, LoginByPhoneActivity.class));
        break;
    }
  }

  @Override public boolean handleMessage(Message msg) {
    // Messages can arrive after the activity is destroyed, so they are dropped in that case;
    // returning true marks each message as handled either way.
    if (!destroyed.get()) {
      progressDialog.cancel();
      ToastHelper toastHelper = ToastHelper.getInstance();
      switch (msg.what) {
        case MSG_SHOW_ERROR:
          // onCancel sends MSG_SHOW_ERROR with no text, which only closes the progress dialog and
          // shows no toast.
          if (msg.obj != null) {
            toastHelper.show(this, (String) msg.obj);
          }
          break;
        case MSG_LOGIN_RESULT:
          PBUserLoginResponse loginResponse = (PBUserLoginResponse) msg.obj;
          UserSession.getInstance().saveLogin(loginResponse);
          PBUser user = UserSession.getInstance().getUser();
          // Tells other subscribers, including the phone login screen, that this uid is now logged
          // in.
          EventBus.getDefault().post(new UserEvent(1, user.uid.intValue()));
          finish();
          break;
        case MSG_WECHAT_FAIL:
          ToastHelper.getInstance().showLong(AppState.appContext, getString(R.string.wechat_get_union_fail));
          break;
        case MSG_PROGRESS:
          progressDialog.setMessage((CharSequence) msg.obj);
          break;
      }
    }
    return true;
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onLoginEvent(UserEvent userEvent) {
    finish();
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onLoginRequiredEvent(MenuEvent event) {
    if (event.menuItem == 1) {
      new ActivityResultDispatcher().loginWithWechat(this, new WeChatLoginCallback());
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Hands results back to ActivityResultDispatcher, which the WeChat login flow was started
    // through.
    ActivityResultDispatcher.handleActivityResult(this, requestCode, resultCode, data);
  }

  private class WeChatLoginCallback implements ActivityResultDispatcher.WechatLoginCallback {
    @Override public void onStart() {
      progressDialog = new ProgressDialog(LoginActivity.this);
      progressDialog.setTitle(com.edmodo.cropper.R.string.app_name);
      progressDialog.setMessage(getString(R.string.logging_tips));
      progressDialog.show();
    }

    @Override public void onAuthorized(String openId, String accessToken, String union) {
      handler.sendMessage(MSG_PROGRESS, getString(R.string.registing));
      int uid = UserSession.getInstance().getUid(LoginActivity.this);
      // The server reply goes to LoginResultCallback, which posts either MSG_LOGIN_RESULT or
      // MSG_SHOW_ERROR.
      new UserApi().loginByWechat(openId, accessToken, union, uid, new LoginResultCallback());
    }

    @Override public void onFailed(String s) {
      handler.sendMessage(MSG_SHOW_ERROR, "登录失败，请确认已经安装了微信最新版");
    }

    @Override public void onCancel() {
      handler.sendEmptyMessage(MSG_SHOW_ERROR);
    }
  }

  private class LoginResultCallback implements ApiCallback {
    @Override public void onFailure(String requestUrl, int statusCode, int errorCode, String errMsg) {
      // Connection failures show a fixed network message rather than the server's errMsg.
      showError(ToastHelper.getString(R.string.net_unable_connect));
    }

    @Override public void onSuccess(byte[] result) {
      try {
        PBUserLoginResponse response = PBUserLoginResponse.ADAPTER.decode(result);
        handler.sendMessage(MSG_LOGIN_RESULT, response);
      } catch (IOException e) {
        showError(ToastHelper.getString(R.string.get_data_fail));
      }
    }

    @Override public void onError(int errorCode, String errMsg) {
      showError(errMsg);
    }

    @Override public void onTokenExpired(int errorCode) {
      showError(ToastHelper.getString(R.string.get_data_fail));
    }

    private void showError(String errMsg) {
      handler.sendMessage(MSG_SHOW_ERROR, errMsg);
    }
  }
}
