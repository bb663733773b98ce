/*
 * Shows the paged list of envelope receivers for the rank id given in the intent, loading 50
 * entries per request. onCreate checks the id, shows a non-cancelable progress dialog and requests
 * page 1. RankCallback decodes each reply and sends the entry list, or an error text, through
 * handler to handleMessage, which appends the page and decides whether more exist. The first full
 * page installs Paginate, which then calls onLoadMore as the user scrolls near the end, after
 * checking isLoading and hasLoadedAllItems. The loading, reachedEnd, retryPending and page fields
 * are the state these callbacks share.
 */
package com.elvetor.module.ui.activity.envelopes;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.paginate.Paginate;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoReceiveInfoList;
import com.elvetor.module.network.api.EnvelopesApi;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.ui.adapter.envelopes.RankAdapter;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.ui.customviews.LoadingViewProvider;
import com.elvetor.ycb.R;

import java.util.ArrayList;
import java.util.List;

public class EnvelopesRankActivity extends BaseActivity implements Handler.Callback, Paginate.Callbacks {

  private static final int MSG_ERROR = 1;
  private static final int MSG_RESULT = 2;

  @BindView(R.id.action_head_title) TextView mActionHeadTitle;
  @BindView(R.id.rank_list) RecyclerView mRankList;

  private ProgressDialog progressDialog;
  private RankAdapter adapter;
  /**
   * Set by onLoadMore and cleared when a non-empty page or an error arrives; Paginate reads it
   * through isLoading.
   */
  private boolean loading;
  /**
   * Set when a reply holds fewer than PAGE_SIZE entries and returned to Paginate by
   * hasLoadedAllItems.
   */
  private boolean reachedEnd;
  /**
   * Set by RankCallback after a failed request; the next hasLoadedAllItems turns loading back on
   * after the error handler switched it off.
   */
  private boolean retryPending;
  private Paginate paginate;
  private EnvelopesApi api;
  private int rankId;
  /**
   * 1-based number of the next page to request; it advances only after a non-empty page has been
   * added.
   */
  private int page;
  private final int PAGE_SIZE = 50;

  private MessageHandler handler = new MessageHandler(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_envelopes_rank);
    mActionHeadTitle.setText(R.string.envelopes_get_rank_title);
    // The rank id is read from the extra whose key is this class's simple name; a missing or
    // non-positive id closes the screen at once and leaves adapter, api, paginate and the dialog
    // null, which onDestroy checks for.
    rankId = getIntent().getIntExtra(getClass().getSimpleName(), 0);
    if (rankId <= 0) {
      finish();
    } else {
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
      linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      mRankList.setLayoutManager(linearLayoutManager);
      adapter = new RankAdapter(getApplicationContext());
      mRankList.setAdapter(adapter);
      page = 1;
      api = new EnvelopesApi();
      progressDialog = new ProgressDialog(this);
      progressDialog.setCancelable(false);
      progressDialog.setTitle(com.edmodo.cropper.R.string.app_name);
      progressDialog.setMessage(getString(R.string.getting_data_tips));
      progressDialog.show();
      requestRankPage();
    }
  }

  @Override
  protected void onDestroy() {
    if (paginate != null) {
      paginate.unbind();
    }
    if (adapter != null) {
      adapter.release();
    }
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    super.onDestroy();
  }

  @OnClick(R.id.action_head_back_btn)
  public void onClick() {
    finish();
  }

  private void requestRankPage() {
    api.requestReceiveRank(rankId, page, PAGE_SIZE, new RankCallback());
  }

  @Override
  public boolean handleMessage(Message msg) {
    if (!destroyed.get()) {
      switch (msg.what) {
        case MSG_ERROR:
          progressDialog.dismiss();
          if (paginate != null) {
            paginate.setHasMoreDataToLoad(false);
          }
          loading = false;
          ToastHelper.getInstance().show(this, (String) msg.obj);
          break;
        case MSG_RESULT:
          List list = (List) msg.obj;
          // Example: 50 entries on page 1 are added, page becomes 2 and more loading stays on; 12
          // entries are added and end the list; 0 entries add nothing, keep page and end the list.
          if (list.size() > 0) {
            adapter.addItems(list, page);
            page++;
            loading = false;
          }
          if (list.size() < PAGE_SIZE) {
            reachedEnd = true;
            if (paginate != null) {
              paginate.setHasMoreDataToLoad(false);
            }
          } else {
            // Paginate is installed only after the first full page, so a short first page never
            // shows a loading row; the threshold of 5 triggers onLoadMore when five rows remain
            // below the visible ones.
            if (paginate == null) {
              paginate = Paginate.with(mRankList, this)
                  .setLoadingTriggerThreshold(5)
                  .addLoadingListItem(true)
                  .setLoadingListItemCreator(new LoadingViewProvider())
                  .build();
            }
            reachedEnd = false;
            paginate.setHasMoreDataToLoad(true);
          }
          progressDialog.dismiss();
          break;
      }
    }
    return true;
  }

  @Override
  public void onLoadMore() {
    loading = true;
    requestRankPage();
  }

  @Override
  public boolean isLoading() {
    return loading;
  }

  @Override
  public boolean hasLoadedAllItems() {
    // Paginate asks this before loading more, so a pending retry re-enables loading here once for
    // each failure.
    if (retryPending) {
      retryPending = false;
      paginate.setHasMoreDataToLoad(true);
    }
    return reachedEnd;
  }

  /**
   * A decode failure becomes an error message, and a null receiveInfo becomes an empty list, which
   * handleMessage treats as the last page.
   */
  private class RankCallback implements ApiCallback {

    @Override
    public void onFailure(String requestId, int statusCode, int netErrorCode, String message) {
      handler.sendMessage(MSG_ERROR, message);
      retryPending = true;
    }

    @Override
    public void onSuccess(byte[] data) {
      try {
        PBHongBaoReceiveInfoList list = PBHongBaoReceiveInfoList.ADAPTER.decode(data);
        if (list.receiveInfo != null) {
          handler.sendMessage(MSG_RESULT, list.receiveInfo);
        } else {
          handler.sendMessage(MSG_RESULT, new ArrayList());
        }
      } catch (Exception e) {
        handler.sendMessage(MSG_ERROR, getString(R.string.get_data_fail));
      }
    }

    @Override
    public void onError(int errorCode, String message) {
      handler.sendMessage(MSG_ERROR, message);
      retryPending = true;
    }

  }

}
