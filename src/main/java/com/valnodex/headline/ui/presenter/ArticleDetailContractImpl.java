package com.valnodex.headline.ui.presenter;

import android.os.Message;

import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.callback.ArticleDetailListener;
import com.valnodex.headline.ui.contract.ArticleDetailContract;

/**
 * ArticleDetailContract as AppModule builds it (provideLoader). No screen of the program calls it:
 * the article detail goes through ChannelPresenter. It keeps its view between attach and detach.
 */
public class ArticleDetailContractImpl implements ArticleDetailContract {
  private final ApiClient api;
  private final CountdownHandler handler;
  private ArticleDetailListener view;

  public ArticleDetailContractImpl(ApiClient api, CountdownHandler handler) {
    this.api = api;
    this.handler = handler;
  }

  @Override
  public void attachView(ArticleDetailListener view) {
    this.view = view;
    handler.addListener(this);
  }

  @Override
  public void detachView() {
    view = null;
    handler.removeListeners();
  }

  @Override
  public void handleMessage(Message msg) {
  }

  @Override
  public void loadArticle() {
  }

  @Override
  public void performAction(ArticleModels.ArticleAction articleAction) {
  }
}
