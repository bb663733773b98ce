/*
 * Fetches share data for a piece of content and reports it to the attached view. Both loadComments
 * and submitComment funnel into replyComment, which builds a share request from the content type,
 * id, target and optional text. It posts the request only if none is pending. The callback sends
 * back either share info or share bar info, depending on the reply's kind, and handleMessage
 * clears the pending request and routes each type to its own view method.
 */
package com.valnodex.headline.ui.presenter;

import android.os.Message;
import android.text.TextUtils;

import com.google.protobuf.GeneratedMessageLite;
import com.valnodex.headline.data.proto.ShareProto.ShareBarInfo;
import com.valnodex.headline.data.proto.ShareProto.ShareInfo;
import com.valnodex.headline.data.proto.ShareProto.ShareRequest;
import com.valnodex.headline.data.proto.ShareProto.ShareResponse;
import com.valnodex.headline.data.proto.ShareProto.ShareResponse.Kind;
import com.valnodex.headline.data.proto.ShareProto.ShareTarget;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.CancellableRequest;
import com.valnodex.headline.network.HttpCallback;
import com.valnodex.headline.ui.callback.ArticleListView;
import com.valnodex.headline.ui.contract.CommentContract;

import java.io.IOException;

public class ShareInfoPresenter implements CommentContract {

  /**
   * Successes and failures are all posted under this one code, and handleMessage tells them apart
   * by the object's type.
   */
  private final int SHARE_TYPE = 3;

  private final ApiClient api;
  private final CountdownHandler handler;

  private ArticleListView view;
  private CancellableRequest request;

  public ShareInfoPresenter(ApiClient api, CountdownHandler handler) {
    this.api = api;
    this.handler = handler;
  }

  @Override
  public void attachView(ArticleListView view) {
    this.view = view;
    handler.register(this);
  }

  @Override
  public void detachView() {
    view = null;
    handler.unregister();
    // Cancelling on detach, and nulling the field, lets a later attach start a new request,
    // because replyComment only refuses while request is set.
    if (request != null) {
      request.cancel();
      request = null;
    }
  }

  @Override
  public void loadComments(int resType, int resId) {
    // The request goes out with target all and no text.
    submitComment(resType, resId, ShareTarget.all);
  }

  @Override
  public void replyComment(int resType, int resId, String comment, ShareTarget shareTarget) {
    // While a request is pending, further calls are dropped rather than queued. The field is
    // cleared when handleMessage gets the reply, or when detachView runs.
    if (request != null) {
      return;
    }
    ShareRequest.Builder builder = ShareRequest.newBuilder();
    builder.setContentType(resType).setContentId(resId).setTarget(shareTarget);
    // The content field is set only for non-empty text, so a null comment from submitComment
    // leaves it unset.
    if (!TextUtils.isEmpty(comment)) {
      builder.setContent(comment);
    }
    request = api.postRequest("http://service.example/share/getInfo2", builder.build().toByteArray(), new ShareInfoCallback(shareTarget));
  }

  @Override
  public void submitComment(int resType, int resId, ShareTarget shareTarget) {
    replyComment(resType, resId, null, shareTarget);
  }

  @Override
  public void handleMessage(Message message) {
    if (view == null) {
      return;
    }
    if (message.what == SHARE_TYPE) {
      // Clearing the field here lets replyComment send again. If no view is attached, the method
      // returns before reaching this line.
      request = null;
      if (message.obj instanceof Exception) {
        view.onOpenShareBar(null, (Exception) message.obj);
      } else if (message.obj instanceof ShareBarInfo) {
        view.onOpenShareBar((ShareBarInfo) message.obj, null);
      } else if (message.obj instanceof ShareInfo) {
        view.onShare((ShareInfo) message.obj, null);
      }
    }
  }

  private class ShareInfoCallback implements HttpCallback {
    private final ShareTarget target;

    private ShareInfoCallback(ShareTarget target) {
      this.target = target;
    }

    @Override
    public void onResponse(int code, String msg, byte[] data, String result) throws IOException {
      if (code == 1) {
        ShareResponse response = ShareResponse.parseFrom(data);
        GeneratedMessageLite state;
        // A SHAREINFO reply yields share info, with the requested target written into it unless
        // the target was all. Any other kind yields the share bar info, which handleMessage sends
        // to onOpenShareBar.
        if (response.getKind() == Kind.SHAREINFO) {
          if (target != ShareTarget.all) {
            state = response.getShareInfo().toBuilder().setTarget(target).build();
          } else {
            state = response.getShareInfo();
          }
        } else {
          state = response.getShareBarInfo();
        }
        handler.sendMessage(SHARE_TYPE, state);
      } else {
        handler.sendMessage(SHARE_TYPE, new ServerException(code, msg));
      }
    }

    @Override
    public void onFailure(Exception e) {
      handler.sendMessage(SHARE_TYPE, e);
    }
  }
}
