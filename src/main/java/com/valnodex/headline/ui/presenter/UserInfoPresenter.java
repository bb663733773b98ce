/*
 * Updates the logged-in user's profile, avatar and auth binding on the server, and keeps the
 * stored user in step. Avatar uploads and settings changes share one callback class: a null update
 * marks the avatar case. On success that callback rebuilds the stored UserInfo, saves it, and
 * notifies the cache and the event bus. Binding success triggers a fresh fetch of the base user,
 * whose reply replaces the stored user and its raw bytes. Any failure, and the binding result,
 * reach the view through the handler.
 */
package com.valnodex.headline.ui.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Message;

import com.google.protobuf.ByteString;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.EventBusHelper;
import com.valnodex.headline.data.proto.ResponseProto.AuthInfo;
import com.valnodex.headline.data.proto.ResponseProto.AvatarRequest;
import com.valnodex.headline.data.proto.ResponseProto.AvatarResponse;
import com.valnodex.headline.data.proto.ResponseProto.ProfileUpdate;
import com.valnodex.headline.data.proto.ResponseProto.UserInfo;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.event.UserEvent;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.CancellableRequest;
import com.valnodex.headline.network.HttpCallback;
import com.valnodex.headline.ui.callback.ShareResultListener;
import com.valnodex.headline.ui.contract.AvatarContract;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class UserInfoPresenter implements AvatarContract {

  /**
   * Every failure from any callback in this class, including binding failures, is posted under
   * UPLOAD_WHAT. Only the binding success uses BINDING_WHAT.
   */
  private final int UPLOAD_WHAT = 1;
  private final int BINDING_WHAT = 2;

  private final ApiClient api;
  private final ApiService cache;
  private final CacheStore userStore;
  private final CountdownHandler handler;

  private ShareResultListener view;
  private CancellableRequest infoRequest;
  private CancellableRequest avatarRequest;

  public UserInfoPresenter(ApiClient api, CacheStore storage, CountdownHandler handler, ApiService cache) {
    this.api = api;
    this.userStore = storage;
    this.handler = handler;
    this.cache = cache;
    // The presenter registers with the handler here as well as in attachView, before any view is
    // set.
    handler.register(this);
  }

  @Override
  public void attachView(ShareResultListener view) {
    this.view = view;
    handler.register(this);
  }

  @Override
  public void uploadAvatar(Uri file) {
    // A new upload cancels any pending avatar request first.
    if (avatarRequest != null) {
      avatarRequest.cancel();
      avatarRequest = null;
    }
    // If the file cannot be decoded, an IOException is posted to the view and no request is sent.
    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
    if (bitmap == null) {
      handler.sendMessage(UPLOAD_WHAT, new IOException("Unable to decode image: " + file));
      return;
    }
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    // The bitmap is re-encoded as JPEG at quality 100 no matter what format the source file was
    // in.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
    byte[] data = stream.toByteArray();
    AvatarRequest request = AvatarRequest.newBuilder().setAvatar(ByteString.copyFrom(data)).build();
    // Passing null as the update tells the callback to treat the reply as an avatar response.
    avatarRequest = api.postRequest("http://service.example/user/changeAvatar", request.toByteArray(), new UserInfoUpdateCallback(null));
    try {
      stream.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void updateSettings(ProfileUpdate update) {
    if (infoRequest != null) {
      infoRequest.cancel();
      infoRequest = null;
    }
    infoRequest = api.postRequest("http://service.example/user/changeUserInfo", update.toByteArray(), new UserInfoUpdateCallback(update));
  }

  @Override
  public void saveProfile(AuthInfo info) {
    // This request is not tracked, so a repeated call is neither cancelled nor blocked.
    api.postRequest("http://service.example/user/bindingAuthInfo", info.toByteArray(), new BaseUserFetchCallback());
  }

  @Override
  public void handleMessage(Message message) {
    if (view == null) {
      return;
    }
    switch (message.what) {
      case UPLOAD_WHAT:
        // Every UPLOAD_WHAT message in this class carries an Exception.
        view.onException((Exception) message.obj);
        break;
      case BINDING_WHAT:
        if (message.obj instanceof Exception) {
          // A binding error reaches the view with code 0 and no message.
          view.onBindingCallback(0, null, (Exception) message.obj);
        } else {
          view.onBindingCallback(message.arg1, (String) message.obj, null);
        }
        break;
    }
  }

  @Override
  public void detachView() {
    view = null;
    handler.unregister();
  }

  private class UserInfoUpdateCallback implements HttpCallback {

    private final ProfileUpdate update;

    public UserInfoUpdateCallback(ProfileUpdate update) {
      this.update = update;
    }

    @Override
    public void onResponse(int code, String msg, byte[] data, String result) throws IOException {
      if (code == 1) {
        // The stored login user is the base for the rebuild. A settings change copies the
        // nickname, the signature, and the gender into both the gender and sex fields. An avatar
        // reply sets both avatar fields to the returned URL.
        UserInfo userInfo = userStore.getLoginUser();
        UserInfo.Builder builder = null;
        if (update != null) {
          builder = userInfo.toBuilder()
                  .setNickname(update.getNickname())
                  .setGender(update.getGender())
                  .setSex(update.getGender())
                  .setSignature(update.getSignature());
          infoRequest = null;
        } else {
          AvatarResponse response = AvatarResponse.parseFrom(data);
          builder = userInfo.toBuilder().setAvatar(response.getAvatarUrl()).setAvatarUrl(response.getAvatarUrl());
          avatarRequest = null;
        }
        userInfo = builder.build();
        // The rebuilt user is saved first, then sent to the cache under code 2, and then the
        // sticky user event is removed.
        userStore.saveLoginUser(userInfo);
        cache.sendMessage(2, userInfo);
        EventBusHelper.removeStickyEvent(UserEvent.updated(userInfo));
      } else {
        handler.sendMessage(UPLOAD_WHAT, new ServerException(code, msg));
      }
    }

    @Override
    public void onFailure(Exception e) {
      handler.sendMessage(UPLOAD_WHAT, e);
    }
  }

  private class BaseUserFetchCallback implements HttpCallback {
    @Override
    public void onResponse(int code, String msg, byte[] data, String result) throws IOException {
      if (code == 1) {
        // 获取用户信息
        api.postRequest("http://service.example/user/getBaseUser", null, new UserInfoFetchCallback());
        // The code passed as arg1 is always 1 on this path, so the view sees the server's message
        // with code 1. This is sent without waiting for the user fetch started above.
        handler.sendMessage(BINDING_WHAT, code, 0, msg);
      } else {
        handler.sendMessage(UPLOAD_WHAT, new ServerException(code, msg));
      }
    }

    @Override
    public void onFailure(Exception e) {
      handler.sendMessage(UPLOAD_WHAT, e);
    }
  }

  // 获取用户个人信息
  private class UserInfoFetchCallback implements HttpCallback {
    @Override
    public void onResponse(int code, String msg, byte[] data, String result) throws IOException {
      if (code == 1) {
        UserInfo userInfo = UserInfo.parseFrom(data);
        userStore.saveLoginUser(userInfo);
        // Both the parsed user and the raw reply bytes are stored.
        userStore.saveLoginUserMetaData(data);
        cache.sendMessage(2, userInfo);
        EventBusHelper.removeStickyEvent(UserEvent.updated(userInfo));
      } else {
        handler.sendMessage(UPLOAD_WHAT, new ServerException(code, msg));
      }
    }

    @Override
    public void onFailure(Exception e) {
      handler.sendMessage(UPLOAD_WHAT, e);
    }
  }
}
