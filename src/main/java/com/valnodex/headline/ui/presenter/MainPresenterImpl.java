/*
 * Fetches dynamic data from the server at most once until reset, stores it in the cache, and turns
 * it into a map from tab id to badge text for the view. load sends the request unless an earlier
 * one succeeded or one is still pending. DynamicDataCallback posts the parsed data or an error
 * under TIPS_WHAT; handleMessage shows tips for data and clears request on errors, so load can try
 * again. start re-posts the cached data so tips appear before any network answer. stop cancels a
 * pending request, and both detach and reset call it.
 */
package com.valnodex.headline.ui.presenter;

import android.content.Context;
import android.os.Message;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.data.proto.AccountProtos;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.CancellableRequest;
import com.valnodex.headline.network.HttpCallback;
import com.valnodex.headline.ui.contract.EventHandler;
import com.valnodex.headline.ui.contract.MainPresenter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server for the dynamic data once per user and shows its badge as the tip of its tab;
 * on start the stored dynamic data is shown again.
 */
public class MainPresenterImpl implements MainPresenter {

  private final int TIPS_WHAT = 1;

  private final ApiClient api;
  private final CacheStore cache;
  private final CountdownHandler handler;

  private EventHandler view;
  /**
   * The pending request, or null when none is in flight; it guards load against duplicate
   * requests.
   */
  private CancellableRequest request;
  /**
   * Set after a successful answer; only reset clears it.
   */
  private boolean loaded;

  public MainPresenterImpl(ApiClient api, ApiService state, CacheStore cache, CountdownHandler handler, AppPreferences preferences) {
    this.api = api;
    this.cache = cache;
    this.handler = handler;
  }

  @Override
  public void attach(EventHandler view) {
    this.view = view;
    handler.register(this);
  }

  @Override
  public void detach() {
    detachView();
  }

  @Override
  public void detachView() {
    view = null;
    handler.unregister();
    stop();
  }

  @Override
  public void load(Context context) {
    // For example, the first call sends the request, while a second call made during that request
    // or after it succeeds does nothing.
    if (loaded || request != null) {
      return;
    }
    request = api.postRequest("http://service.example/user/getDynamicData", new byte[0], new DynamicDataCallback());
  }

  @Override
  public void reset() {
    stop();
    // After reset, the next load fetches the data again.
    loaded = false;
  }

  @Override
  public void start() {
    AccountProtos.Article data = cache.getDynamicData();
    if (data != null) {
      handler.sendMessage(TIPS_WHAT, data);
    }
  }

  @Override
  public void stop() {
    if (request != null) {
      request.cancel();
      request = null;
    }
  }

  @Override
  public void handleMessage(Message message) {
    if (view == null || message.what != TIPS_WHAT) {
      return;
    }
    if (message.obj instanceof AccountProtos.Article) {
      AccountProtos.Article data = (AccountProtos.Article) message.obj;
      Map<String, String> tips = new HashMap<>();
      // The map stays empty when the badge is hidden or no tab is set, and the empty map is still
      // passed to the view.
      if (data.getBadgeVisible() && data.hasTab()) {
        tips.put(data.getTab().getId(), data.getBadgeText());
      }
      view.showTips(tips);
    } else {
      // On an error, dropping the request lets the next load retry, because loaded is still false.
      request = null;
    }
  }

  private class DynamicDataCallback implements HttpCallback {

    @Override
    public void onResponse(int code, String msg, byte[] data, String extra) throws IOException {
      if (code == 1) {
        AccountProtos.Article article = AccountProtos.Article.parseFrom(data);
        cache.saveDynamicData(article);
        // Set inside the callback before posting, so a load that arrives before handleMessage runs
        // is already refused.
        loaded = true;
        request = null;
        handler.sendMessage(TIPS_WHAT, article);
      } else {
        handler.sendMessage(TIPS_WHAT, new ServerException(code, msg));
      }
    }

    @Override
    public void onFailure(Exception e) {
      handler.sendMessage(TIPS_WHAT, e);
    }
  }
}
