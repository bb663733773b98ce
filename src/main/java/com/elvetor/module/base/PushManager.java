package com.elvetor.module.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.elvetor.module.data.protobuf.update.PBCheckUpdateParams;
import com.elvetor.module.data.protobuf.update.PBUpdateInfo;
import com.elvetor.module.network.HttpClient;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.ui.activity.dialog.UpdateDialogActivity;
import com.elvetor.module.util.AppUtils;
import com.elvetor.ycb.R;
import com.tencent.android.tpush.XGPushManager;

import java.io.IOException;

/**
 * Registers this device for push through XG push while the user has push on, and asks the
 * server whether a newer version of the app is out.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    /** Shows the update check's toasts on the main thread. */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Registers for push, unless the user turned push off in the settings. */
    public void start(Activity activity) {
        if (UserSession.getInstance().isPushEnabled()) {
            XGPushManager.registerPush(activity.getApplicationContext());
        }
    }

    /** Unregisters this device, so that no more push arrives. */
    public void stop() {
        XGPushManager.unregisterPush(AppState.appContext);
    }

    /** Drops the toasts of update checks that are still to show, as the main screen ends. */
    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends this app's version code to the server: a newer version opens the update prompt,
     * otherwise a toast says the app is up to date (or why the check failed).
     */
    public void checkUpdate(final Context context) {
        PBCheckUpdateParams params = new PBCheckUpdateParams.Builder()
                .verCode(AppUtils.getVersionCode(context))
                .packageName(context.getPackageName())
                .build();
        HttpClient.getInstance().post("update/check", params, new ApiCallback() {
            @Override
            public void onFailure(String url, int httpStatus, int apiCode, String message) {
                toast(context, ToastHelper.getString(R.string.net_unable_connect));
            }

            @Override
            public void onSuccess(byte[] data) {
                // The server answers no data when this version is the newest.
                if (data.length == 0) {
                    toast(context, ToastHelper.getString(R.string.update_latest));
                    return;
                }
                try {
                    PBUpdateInfo info = PBUpdateInfo.ADAPTER.decode(data);
                    Intent intent = new Intent(context, UpdateDialogActivity.class);
                    intent.putExtra(UpdateDialogActivity.EXTRA_UPDATE_INFO, info);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (IOException e) {
                    toast(context, ToastHelper.getString(R.string.get_data_fail));
                }
            }

            @Override
            public void onError(int code, String message) {
                toast(context, message);
            }
        });
    }

    private void toast(final Context context, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastHelper.getInstance().show(context, message);
            }
        });
    }
}
