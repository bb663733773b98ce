/*
 * Holds an API client, a countdown handler, a database and an HTTP cache from its constructor.
 * detachView removes the handler's listeners, and handleMessage does nothing with any message.
 */
package com.valnodex.headline.ui.presenter;

import android.os.Message;

import com.ralreza.library.cache.HttpClient;
import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.ArticleOfflinePresenter;

/**
 * ArticleOfflinePresenter as AppModule builds it. No screen attaches a view to it.
 */
public class ArticleOfflinePresenterImpl implements ArticleOfflinePresenter {
  private final ApiClient api;
  private final CountdownHandler handler;
  private final HLDatabase database;
  private final HttpClient cache;

  public ArticleOfflinePresenterImpl(ApiClient api, CountdownHandler handler, HLDatabase database, HttpClient cache) {
    this.api = api;
    this.handler = handler;
    this.database = database;
    this.cache = cache;
  }

  @Override
  public void detachView() {
    handler.removeListeners();
  }

  /**
   * Every message is dropped, so anything sent to this presenter through the handler has no
   * effect.
   */
  @Override
  public void handleMessage(Message msg) {
  }
}
