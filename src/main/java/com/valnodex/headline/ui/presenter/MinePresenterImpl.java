package com.valnodex.headline.ui.presenter;

import android.os.Message;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.MinePresenter;

/**
 * MinePresenter as AppModule builds it. It has no view of its own: the "mine" tab talks to
 * ArticleListContract.
 */
public class MinePresenterImpl implements MinePresenter {
  private final ApiClient api;
  private final CountdownHandler handler;
  private final CacheStore cache;
  private final ApiService state;

  public MinePresenterImpl(ApiClient api, CountdownHandler handler, CacheStore cache, ApiService state) {
    this.api = api;
    this.handler = handler;
    this.cache = cache;
    this.state = state;
  }

  @Override
  public void detachView() {
    handler.removeListeners();
  }

  @Override
  public void handleMessage(Message msg) {
  }
}
