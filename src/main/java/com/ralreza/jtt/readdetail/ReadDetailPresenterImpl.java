/*
 * Reports an article as read. readArticle posts the task and article ids, ResultCallback turns the
 * reply into a message on the CountdownHandler, and handleMessage gives the view either the parsed
 * ReadArticleResponse or the exception. attachView should run first, since it stores the view and
 * registers this presenter with the handler.
 */
package com.ralreza.jtt.readdetail;

import android.os.Message;

import com.valnodex.headline.data.proto.JttProtos.ReadArticleRequest;
import com.valnodex.headline.data.proto.JttProtos.ReadArticleResponse;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.ResultCallback;


public class ReadDetailPresenterImpl implements ReadDetailContract.ReadDetailPresenter {

  private final int READ_WHAT = 1;

  private final ApiClient api;
  private final CountdownHandler handler;

  private ReadDetailContract.ReadDetailView view;

  public ReadDetailPresenterImpl(ApiClient api, CountdownHandler handler) {
    this.api = api;
    this.handler = handler;
  }

  @Override
  public void attachView(ReadDetailContract.ReadDetailView view) {
    this.view = view;
    handler.register(this);
  }

  @Override
  public void detachView() {
    view = null;
    handler.unregister();
  }

  @Override
  public void readArticle(int taskId, int articleId) {
    ReadArticleRequest request = ReadArticleRequest.newBuilder().setTaskId(taskId).setArticleId(articleId).build();
    api.postRequest("http://api.headline.example/reading/read", request.toByteArray(), new ResultCallback<>(handler, READ_WHAT, ReadArticleResponse.parser()));
  }

  @Override
  public void handleMessage(Message message) {
    // Replies that arrive after detachView, or that carry any other what code, are dropped.
    if (view != null && message.what == READ_WHAT) {
      // obj is an Exception on failure and the parsed response otherwise.
      if (message.obj instanceof Exception) {
        view.onArticleRead(null, (Exception) message.obj);
      } else {
        view.onArticleRead((ReadArticleResponse) message.obj, null);
      }
    }
  }
}
