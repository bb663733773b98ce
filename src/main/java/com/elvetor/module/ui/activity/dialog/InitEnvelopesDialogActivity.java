/*
 * Chains two network calls and then opens the group screen. onCreate starts the enter call, and
 * every API callback only sends a message to the handler, so the steps run in handleMessage in
 * order. MSG_ENTERED keeps the answer only when it has a popUpRoute and starts the ads call.
 * MSG_ADS builds the EnvelopesGroupActivity intent, and MSG_ERROR or MSG_TOKEN_TIMEOUT shows a
 * toast and closes. Both later steps reuse the group and config read in onCreate.
 */
package com.elvetor.module.ui.activity.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.envelopes.PBEnterHongBaoGroupResponse;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoAd;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoAds;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoGroup;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoNewConfig;
import com.elvetor.module.network.api.EnvelopesApi;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.ui.activity.envelopes.EnvelopesGroupActivity;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.ycb.R;

import java.io.IOException;
import java.util.ArrayList;

/**
 * "Entering the group": enters the group of the "group" extra for the logged-in user, fetches the
 * group's ads, then opens the group's envelopes with them and closes. When the server says the
 * user may not receive there yet, its answer goes along as the enter data. A refusal or a failed
 * call closes it with the message.
 */
public class InitEnvelopesDialogActivity extends BaseActivity implements Handler.Callback {

    private static final int MSG_ERROR = 1;
    private static final int MSG_ENTERED = 2;
    private static final int MSG_ADS = 3;
    private static final int MSG_TOKEN_TIMEOUT = 4;

    private PBHongBaoGroup group;
    private PBHongBaoNewConfig config;
    /**
     * Stays null unless the enter answer had a popUpRoute; only then is it passed on as
     * EXTRA_ENTER_DATA.
     */
    private PBEnterHongBaoGroupResponse enterData;
    private final EnvelopesApi api = new EnvelopesApi();
    private final MessageHandler handler = new MessageHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init_envelopes_dialog);
        // Touching outside the dialog does not close it, so the user waits until the calls end.
        setFinishOnTouchOutside(false);
        group = (PBHongBaoGroup) getIntent().getSerializableExtra("group");
        config = (PBHongBaoNewConfig) getIntent().getSerializableExtra("config");
        UserSession session = UserSession.getInstance();
        // Uses the logged-in user's uid and token; the outcome comes back only through the handler
        // messages below.
        api.enterGroup(session.getUser().uid, session.getToken(), group.idx, new ApiCallback() {
            @Override
            public void onFailure(String url, int httpStatus, int apiCode, String message) {
                handler.send(MSG_ERROR, getString(R.string.net_unable_connect));
            }

            @Override
            public void onSuccess(byte[] data) {
                try {
                    handler.send(MSG_ENTERED, PBEnterHongBaoGroupResponse.ADAPTER.decode(data));
                } catch (IOException e) {
                    // An answer that cannot be decoded is treated as an error with a generic
                    // message.
                    handler.send(MSG_ERROR, getString(R.string.get_data_fail));
                }
            }

            @Override
            public void onError(int code, String message) {
                handler.send(MSG_ERROR, message);
            }

            @Override
            public void onTokenExpired(int code) {
                handler.send(MSG_TOKEN_TIMEOUT);
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages that arrive after the screen is destroyed are dropped, so no toast, ads call or
        // group screen follows a closed dialog.
        if (destroyed.get()) {
            return true;
        }
        switch (msg.what) {
            case MSG_ENTERED:
                PBEnterHongBaoGroupResponse response = (PBEnterHongBaoGroupResponse) msg.obj;
                enterData = response.popUpRoute != null ? response : null;
                api.requestGroupAds(group.idx, new AdsCallback());
                break;
            case MSG_ADS:
                Intent intent = new Intent(this, EnvelopesGroupActivity.class);
                intent.putExtra(EnvelopesGroupActivity.EXTRA_GROUP, group);
                intent.putExtra(EnvelopesGroupActivity.EXTRA_CONFIG, config);
                // msg.obj is always an ArrayList here: AdsCallback sends one on success and an
                // empty one on every failure path.
                intent.putExtra(EnvelopesGroupActivity.EXTRA_ADV_LIST, (ArrayList<PBHongBaoAd>) msg.obj);
                intent.putExtra(EnvelopesGroupActivity.EXTRA_START_LIST, new ArrayList<>(group.startTime));
                // Server seconds minus device seconds. For example, serverTime 1000 with the
                // device at 990 gives 10, the amount to add to device time to get server time.
                intent.putExtra(EnvelopesGroupActivity.EXTRA_DIFFERENCE,
                        config.serverTime - (int) (System.currentTimeMillis() / 1000));
                if (enterData != null) {
                    intent.putExtra(EnvelopesGroupActivity.EXTRA_ENTER_DATA, enterData);
                }
                startActivity(intent);
                // Closing right after starting the group screen lets it replace this dialog.
                finish();
                break;
            case MSG_ERROR:
                ToastHelper.getInstance().show(this, (String) msg.obj);
                finish();
                break;
            case MSG_TOKEN_TIMEOUT:
                ToastHelper.getInstance().show(this, getString(R.string.user_token_timeout));
                finish();
                break;
        }
        return true;
    }

    /** The group opens without ads when they can't be had. */
    private class AdsCallback implements ApiCallback {

        @Override
        public void onFailure(String url, int httpStatus, int apiCode, String message) {
            // Sends an empty list rather than an error, so once entering succeeded the flow always
            // reaches the group screen.
            handler.send(MSG_ADS, new ArrayList<PBHongBaoAd>());
        }

        @Override
        public void onSuccess(byte[] data) {
            try {
                handler.send(MSG_ADS, new ArrayList<>(PBHongBaoAds.ADAPTER.decode(data).ad));
            } catch (IOException e) {
                // A decode failure goes through the failure path, so it too opens the group
                // without ads.
                onFailure(null, 0, 0, e.getMessage());
            }
        }

        @Override
        public void onError(int code, String message) {
            onFailure(null, 0, 0, message);
        }
    }
}
