/*
 * Guides the user through two steps, binding a WeChat account and following an account, and then
 * checks both against the server. Clicks either open tutorial pages in BrowserActivity, start
 * WeChat authorization through ActivityResultDispatcher, or fetch the current user with UserApi.
 * The nested callbacks turn each outcome into a message code sent through handler. handleMessage
 * then updates the cached UserSession user, shows toasts, dismisses the shared progressDialog and
 * may finish the page. A long press on concern_fafala copies an account string to the clipboard.
 */
package com.elvetor.module.ui.activity.user;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.global.PBViewConfig;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.net.api.UserApi;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.helper.ActivityResultDispatcher;
import com.elvetor.module.helper.ActivityResultDispatcher.WechatLoginCallback;
import com.elvetor.module.ui.activity.BrowserActivity;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.util.ApkInstaller;
import com.elvetor.ycb.R;

import java.io.IOException;

public class BindWechatAndConcernActivity extends BaseActivity implements Handler.Callback {

  /**
   * Created lazily by showProgress and reused across requests; each result branch in handleMessage
   * except MSG_UPDATE_TIPS dismisses it.
   */
  private ProgressDialog progressDialog;

  @BindView(R.id.to_bind_wechat)
  Button mBindWxBtn;

  /**
   * Carries codes from the auth and API callbacks to handleMessage, since this activity is the
   * Handler.Callback it was built with.
   */
  private MessageHandler handler = new MessageHandler(this);
  private static final int MSG_ERROR = 0x01;
  private static final int MSG_BIND_SUCCESS = 0x02;
  private static final int MSG_CHECK_CONCERN = 0x03;
  private static final int MSG_UPDATE_TIPS = 0x04;
  /**
   * Sent when the server reports an expired token; handling it closes this page.
   */
  private static final int MSG_TOKEN_TIMEOUT = 80;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bind_wechat_and_concern);

    PBUser user = UserSession.getInstance().getUser();
    // didBindingWechat is a nullable Boolean, so null counts as not bound. A bound user sees the
    // button in the disabled colour, but it stays clickable, and the to_bind_wechat case answers
    // with a toast. mBindWxBtn must already be bound here, since it is used right after
    // setContentView.
    if (user.didBindingWechat != null && user.didBindingWechat) {
      mBindWxBtn.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bind_wechat_btn_disable,
          getTheme()));
    }
  }

  @OnClick({R.id.help1, R.id.to_bind_wechat, R.id.help2, R.id.binding_complete})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.help1:
        // viewConfig may be absent from the cached config, in which case the click does nothing.
        PBViewConfig viewConfig = UserSession.getInstance().getConfig().viewConfig;
        if (viewConfig != null) {
          Intent intent = new Intent(this, BrowserActivity.class);
          intent.putExtra("title", "auto");
          intent.putExtra("url", viewConfig.bindingWechatViewBindingTutorialURL);
          startActivity(intent);
        }
        break;
      case R.id.to_bind_wechat:
        PBUser user = UserSession.getInstance().getUser();
        // An already bound user gets a toast instead of a second authorization.
        if (user.didBindingWechat != null && user.didBindingWechat) {
          ToastHelper.getInstance().show(this,
              "\u60a8\u5df2\u7ed1\u5b9a\u5fae\u4fe1\u5e10\u53f7\uff0c\u8bf7\u524d\u5f80\u4e0b\u4e00\u6b65");
        } else {
          ActivityResultDispatcher dis = new ActivityResultDispatcher();
          // WechatAuthCallback drives the rest of the flow: onStart shows the dialog and
          // onAuthorized makes the server bind call.
          dis.loginWithWechat(this, new WechatAuthCallback());
        }
        break;
      case R.id.help2:
        viewConfig = UserSession.getInstance().getConfig().viewConfig;
        if (viewConfig != null) {
          Intent intent = new Intent(this, BrowserActivity.class);
          intent.putExtra("title", "auto");
          intent.putExtra("url", viewConfig.bindingWechatViewHaoTutorialURL);
          startActivity(intent);
        }
        break;
      case R.id.binding_complete:
        UserSession userSession = UserSession.getInstance();
        user = userSession.getUser();
        String token = userSession.getToken();
        UserApi userApi = new UserApi();
        // The dialog is shown before the request, so the MSG_CHECK_CONCERN or MSG_ERROR branch has
        // one to dismiss.
        showProgress(getString(R.string.checkout_bind_info));
        // Fetches fresh user data instead of reading the cached flags. ConcernCheckCallback saves
        // the result before MSG_CHECK_CONCERN reads it back.
        userApi.getUserInfo(user.uid, token, new ConcernCheckCallback());
        break;
    }
  }

  @OnLongClick(R.id.concern_fafala)
  public boolean onLongClick() {
    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    // "ycb" is only the clip label; the copied text is the ycb_wechat_number string.
    ClipData clip = ClipData.newPlainText("ycb", getString(R.string.ycb_wechat_number));
    clipboard.setPrimaryClip(clip);
    String message = getString(R.string.not_install_wechat);
    // Only the toast depends on whether the package named by qq_wechat_package_name is installed;
    // the copy happens either way.
    boolean isInstalled = ApkInstaller.isInstalled(this, getString(R.string.qq_wechat_package_name));
    if (isInstalled) {
      message = getString(R.string.copy_fafala_wechat_account_tips);
    }
    ToastHelper.getInstance().show(this, message);
    // Returning true marks the long press as consumed.
    return true;
  }

  public void showProgress(String message) {
    // The dialog is built once and left cancelable; later calls only change its message.
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
      progressDialog.setCancelable(true);
    }
    progressDialog.setMessage(message);
    progressDialog.show();
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Results that arrive after the activity is destroyed are dropped, so no toast or dialog call
    // runs against a finished window.
    if (destroyed.get()) {
      return true;
    }
    switch (msg.what) {
      case MSG_ERROR:
        // onCancel sends MSG_ERROR with no object, so a cancelled authorization only dismisses the
        // dialog and shows no toast.
        if (msg.obj != null) {
          String result = (String) msg.obj;
          ToastHelper.getInstance().show(this, result);
        }
        progressDialog.dismiss();
        break;
      case MSG_BIND_SUCCESS:
        UserSession userSession = UserSession.getInstance();
        PBUser tmpUser = userSession.getUser();
        String token = userSession.getToken();
        // 修改绑定状态
        PBUser.Builder builder = tmpUser.newBuilder();
        // A copy with didBindingWechat set is saved with the current token. Later checks in
        // onClick and MSG_CHECK_CONCERN then see the user as bound without refetching.
        builder.didBindingWechat(true);
        tmpUser = builder.build();
        userSession.saveUser(tmpUser, token);
        ToastHelper.getInstance().show(this, getString(R.string.bind_wechat_success));
        // 按钮置灰
        mBindWxBtn.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bind_wechat_btn_disable,
            getTheme()));
        progressDialog.dismiss();
        break;
      case MSG_CHECK_CONCERN:
        tmpUser = UserSession.getInstance().getUser();
        // Both nullable flags must be true to leave the page. Bound and followed finishes; bound
        // but not followed shows not_follow_wechat; unbound shows bind_wechat_not_yet.
        if (tmpUser.didBindingWechat != null && tmpUser.didBindingWechat) {
          if (tmpUser.didFollowWechat != null && tmpUser.didFollowWechat) {
            // 如果两步都检测到完成了，那么结束页面
            finish();
          } else {
            //如果未关注 给个提示
            ToastHelper.getInstance().show(this, getString(R.string.not_follow_wechat));
          }
        } else {
          //用户没绑定，给个提示
          ToastHelper.getInstance().show(this, getString(R.string.bind_wechat_not_yet));
        }
        progressDialog.dismiss();
        break;
      case MSG_UPDATE_TIPS:
        // Changes only the dialog text and leaves it showing, because the bind request is still
        // running.
        progressDialog.setMessage((CharSequence) msg.obj);
        break;
      case MSG_TOKEN_TIMEOUT:
        ToastHelper.getInstance().show(this, getString(R.string.user_token_timeout));
        progressDialog.dismiss();
        finish();
        break;
    }
    return true;
  }

  /**
   * Receives the WeChat authorization outcome from ActivityResultDispatcher and, on success,
   * chains straight into the server bind call.
   */
  private class WechatAuthCallback implements WechatLoginCallback {

    @Override
    public void onStart() {
      showProgress(getString(R.string.bind_wx_wait));
    }

    @Override
    public void onAuthorized(String code, String secret, String wx) {
      handler.send(MSG_UPDATE_TIPS, getString(R.string.binding_weixin_tips));
      UserSession userSession = UserSession.getInstance();
      com.elvetor.module.data.protobuf.user.PBUser user = userSession.getUser();
      String token = userSession.getToken();
      UserApi userApi = new UserApi();
      // code, secret and wx are passed through unchanged; BindWechatCallback maps the server reply
      // to a message code.
      userApi.bindWechat(user.uid, token, code, secret, wx, new BindWechatCallback());
    }

    @Override
    public void onFailed(String s) {
      handler.send(MSG_ERROR, s);
    }

    @Override
    public void onCancel() {
      handler.sendEmpty(MSG_ERROR);
    }
  }

  /**
   * Maps bindWechat replies. A network failure shows the generic connection text, a server error
   * shows the server's own msg, and success sets the local flag via MSG_BIND_SUCCESS.
   */
  private class BindWechatCallback implements ApiCallback {

    @Override
    public void onFailure(String api, int httpStatus, int apiCode, String msg) {
      handler.send(MSG_ERROR, getString(R.string.net_unable_connect));
    }

    @Override
    public void onSuccess(byte[] data) {
      handler.sendEmpty(MSG_BIND_SUCCESS);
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

  private class ConcernCheckCallback implements ApiCallback {

    @Override
    public void onFailure(String api, int httpStatus, int apiCode, String msg) {
      handler.send(MSG_ERROR, getString(R.string.net_unable_connect));
    }

    @Override
    public void onSuccess(byte[] data) {
      try {
        // The response body is decoded as a PBUser; a decode failure is reported as get_data_fail
        // instead of escaping.
        PBUser user = PBUser.ADAPTER.decode(data);
        UserSession userSession = UserSession.getInstance();
        // The user is saved before MSG_CHECK_CONCERN is sent, because handleMessage reads the
        // flags back from UserSession.
        userSession.saveUser(user, userSession.getToken());
        handler.sendEmpty(MSG_CHECK_CONCERN);
      } catch (IOException e) {
        handler.send(MSG_ERROR, getString(R.string.get_data_fail));
      }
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
