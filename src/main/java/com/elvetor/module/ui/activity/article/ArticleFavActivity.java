/*
 * Lists the logged-in user's favourite articles with pull-to-refresh and lets the user remove one
 * through a long-press context menu. Requests go through ArticleApi; two callback classes turn
 * each outcome into a message code, and handleMessage is where the views, the progress dialog and
 * the local ArticleFavStore are updated. onResume triggers autoRefresh, which reaches loadData
 * through the refresh handler set in onCreate. A successful load records every article id in the
 * store, and a successful removal deletes that row from both the adapter and the store. A missing
 * user or an expired token ends with a toast and finish.
 */
package com.elvetor.module.ui.activity.article;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.db.dao.ArticleFavStore;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.net.api.ArticleApi;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.article.CPBArticleAd;
import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.data.protobuf.article.PBArticleList;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.ui.adapter.article.ArticleAdapter;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.ui.customviews.OnItemClickListener;
import com.elvetor.module.ui.customviews.PullRefreshLayout;
import com.elvetor.ycb.R;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的文章
 */
public class ArticleFavActivity extends BaseActivity
    implements Handler.Callback, View.OnCreateContextMenuListener, OnItemClickListener {

  @BindView(R.id.action_head_title)
  TextView mTitle;

  @BindView(R.id.fav_list)
  RecyclerView mFavList;

  @BindView(R.id.fav_load_data_layout)
  LinearLayout mLoadDataLayout;

  @BindView(R.id.fav_load_data_tv)
  TextView mLoadDataTv;

  @BindView(R.id.fav_reflesh_layout)
  PullRefreshLayout mRefreshLayout;

  /**
   * Created only when a removal starts, so it stays null until then; message branches that may run
   * earlier check for null.
   */
  private ProgressDialog progressDialog;

  /**
   * Every callback below reports through this handler; the activity's handleMessage receives the
   * messages.
   */
  private MessageHandler handler = new MessageHandler(this);

  /**
   * Message codes shared by the two callbacks and handleMessage.
   */
  private final static int MSG_LOAD_FAILED = 1;

  private final static int MSG_EMPTY = 2;

  private final static int MSG_LOADED = 3;

  private final static int MSG_CANCEL_OK = 4;

  private final static int MSG_CANCEL_FAILED = 5;

  private final static int MSG_TOKEN_TIMEOUT = 80;

  private ArticleAdapter adapter;

  /**
   * User and token are read once in onCreate, so a session change is not seen until the activity
   * is created again.
   */
  private PBUser user = null;

  private String token;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fav);

    mTitle.setText(getString(R.string.my_award_personal_fav));

    final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mFavList.setLayoutManager(layoutManager);
    adapter = new ArticleAdapter(this, this);
    adapter.setOnItemClickListener(this);
    mFavList.setAdapter(adapter);

    // Starts with the list visible and the empty/failed panel hidden.
    showList();//默认显示列表

    UserSession session = UserSession.getInstance();
    user = session.getUser();
    token = session.getToken();

    mRefreshLayout.setHandler(new PtrHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        loadData();//刷新数据
      }

      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the list cannot scroll further up, i.e. it is at its
        // top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mFavList, header);
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    //延迟一会后自动刷新
    mRefreshLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
        mRefreshLayout.autoRefresh();
      }
    }, 100);
  }

  /**
   * 从网络加载数据
   */
  private void loadData() {
    // With no user, no request is made; the screen closes instead.
    if (null == user) {
      ToastHelper.getInstance().show(this, getString(R.string.user_token_timeout));
      finish();
      return;
    }

    ArticleApi api = new ArticleApi();
    api.getFavList(user.uid, token, new LoadListCallback());
  }

  /**
   * 显示加载数据失败
   */
  private void showLoadFailed() {
    mLoadDataLayout.setVisibility(View.VISIBLE);
    mFavList.setVisibility(View.GONE);
    mLoadDataTv.setText(getString(R.string.get_data_fail));
  }

  /**
   * 显示没有数据
   */
  private void showEmpty() {
    mLoadDataLayout.setVisibility(View.VISIBLE);
    mFavList.setVisibility(View.GONE);
    mLoadDataTv.setText(getString(R.string.fav_get_data_empty));
  }

  /**
   * 显示文章列表
   */
  private void showList() {
    mLoadDataLayout.setVisibility(View.GONE);
    mFavList.setVisibility(View.VISIBLE);
  }

  @OnClick({R.id.fav_load_data_btn, R.id.action_head_back_btn})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.fav_load_data_btn:
        showList();
        // The list is shown first so the refresh header appears over it instead of over the
        // failure panel.
        mRefreshLayout.autoRefresh();//再刷新显示出刷新控件
        break;
      case R.id.action_head_back_btn:
        finish();
        break;
    }
  }


  @Override
  public void onItemClick(View view, int positon, Object info) {
    // The info argument is ignored; the article comes from the adapter at the clicked position.
    ArticleDetailActivity.start(this, adapter.getItem(positon));
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    // The view's tag must be an Integer row position; a missing tag throws NullPointerException on
    // unboxing.
    int position = (Integer) v.getTag();
    // The row position becomes the item id, and the plain cancel entry uses -1; e.g. long-pressing
    // row 3 gives item id 3.
    menu.add(0, position, 0, "取消收藏");
    menu.add(0, -1, 0, "取消");
    super.onCreateContextMenu(menu, v, menuInfo);
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    if (null == user) {
      ToastHelper.getInstance().show(this, getString(R.string.user_token_timeout));
      finish();
      return super.onContextItemSelected(item);
    }

    int itemId = item.getItemId();
    // Only ids of 0 or above mean remove; -1 just closes the menu.
    if (itemId >= 0) {
      //取消收藏
      progressDialog = new ProgressDialog(this);
      // Not cancelable, so the user cannot act again until a callback message dismisses it.
      progressDialog.setCancelable(false);
      progressDialog.setTitle(R.string.fav_cancle_title);
      progressDialog.setMessage(getString(R.string.like_wait_tips));
      progressDialog.show();
      int uid = user.uid;
      PBArticle article = adapter.getItem(itemId);
      ArticleApi api = new ArticleApi();
      // The callback carries the row position so the success message knows which row to drop.
      api.cancelCollection(article.id, uid, token, new CancelFavCallback(itemId));
    }
    return super.onContextItemSelected(item);
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Messages arriving after the activity is destroyed are dropped so no view is touched.
    if (destroyed.get()) {
      return false;
    }

    switch (msg.what) {
      case MSG_LOAD_FAILED:
        mRefreshLayout.refreshComplete();
        ToastHelper.getInstance().show(this, (String) msg.obj);
        showLoadFailed();
        break;
      case MSG_EMPTY:
        // Stops the refresh animation, then waits 80 ms before swapping in the empty panel.
        mRefreshLayout.refreshComplete();
        //稍后显示没有数据的提示
        mRefreshLayout.postDelayed(new Runnable() {
          @Override
          public void run() {
            showEmpty();
          }
        }, 80);
        break;
      case MSG_LOADED:
        List<CPBArticleAd> list = (List<CPBArticleAd>) msg.obj;
        mRefreshLayout.refreshComplete();
        showList();
        adapter.setData(list, 0);
        break;
      case MSG_CANCEL_OK:
        int position = (Integer) msg.obj;
        // Removes the row first, then deletes the same article id from the local store under the
        // current user.
        final PBArticle article = adapter.removeArticle(position);
        ArticleFavStore favStore = new ArticleFavStore();
        favStore.delete(user.uid, article.id);
        progressDialog.dismiss();
        break;
      case MSG_CANCEL_FAILED:
        if (progressDialog != null) {
          progressDialog.dismiss();
        }
        ToastHelper.getInstance().show(this, (String) msg.obj);
        break;
      case MSG_TOKEN_TIMEOUT:
        // A token timeout can come from either a load or a removal, so both the refresh header and
        // any dialog are closed.
        mRefreshLayout.refreshComplete();
        if (progressDialog != null) {
          progressDialog.dismiss();
        }
        ToastHelper.getInstance().show(this, getString(R.string.user_token_timeout));
        finish();
        break;
    }
    return false;
  }

  /**
   * 加载收藏列表回调接口
   */
  private class LoadListCallback implements ApiCallback {
    @Override
    public void onFailure(String url, int errorCode, int statusCode, String message) {
      handler.send(MSG_LOAD_FAILED, message);
    }

    /**
     * Maps the response to MSG_LOADED, MSG_EMPTY or MSG_LOAD_FAILED.
     */
    @Override
    public void onSuccess(byte[] bytes) {
      try {
        // Malformed bytes throw IOException, which is reported as a load failure.
        PBArticleList pbArticles = PBArticleList.ADAPTER.decode(bytes);
        List<PBArticle> articles = pbArticles.article;
        // Both a null and an empty article list lead to the empty panel.
        if (articles != null && articles.size() > 0) {
          List<CPBArticleAd> list = new ArrayList<>();
          for (PBArticle article : articles) {
            list.add(new CPBArticleAd(article, null, 0));
          }
          // The list is posted before the store writes, so the UI update does not wait for them.
          handler.send(MSG_LOADED, list);

          //记录收藏的文章
          ArticleFavStore favStore = new ArticleFavStore();
          for (PBArticle article : articles) {
            favStore.insert(article.id, user.uid);
          }
        } else {
          handler.sendEmptyMessage(MSG_EMPTY);
        }
      } catch (IOException e) {
        handler.send(MSG_LOAD_FAILED);
      }
    }

    @Override
    public void onError(int statusCode, String message) {
      handler.send(MSG_LOAD_FAILED);
    }

    @Override
    public void onTokenExpired(int httpCode) {
      handler.send(MSG_TOKEN_TIMEOUT);
    }
  }

  /**
   * Reports the outcome of one removal, keeping the row position it was created for.
   */
  private class CancelFavCallback implements ApiCallback {

    private int itemId;

    public CancelFavCallback(int itemId) {
      this.itemId = itemId;
    }

    @Override
    public void onFailure(String url, int errorCode, int statusCode, String message) {
      handler.send(MSG_CANCEL_FAILED, message);
    }

    @Override
    public void onSuccess(byte[] bytes) {
      // The response body is ignored; any success counts as removal of that row.
      handler.send(MSG_CANCEL_OK, itemId);
    }

    @Override
    public void onError(int statusCode, String message) {
      handler.send(MSG_CANCEL_FAILED, message);
    }

    @Override
    public void onTokenExpired(int httpCode) {
      handler.send(MSG_TOKEN_TIMEOUT);
    }
  }
}
