/*
 * Runs four requests for the mine tab. Each is tracked by a CancellableRequest field that stays
 * non-null while the request is pending, so a repeat call does not start a duplicate. MineCallback
 * parses each answer, saves the config or the user to CacheStore, and posts the result or an
 * Exception to the handler under that request's what code. handleMessage then clears the field and
 * forwards the result to the view if one is attached.
 */
package com.valnodex.headline.ui.presenter;

import android.os.Message;

import com.ralreza.library.cache.HttpClient;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.data.proto.CashProtos.CashTaskSection;
import com.valnodex.headline.data.proto.MineProtos.MineConfig;
import com.valnodex.headline.data.proto.ResponseProto.UserInfo;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.CancellableRequest;
import com.valnodex.headline.network.HttpCallback;
import com.valnodex.headline.ui.contract.ArticleListContract;
import com.valnodex.headline.ui.view.MineView;

import java.io.IOException;

/**
 * The "mine" tab's presenter: loadFirstPage loads the tab's config (and the first-cash tasks when
 * logged in), refresh the user's data, cancelLoading the first-cash tasks, loadNextPage withdraws.
 */
public class ArticleListContractImpl implements ArticleListContract {

  /**
   * These codes tag each answer on the handler and select the case in handleMessage, so they must
   * stay distinct.
   */
  private final int CONFIG_WHAT = 1;
  private final int USER_WHAT = 2;
  private final int FIRST_CASH_WHAT = 3;
  private final int WITHDRAW_WHAT = 4;

  private final ApiClient api;
  private final ApiService state;
  private final CountdownHandler handler;
  private final CacheStore cache;
  private final HttpClient disk;

  private MineView view;
  /**
   * Each field is set when its POST starts and cleared only in handleMessage or detachView. A
   * non-null value is what makes a load method return early.
   */
  private CancellableRequest configRequest;
  private CancellableRequest userRequest;
  private CancellableRequest firstCashRequest;
  private CancellableRequest withdrawRequest;

  public ArticleListContractImpl(ApiClient api, ApiService state, CountdownHandler handler, CacheStore cache, HttpClient disk) {
    this.api = api;
    this.state = state;
    this.handler = handler;
    this.cache = cache;
    this.disk = disk;
  }

  @Override
  public void attachView(MineView view) {
    this.view = view;
    handler.register(this);
  }

  @Override
  public void detachView() {
    view = null;
    handler.unregister();
    // All pending requests are cancelled and the fields nulled, so a later attach is not blocked
    // by requests that will never answer.
    for (CancellableRequest request : new CancellableRequest[]{configRequest, userRequest, firstCashRequest, withdrawRequest}) {
      if (request != null) {
        request.cancel();
      }
    }
    configRequest = userRequest = firstCashRequest = withdrawRequest = null;
  }

  @Override
  public void loadFirstPage() {
    // The config request does not depend on login, unlike the first-cash and user requests.
    if (configRequest == null) {
      configRequest = api.postRequest("http://service.example/mine/getConfig", null, new MineCallback(CONFIG_WHAT));
    }
    // cancelLoading is what starts the first-cash request, so loading the first page also fetches
    // the tasks when a user is logged in and none are pending.
    cancelLoading();
  }

  @Override
  public void refresh() {
    // a page's presenter (no view) hears no answer to clear userRequest: each of its calls fetches
    if ((view != null && userRequest != null) || cache.getLoginUser() == null) {
      return;
    }
    userRequest = api.postRequest("http://service.example/user/getBaseUser", null, new MineCallback(USER_WHAT));
  }

  @Override
  public void cancelLoading() {
    // Returns early when a first-cash request is pending or no user is logged in. For example,
    // with nobody logged in, loadFirstPage fetches only the config.
    if (firstCashRequest != null || cache.getLoginUser() == null) {
      return;
    }
    firstCashRequest = api.postRequest("http://service.example/mine/getFirstCash", null, new MineCallback(FIRST_CASH_WHAT));
  }

  @Override
  public void loadNextPage() {
    // A withdrawal has no login check and runs one at a time.
    if (withdrawRequest != null) {
      return;
    }
    withdrawRequest = api.postRequest("http://service.example/mine/withdraw", null, new MineCallback(WITHDRAW_WHAT));
  }

  @Override
  public void handleMessage(Message message) {
    // A failed request posts an Exception, a successful one its parsed result, and e selects which
    // argument the view gets. For example, a ServerException on config gives onHeaderLoaded(null,
    // e).
    Exception e = message.obj instanceof Exception ? (Exception) message.obj : null;
    switch (message.what) {
      case CONFIG_WHAT:
        // Each case clears its field before the view check, so an answer that arrives with no view
        // attached still lets the next call start.
        configRequest = null;
        if (view != null) {
          view.onHeaderLoaded(e == null ? (MineConfig) message.obj : null, e);
        }
        break;
      case USER_WHAT:
        userRequest = null;
        if (view != null) {
          view.onUserInfoLoaded(e == null ? (UserInfo) message.obj : null, e);
        }
        break;
      case FIRST_CASH_WHAT:
        firstCashRequest = null;
        if (view != null) {
          view.onFirstCashLoaded(e == null ? (CashTaskSection) message.obj : null, e);
        }
        break;
      case WITHDRAW_WHAT:
        withdrawRequest = null;
        // A successful withdrawal broadcasts the returned UserInfo as event 5 even when no view is
        // attached.
        if (e == null) {
          state.sendMessage(5, message.obj);
        }
        if (view != null) {
          view.onWithdrawResult(e);
        }
        break;
    }
  }

  private class MineCallback implements HttpCallback {
    private final int what;

    private MineCallback(int what) {
      this.what = what;
    }

    @Override
    public void onResponse(int code, String msg, byte[] data, String extra) throws IOException {
      // Any code other than 1 is routed through onFailure as a ServerException, so handleMessage
      // receives an Exception.
      if (code != 1) {
        onFailure(new ServerException(code, msg));
        return;
      }
      Object result;
      if (what == CONFIG_WHAT) {
        MineConfig config = MineConfig.parseFrom(data);
        // The config is cached before it is posted, so the cache is updated even if no view is
        // attached.
        cache.saveMineConfig(config);
        result = config;
      } else if (what == FIRST_CASH_WHAT) {
        result = CashTaskSection.parseFrom(data);
      } else {
        // The user's data, and what a withdrawal answers: the user with the balance left.
        UserInfo user = UserInfo.parseFrom(data);
        cache.saveLoginUser(user);
        // Both the parsed user and its raw bytes are stored.
        cache.saveLoginUserMetaData(data);
        result = user;
        // A page's refresh (no view of its own) tells the screens and pages that the user changed.
        if (what == USER_WHAT && view == null) {
          state.sendMessage(2, user);
        }
      }
      // The result is posted under the request's own what code, the code that handleMessage
      // switches on.
      handler.sendMessage(what, result);
    }

    @Override
    public void onFailure(Exception e) {
      handler.sendMessage(what, e);
    }
  }
}
