/*
 * Posts comments and lauds through the API client and relays each answer to the attached view
 * through the handler. Comment answers are parsed by ResultCallback with CommentResult's parser
 * and arrive as a result or an Exception. Laud answers are not parsed and carry only the server
 * code and message.
 */
package com.valnodex.headline.ui.presenter;

import android.os.Message;

import com.valnodex.headline.data.proto.CommentProto.CommentRequest;
import com.valnodex.headline.data.proto.CommentProto.CommentResult;
import com.valnodex.headline.data.proto.CommentProto.LaudRequest;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.HttpCallback;
import com.valnodex.headline.network.ResultCallback;
import com.valnodex.headline.ui.contract.CommentController;
import com.valnodex.headline.ui.view.CommentResultListener;


/**
 * Posts the user's comments and lauds comments; the posted comment, as the server keeps it, and
 * the laud's code reach the view.
 */
public class CommentControllerImpl implements CommentController {

  /**
   * These codes tell handleMessage which of the two calls an answer belongs to.
   */
  private final int COMMENT_WHAT = 1;
  private final int LAUD_WHAT = 2;

  private final ApiClient api;
  private final CountdownHandler handler;

  private CommentResultListener view;

  public CommentControllerImpl(ApiClient api, CountdownHandler handler) {
    this.api = api;
    this.handler = handler;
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
  public void postComment(int articleId, int replyId, String content) {
    CommentRequest request = CommentRequest.newBuilder().setArticleId(articleId).setReplyId(replyId).setContent(content).build();
    // Passing CommentResult's parser lets the callback post the parsed comment rather than raw
    // bytes.
    api.postRequest("http://service.example/comment/post", request.toByteArray(), new ResultCallback<>(handler, COMMENT_WHAT, CommentResult.parser()));
  }

  @Override
  public void laudComment(int commentId, boolean agree) {
    LaudRequest request = LaudRequest.newBuilder().setCommentId(commentId).setAgree(agree).build();
    api.postRequest("http://service.example/comment/laud", request.toByteArray(), new HttpCallback() {
      @Override
      public void onResponse(int code, String msg, byte[] data, String extra) {
        // Every laud response, whatever its code, is passed on with the code in arg1 and the
        // message in obj, leaving the view to interpret the code.
        handler.sendMessage(LAUD_WHAT, code, 0, msg);
      }

      @Override
      public void onFailure(Exception e) {
        // A failure that is not a ServerException reports code 0. For example, ServerException(3,
        // "x") gives arg1 3 and obj "x".
        int code = e instanceof ServerException ? ((ServerException) e).getCode() : 0;
        handler.sendMessage(LAUD_WHAT, code, 0, e.getMessage());
      }
    });
  }

  @Override
  public void handleMessage(Message message) {
    if (view == null) {
      return;
    }
    if (message.what == COMMENT_WHAT) {
      // A comment answer is either an Exception or a CommentResult, and the view gets the one that
      // arrived with null in the other argument.
      if (message.obj instanceof Exception) {
        view.onCommentResult(null, (Exception) message.obj);
      } else {
        view.onCommentResult((CommentResult) message.obj, null);
      }
    } else if (message.what == LAUD_WHAT) {
      view.onLaudCommentResult(message.arg1, (String) message.obj);
    }
  }
}
