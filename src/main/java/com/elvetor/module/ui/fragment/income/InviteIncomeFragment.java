/*
 * Shows the signed-in user's invite income records in a pull-to-refresh list. onCreateView binds
 * the views, attaches an adapter, captures the session's user and token, and schedules an
 * automatic refresh. Every refresh, whether automatic or pulled, calls loadRecords. The request's
 * RecordCallback turns each outcome into a message code sent through handler, which was built with
 * this fragment as its callback. handleMessage then updates the adapter, shows a toast or finishes
 * the activity, and ends the refresh.
 */
package com.elvetor.module.ui.fragment.income;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.network.request.CashMessagesRequest;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.income.PBInviteIncomeRecordList;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.ui.adapter.income.InviteIncomeAdapter;
import com.elvetor.module.ui.base.BaseFragment;
import com.elvetor.module.ui.customviews.PullRefreshLayout;
import com.elvetor.ycb.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.List;

/**
 * 邀请收益记录
 */

public class InviteIncomeFragment extends BaseFragment implements Handler.Callback {

    /**
     * Message codes shared by RecordCallback and handleMessage; a code not listed here still stops
     * the refresh spinner but does nothing else.
     */
    private final static int MSG_SHOW_ERROR = 1;
    private final static int MSG_DATA_LOADED = 2;
    private static final int MSG_TOKEN_TIMEOUT = 80;

    /**
     * Read once in onCreateView, so every refresh of this view reuses the session values from when
     * the view was created.
     */
    private PBUser user;
    private String token;

    @BindView(R.id.pull_refresh_layout)
    PullRefreshLayout mPullRefreshLayout;
    @BindView(R.id.item_list)
    RecyclerView mRecyclerViewList;

    private InviteIncomeAdapter adapter;
    private MessageHandler handler = new MessageHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_income, container, false);
        unbinder = ButterKnife.bind(this, view);

        mRecyclerViewList.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        adapter = new InviteIncomeAdapter(getActivity());
        mRecyclerViewList.setAdapter(adapter);

        mPullRefreshLayout.setHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the list rather than the content argument, so a pull starts a refresh
                // only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerViewList, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadRecords();
            }
        });


        // Must run before the delayed autoRefresh fires, because loadRecords reads user.uid and
        // token from these fields.
        UserSession session = UserSession.getInstance();
        user = session.getUser();
        token = session.getToken();

        // Posting with a 100 ms delay starts the first load after onCreateView has returned the
        // view, without the user pulling.
        mPullRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullRefreshLayout.autoRefresh();
            }
        }, 100);

        return view;
    }

    /**
     * 加载数据
     */
    private void loadRecords() {
        CashMessagesRequest request = new CashMessagesRequest();
        request.getInviteIncomeRecords(user.uid, token, new RecordCallback());
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Messages arriving after the fragment is destroyed are ignored, so no toast, adapter or
        // view is touched then.
        if (!destroyed.get()) {
            switch (msg.what) {
                case MSG_SHOW_ERROR:
                    ToastHelper.getInstance().show(getActivity(), (String) msg.obj);
                    break;
                case MSG_DATA_LOADED:
                    if (msg.obj != null) {
                        List items = (List) msg.obj;
                        // A null or empty result leaves the records already shown in place; for
                        // example, a refresh that returns zero items keeps the old list.
                        if (items.size() != 0) {
                            adapter.setRecords(items);
                        }
                    }
                    break;
                case MSG_TOKEN_TIMEOUT:
                    Activity activity = getActivity();
                    ToastHelper.getInstance().show(activity, getString(R.string.user_token_timeout));
                    activity.finish();
                    break;
            }
            // Runs after every message type, so success, error and token expiry all end the
            // refresh animation.
            mPullRefreshLayout.refreshComplete();
        }
        return true;
    }

    private class RecordCallback implements ApiCallback {

        @Override
        public void onFailure(String url, int statusCode, int reqResult, String errorMessage) {
            handler.send(MSG_SHOW_ERROR, errorMessage);
        }

        @Override
        public void onSuccess(byte[] raw) {
            try {
                // Any decode exception becomes the generic fetch-failure toast, so a malformed
                // body still ends the refresh.
                PBInviteIncomeRecordList list = PBInviteIncomeRecordList.ADAPTER.decode(raw);
                handler.send(MSG_DATA_LOADED, list.record);
            } catch (Exception e) {
                handler.send(MSG_SHOW_ERROR, getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            handler.send(MSG_SHOW_ERROR, errorMessage);
        }

        @Override
        public void onTokenExpired(int statusCode) {
            //登录凭证失效
            handler.send(MSG_TOKEN_TIMEOUT);
        }
    }
}
