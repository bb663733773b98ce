/*
 * Shows the user's withdrawal history in a pull-to-refresh list. onCreateView sets up the
 * RecyclerView and adapter, reads the user and token from the session once and starts an automatic
 * refresh. Each refresh calls loadRecords, whose CashRecordCallback turns the outcome into a
 * handler message. handleMessage then updates the adapter or shows a toast, and ends the refresh
 * indicator in every case.
 */
package com.elvetor.module.ui.fragment.cash;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.network.request.CashMessagesRequest;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.data.protobuf.income.PBCashRecordList;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.ui.adapter.CashRecordAdapter;
import com.elvetor.module.ui.base.BaseFragment;
import com.elvetor.module.ui.customviews.PullRefreshLayout;
import com.elvetor.ycb.R;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.IOException;
import java.util.List;

public class CashRecordFragment extends BaseFragment implements Handler.Callback {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cash_record_reflesh_layout)
    PullRefreshLayout mRefreshLayout;

    private PBUser user;

    /**
     * Read once in onCreateView and not refreshed afterwards.
     */
    private String token;

    private CashRecordAdapter recordAdapter;

    /**
     * MSG_RECORDS carries the decoded record list; MSG_ERROR carries the toast text.
     */
    private final static int MSG_ERROR = 1;
    private final static int MSG_RECORDS = 2;
    private final static int MSG_TOKEN_TIMEOUT = 80;

    private MessageHandler handler = new MessageHandler(this);

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_cash_record, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recordAdapter = new CashRecordAdapter(getActivity());
        recyclerView.setAdapter(recordAdapter);

        UserSession userSession = UserSession.getInstance();
        // Read once; a null user makes every refresh finish at once without a request.
        user = userSession.getUser();
        token = userSession.getToken();

        mRefreshLayout.setHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadRecords();
            }
        });
        // Posted instead of called directly, so the auto refresh runs after onCreateView returns
        // and the layout is attached.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        }, 0);

        return rootView;
    }

    /**
     * 获取提现记录
     */
    private void loadRecords(){
        // Ends the indicator at once, because no request and so no handler message will follow.
        if (user == null) {
            mRefreshLayout.refreshComplete();
        } else {
            CashMessagesRequest request = new CashMessagesRequest();
            request.requestCashRecords(user.uid.intValue(), token, new CashRecordCallback());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages that arrive after destruction are dropped without touching views.
        if (!destroyed.get()) {
            switch (msg.what) {
                case MSG_ERROR:
                    ToastHelper.getInstance().show(getActivity(), (String) msg.obj);
                    break;
                case MSG_RECORDS:
                    // Raw list holding the record elements of the decoded PBCashRecordList.
                    List records = (List) msg.obj;
                    recordAdapter.setRecords(records);
                    break;
                case MSG_TOKEN_TIMEOUT:
                    Activity activity = getActivity();
                    ToastHelper.getInstance().show(activity, getString(R.string.user_token_timeout));
                    // An expired token finishes the host activity after the toast.
                    activity.finish();
                    break;
                default:
                    break;
            }
            // Called after every handled message, errors included, so the spinner stops whatever
            // the outcome.
            mRefreshLayout.refreshComplete();
        }
        return true;
    }

    /**
     * Every outcome is sent as one handler message; nothing here touches views directly.
     */
    private class CashRecordCallback implements ApiCallback {

        @Override
        public void onFailure(String url, int code, int op, String msg) {
            handler.sendObject(MSG_ERROR, msg);
        }

        @Override
        public void onSuccess(byte[] bytes) {
            try {
                PBCashRecordList cashRecordList = PBCashRecordList.ADAPTER.decode(bytes);
                // Only the record list goes on; the adapter replaces its contents with it.
                handler.sendObject(MSG_RECORDS, cashRecordList.record);
            } catch (IOException e) {
                // A response that fails to decode becomes a generic error toast.
                handler.sendObject(MSG_ERROR, getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            handler.sendObject(MSG_ERROR, errorMessage);
        }

        @Override
        public void onTokenExpired(int code) {
            handler.sendWhat(MSG_TOKEN_TIMEOUT);
        }
    }
}
