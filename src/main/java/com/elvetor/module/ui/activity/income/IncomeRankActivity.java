/*
 * Shows an income ranking list in a RecyclerView inside a pull-to-refresh layout. Each refresh,
 * whether started automatically shortly after creation or by the user pulling, executes the same
 * CashMessagesRequest with a new RankResultListener. The listener turns each outcome into a
 * message sent through MessageHandler, and handleMessage then fills the adapter, shows a toast, or
 * finishes on token expiry, ending the refresh in every case. Messages that arrive after the
 * inherited destroyed flag is set are ignored.
 */
package com.elvetor.module.ui.activity.income;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.network.request.CashMessagesRequest;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.data.protobuf.income.PBUserIncomeRankList;
import com.elvetor.module.ui.adapter.rank.RankAdapter;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.ui.customviews.PullRefreshLayout;
import com.elvetor.ycb.R;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.IOException;
import java.util.List;

public class IncomeRankActivity extends BaseActivity implements Handler.Callback {

  /**
   * These message codes are shared between RankResultListener, which sends them, and
   * handleMessage, which reads them.
   */
  private static final int MSG_ERROR = 1;
  private static final int MSG_DATA = 2;
  private static final int MSG_TOKEN_TIMEOUT = 80;

  @BindView(R.id.rank_pull_refresh_layout)
  PullRefreshLayout mRankPullRefreshLayout;
  @BindView(R.id.rank_rv)
  RecyclerView mRankRv;
  @BindView(R.id.action_head_title)
  TextView mHeadTitleTv;

  /**
   * One request instance is reused for every refresh.
   */
  private CashMessagesRequest rankRequest;
  private RankAdapter rankAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_income_rank);
    mHeadTitleTv.setText(getString(R.string.income_rank));

    rankAdapter = new RankAdapter(this);
    mRankRv.setAdapter(rankAdapter);
    rankRequest = new CashMessagesRequest();
    mRankPullRefreshLayout.setHandler(new PtrDefaultHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        rankRequest.execute(new RankResultListener());
      }
    });
    // autoRefresh is posted on the layout with a 100 ms delay; it fires onRefreshBegin, which
    // starts the first request.
    mRankPullRefreshLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
        mRankPullRefreshLayout.autoRefresh();
      }
    }, 100);
  }

  @OnClick({R.id.action_head_back_btn})
  public void OnClick() {
    finish();
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Once the activity is destroyed, late results skip all view work.
    if (destroyed.get()) {
      return false;
    }
    switch (msg.what) {
      case MSG_DATA:
        // The raw list is passed straight to the adapter without checking element types.
        List rankList = (List) msg.obj;
        rankAdapter.setData(rankList);
        mRankPullRefreshLayout.refreshComplete();
        break;
      case MSG_ERROR:
        mRankPullRefreshLayout.refreshComplete();
        ToastHelper.getInstance().show(this, (String) msg.obj);
        break;
      case MSG_TOKEN_TIMEOUT:
        ToastHelper.getInstance().show(this, getString(R.string.user_token_timeout));
        mRankPullRefreshLayout.refreshComplete();
        finish();
        break;
    }
    return false;
  }

  private class RankResultListener implements ApiCallback {

    @Override
    public void onFailure(String path, int what, int arg1, String errMsg) {
      // The failure details are discarded in favour of a generic connection message.
      handler.send(MSG_ERROR, getString(R.string.net_unable_connect));
    }

    @Override
    public void onSuccess(byte[] resultData) {
      try {
        // A payload that fails to decode is reported with get_data_fail instead of being thrown.
        PBUserIncomeRankList incomeRankList = PBUserIncomeRankList.ADAPTER
            .decode(resultData);
        handler.send(MSG_DATA, incomeRankList.rank);

      } catch (IOException e) {
        handler.send(MSG_ERROR, getString(R.string.get_data_fail));
      }
    }

    @Override
    public void onError(int reason, String errMsg) {
      handler.send(MSG_ERROR, errMsg);
    }

    @Override
    public void onTokenExpired(int arg) {
      // Token expiry becomes a message whose handling shows a toast and closes this screen.
      handler.send(MSG_TOKEN_TIMEOUT);
    }

  }

  /**
   * Initialized with the instance, before onCreate, so it exists before any request can call back.
   */
  private MessageHandler handler = new MessageHandler(this);

}
