/*
 * Runs a WeChat sign-in through UMShareAPI and routes its outcome to the attached view. Both entry
 * points share signIn, whose flag picks the mode. A login posts the account's ids to the server
 * with a LoginCallback tagged LOGIN_WHAT. A bind sends the built AuthInfo itself as an OAUTH_WHAT
 * message on the shared handler. Failures and cancels become AuthExceptions under the same code as
 * the mode, and handleMessage turns those codes into the view's onOAuth or onExtraAuthResult.
 */
package com.valnodex.headline.ui.presenter;

import android.app.Activity;
import android.os.Message;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.data.proto.ResponseProto.AuthInfo;
import com.valnodex.headline.error.AuthException;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.OAuthController;
import com.valnodex.headline.ui.view.CommentResultListener;

import java.util.Map;

/**
 * Signs in with the user's WeChat account: logs in with it (startWeChatAuth), or hands it to the
 * view to bind it to the logged-in user (startOAuth).
 */
public class ThirdPartyAuthPresenter implements OAuthController {

  private final int OAUTH_WHAT = 1;
  private final int LOGIN_WHAT = 2;

  private final ApiClient api;
  private final CacheStore cache;
  private final CountdownHandler handler;
  private final ApiService state;
  private final UMShareAPI shareApi;

  private CommentResultListener view;

  public ThirdPartyAuthPresenter(ApiClient api, CacheStore cache, CountdownHandler handler, ApiService state, UMShareAPI shareApi) {
    this.api = api;
    this.cache = cache;
    this.handler = handler;
    this.state = state;
    this.shareApi = shareApi;
  }

  @Override
  public void attachView(CommentResultListener view) {
    this.view = view;
    handler.register(this);
  }

  @Override
  public void detachView() {
    view = null;
    handler.unregister();
  }

  @Override
  public void startWeChatAuth(Activity activity) {
    signIn(activity, true);
  }

  @Override
  public void startOAuth(Activity activity) {
    signIn(activity, false);
  }

  private void signIn(Activity activity, final boolean login) {
    // The channel is read once, when sign-in starts; with no view attached it stays null and the
    // AuthInfo goes out without one.
    final String channel = view != null ? view.getPackageExtraInfo() : null;
    shareApi.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
      @Override
      public void onStart(SHARE_MEDIA platform) {
      }

      @Override
      public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        AuthInfo.Builder auth = AuthInfo.newBuilder().setPlatform("wechat")
            .setOpenId(data.get("openid")).setUnionId(data.get("unionid")).setAccessToken(data.get("access_token"));
        if (channel != null) {
          auth.setChannel(channel);
        }
        if (login) {
          api.postRequest("http://service.example/user/loginWithWechat", auth.build().toByteArray(),
              new LoginPresenter.LoginCallback(cache, state, handler, LOGIN_WHAT));
        } else {
          handler.sendMessage(OAUTH_WHAT, auth.build());
        }
      }

      @Override
      public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        // An error or a cancel is reported under the code of the running mode, so the view hears
        // it through the same callback a success would use.
        handler.sendMessage(login ? LOGIN_WHAT : OAUTH_WHAT, new AuthException(t));
      }

      @Override
      public void onCancel(SHARE_MEDIA platform, int action) {
        handler.sendMessage(login ? LOGIN_WHAT : OAUTH_WHAT, new AuthException(AuthException.ERROR_AUTH_FAILED));
      }
    });
  }

  @Override
  public void handleMessage(Message message) {
    // Messages arriving after detachView find no view and are dropped.
    if (view == null) {
      return;
    }
    switch (message.what) {
      case OAUTH_WHAT:
        if (message.obj instanceof Exception) {
          view.onOAuth(null, (Exception) message.obj);
        } else {
          view.onOAuth((AuthInfo) message.obj, null);
        }
        break;
      case LOGIN_WHAT:
        // The obj is cast to Exception and passed on as is; a null obj reaches the view as null.
        view.onExtraAuthResult((Exception) message.obj);
        break;
    }
  }
}
