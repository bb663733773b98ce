/*
 * Lists the sign-in items from the session's config and, when one is tapped, sends a sign request
 * for it on behalf of the logged-in user. A tap checks connectivity and login, shows a progress
 * dialog, and hands a SignResultCallback to CashMessagesRequest.sign. The callback never touches
 * the UI directly: it posts message codes with a Bundle or string to the MessageHandler built with
 * this activity, and handleMessage shows a toast or a SignResultDialog and then dismisses the
 * progress dialog.
 */
package com.elvetor.module.ui.activity.sign;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.network.request.CashMessagesRequest;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.util.NetworkUtils;
import com.elvetor.module.data.event.UserEvent;
import com.elvetor.module.data.protobuf.global.PBConfig;
import com.elvetor.module.data.protobuf.global.PBSignConfig;
import com.elvetor.module.data.protobuf.global.PBSignItem;
import com.elvetor.module.data.protobuf.income.PBUserIncomeInfo;
import com.elvetor.module.data.protobuf.route.PBHongBaoPopUpRote;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.ui.activity.user.LoginActivity;
import com.elvetor.module.ui.adapter.sign.SignItemAdapter;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.ui.customviews.OnItemClickListener;
import com.elvetor.module.ui.dialog.SignResultDialog;
import com.elvetor.ycb.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 签到列表界面
 */
public class SignListActivity extends BaseActivity implements Handler.Callback ,OnItemClickListener{

    /**
     * Message codes sent by SignResultCallback and switched on in handleMessage; any other code
     * only dismisses the progress dialog.
     */
    private static final int MSG_TOAST = 1;
    private static final int MSG_RESULT_SUCCESS  =2;
    private static final int MSG_RESULT_FAILURE  =3;
    private static final int MSG_TOKEN_TIMEOUT = 80;


    @BindView(R.id.action_head_title)
    TextView mHeadTitle;
    @BindView(R.id.sign_item_list)
    RecyclerView mSignItemList;

    private SignItemAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Built with this activity as its callback, so the messages the request callback sends come
     * back to handleMessage.
     */
    private MessageHandler handler = new MessageHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_list);
        mHeadTitle.setText(R.string.sign_title);
        UserSession userSession = UserSession.getInstance();
        PBConfig pbConfig = userSession.getConfig();
        // A missing config, a missing sign config, or a null or empty item list leaves the
        // RecyclerView without an adapter, so no items show and onItemClick is never reached.
        PBSignConfig pbSignConfig = pbConfig == null ? null : pbConfig.signConfig;
        if (pbSignConfig != null) {
            if (pbSignConfig.item != null && pbSignConfig.item.size() > 0) {
                adapter = new SignItemAdapter(this);
                adapter.setItems(pbSignConfig.item);
                mSignItemList.setAdapter(adapter);
            }
        }
    }

    @OnClick(R.id.action_head_back_btn)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        // data is the item the adapter reports for the tapped row and is cast without a check, so
        // the adapter must pass a PBSignItem.
        final PBSignItem item = (PBSignItem) data;
        // Offline taps stop here with a toast, before the login check, so no login screen opens
        // without a network.
        if (!NetworkUtils.isConnected(this)) {
            ToastHelper.getInstance().show(this, getString(R.string.net_unable_connect));
            return;
        }
        // When checkLogin returns false it has already shown the not-logged-in toast and opened
        // LoginActivity, so nothing more happens here.
        if (checkLogin()) {
            UserSession userSession = UserSession.getInstance();
            PBUser currentUser = userSession.getUser();
            final String token = userSession.getToken();

            //显示签到请求对话框
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(R.string.sign);
            progressDialog.setMessage(getString(R.string.sign_requesting_tips));
            progressDialog.show();
            CashMessagesRequest cashMessagesRequest = new CashMessagesRequest();
            // The item's popUpRoute goes to the callback so it can be put in the result Bundle
            // under "route" for SignResultDialog.
            cashMessagesRequest.sign(currentUser.uid, token,item.idx,  new SignResultCallback(item.popUpRoute));
        }
    }

    /**
     * View状态存储
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 判断用户是否已经登陆
     *
     * @return true-已经登陆, false-未登录
     */
    private boolean checkLogin() {
        // Login here means only that the session holds a user; the token is not checked.
        boolean isLogined = false;
        UserSession userSession = UserSession.getInstance();
        PBUser pbUser = userSession.getUser();
        if (pbUser != null) {
            isLogined = true;
        } else {
            Context appContext = this.getApplicationContext();
            ToastHelper.getInstance().show(appContext, appContext.getString(R.string.not_login_tips));
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
        return isLogined;
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Once the activity is destroyed, messages are dropped and no dialog is shown or
        // dismissed.
        if (!destroyed.get()) {
            switch (msg.what) {
                case MSG_TOAST:
                    ToastHelper.getInstance().show(this, (String) msg.obj);
                    break;
                case MSG_RESULT_SUCCESS:
                    SignResultDialog successDialog = new SignResultDialog();
                    // Both result cases build the same dialog; msg.obj is the Bundle from
                    // onSuccess (result true, income, route) or from onError (result false, msg,
                    // route).
                    successDialog.setArguments((Bundle) msg.obj);
                    successDialog.show(getSupportFragmentManager(), "dialog");
                    break;
                case MSG_RESULT_FAILURE:
                    SignResultDialog failureDialog = new SignResultDialog();
                    failureDialog.setArguments((Bundle) msg.obj);
                    failureDialog.show(getSupportFragmentManager(), "dialog");
                    break;
                case MSG_TOKEN_TIMEOUT:
                    ToastHelper.getInstance().show(this, getString(R.string.user_token_timeout));
                    finish();
                    break;
            }
            // Runs after every message code, so the progress dialog closes whether the sign
            // succeeded, failed or the token expired.
            progressDialog.dismiss();
        }
        return true;
    }


    /**
     * 用户签到回调
     */
    private class SignResultCallback implements ApiCallback {
        private PBHongBaoPopUpRote popUpRoute;
        public SignResultCallback(PBHongBaoPopUpRote route){
            this.popUpRoute = route;
        }

        @Override
        public void onFailure(String logId, int httpCode, int errnoCode, String msg) {
            // Failures become a plain toast with the text from the request layer rather than a
            // result dialog.
            handler.sendMessage(MSG_TOAST, msg);
        }

        @Override
        public void onSuccess(byte[] data) {
            try {
                // A decoding failure and a missing session user (currentUser.balance on null) both
                // fall into the catch below and give the get_data_fail toast.
                PBUserIncomeInfo incomeInfo = PBUserIncomeInfo.ADAPTER.decode(data);
                UserSession userSession = UserSession.getInstance();
                PBUser currentUser = userSession.getUser();
                String token = userSession.getToken();
                float balance = currentUser.balance;
                boolean changed = false;
                // The sign counts as successful only when the returned balance differs from the
                // stored one: stored 1.5 and returned 2.0 saves balance 2.0, posts the event and
                // shows the income dialog, while a returned 1.5 shows the checked_fail toast.
                if (incomeInfo.balance.floatValue() != balance) {
                    PBUser.Builder builder = currentUser.newBuilder();
                    builder.balance(incomeInfo.balance);
                    currentUser = builder.build();
                    userSession.saveUser(currentUser, token);
                    changed = true;
                }
                if (changed) {
                    int uid = currentUser.uid;
                    UserEvent balanceEvent =
                            new UserEvent(6, uid);
                    // Posted only after the new balance is saved, so listeners reading UserSession
                    // see the updated user.
                    EventBus.getDefault().post(balanceEvent);
                }
                if (changed) {
                    Bundle bundle = new Bundle();
                    bundle.putFloat("income", incomeInfo.income);
                    bundle.putBoolean("result", true);
                    bundle.putSerializable("route",popUpRoute);
                    handler.sendMessage(MSG_RESULT_SUCCESS, bundle);
                } else {
                    handler.sendMessage(MSG_TOAST, getString(R.string.checked_fail));
                }
            } catch (Exception ex) {
                handler.sendMessage(MSG_TOAST, getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onError(int what, String msg) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", msg);
            bundle.putBoolean("result", false);
            bundle.putSerializable("route",popUpRoute);
            handler.sendMessage(MSG_RESULT_FAILURE, bundle);
        }

        @Override
        public void onTokenExpired(int what) {
            handler.sendEmptyMessage(MSG_TOKEN_TIMEOUT);
        }
    }
}
