/*
 * Lets a signed-in user change their password. OnClick checks the three fields locally in a fixed
 * order. Only if all checks pass does it show a non-cancelable progress dialog and call
 * UserApi.changePassword. ChangePasswordCallback posts a UserEvent on the default EventBus on
 * success and sends a message code through handler. handleMessage then dismisses the dialog, shows
 * the outcome and finishes the page on success.
 */
package com.elvetor.module.ui.activity.user;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.event.UserEvent;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.net.api.UserApi;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.util.NetworkUtils;
import com.elvetor.ycb.R;

import org.greenrobot.eventbus.EventBus;

public class ChangePasswordActivity extends BaseActivity implements Handler.Callback {

  @BindView(R.id.action_head_title)
  TextView mActionHeadTitle;
  @BindView(R.id.old_password_et)
  EditText mOldPasswordEt;
  @BindView(R.id.new_password_et)
  EditText mNewPasswordEt;
  @BindView(R.id.re_new_password_et)
  EditText mRePasswordEt;

  private ProgressDialog progressDialog;

  /**
   * Carries callback results to handleMessage, which is where the dialog and toasts are handled
   * once the request is running.
   */
  private MessageHandler handler = new MessageHandler(this);
  private static final int MSG_ERROR = 0x01;
  private static final int MSG_SUCCESS = 0x02;
  private static final int MSG_TOKEN_TIMEOUT = 80;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_password);

    mActionHeadTitle.setText(R.string.change_password);
  }

  @OnClick({R.id.action_head_back_btn, R.id.action_btn})
  public void OnClick(View v) {
    switch (v.getId()) {
      case R.id.action_btn:
        String oldPwd = mOldPasswordEt.getText().toString().trim();
        String newPwd = mNewPasswordEt.getText().toString().trim();
        String rePwd = mRePasswordEt.getText().toString().trim();
        // Checks stop at the first failure, each with its own toast. For example, old "abc" with
        // new "12345" fails on length before the repeat field is compared.
        if (!NetworkUtils.isNetworkAvailable(this)) {
          ToastHelper.getInstance().show(this, getString(R.string.net_unable_connect));
        } else if (TextUtils.isEmpty(oldPwd)) {
          ToastHelper.getInstance().show(this, getString(R.string.input_old_password));
        } else if (TextUtils.isEmpty(newPwd)) {
          ToastHelper.getInstance().show(this, getString(R.string.input_new_password));
        } else if (newPwd.length() < 6) {
          ToastHelper.getInstance().show(this, getString(R.string.password_to_short));
        } else if (!newPwd.equals(rePwd)) {
          ToastHelper.getInstance().show(this, getString(R.string.password_not_equal));
        } else {
          // A new non-cancelable dialog for each submit blocks further input until a result
          // message dismisses it.
          progressDialog = new ProgressDialog(this);
          progressDialog.setCancelable(false);
          progressDialog.setTitle(getString(com.edmodo.cropper.R.string.app_name));
          progressDialog.setMessage(getString(R.string.change_password));
          progressDialog.show();
          UserSession userSession = UserSession.getInstance();
          PBUser user = userSession.getUser();
          String token = userSession.getToken();
          UserApi userApi = new UserApi();
          userApi.changePassword(user.uid, token, oldPwd, newPwd, new ChangePasswordCallback());
        }
        break;
      case R.id.action_head_back_btn:
        finish();
        break;
    }
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Dropped after destroy, so a late reply cannot touch the dialog of a finished window.
    if (destroyed.get()) {
      return true;
    }
    String result;
    switch (msg.what) {
      case MSG_SUCCESS:
        progressDialog.dismiss();
        ToastHelper.getInstance().show(this, getString(R.string.change_pwd_success));
        finish();
        break;
      case MSG_ERROR:
        result = (String) msg.obj;
        progressDialog.dismiss();
        ToastHelper.getInstance().show(this, result);
        break;
      // Token expiry closes the dialog and shows a toast, but the page stays open.
      case MSG_TOKEN_TIMEOUT:
        progressDialog.dismiss();
        ToastHelper.getInstance().show(this, getString(R.string.user_token_timeout));
        break;
    }
    return true;
  }

  private class ChangePasswordCallback implements ApiCallback {

    @Override
    public void onFailure(String api, int httpStatus, int apiCode, String msg) {
      // Network failures show the callback's own msg, passed straight through.
      handler.send(MSG_ERROR, msg);
    }

    @Override
    public void onSuccess(byte[] data) {
      // With no cached user, the event carries uid 0. The event is posted here, before
      // MSG_SUCCESS, so it goes out even if handleMessage later drops the message.
      PBUser user = UserSession.getInstance().getUser();
      int userId = 0;
      if (user != null) {
        userId = user.uid;
      }
      UserEvent event = new UserEvent(2, userId);
      EventBus.getDefault().post(event);
      handler.sendEmpty(MSG_SUCCESS);
    }

    @Override
    public void onError(int code, String msg) {
      handler.send(MSG_ERROR, msg);
    }

    @Override
    public void onTokenExpired(int code) {
      handler.sendEmpty(MSG_TOKEN_TIMEOUT);
    }
  }
}
