/*
 * Reacts only to taps on push notifications; the other push callbacks are left empty. The tapped
 * notification's custom content is parsed as JSON, and either its type field or, when type is
 * absent, its aid and url fields decide whether MainActivity is opened and with which extras. The
 * AppState flags stop the launch when the matching screen is already showing or the app is active.
 */
package com.elvetor.module.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.elvetor.module.base.AppState;
import com.elvetor.module.ui.activity.MainActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

/**
 * Push消息接收器
 */
public class PushBroadcastReceiver extends XGPushBaseReceiver {

    /**
     * Extra names shared with MainActivity; AID_KEY and URL_KEY double as the JSON field names
     * read from the custom content.
     */
    public static final String AID_KEY = "aid";
    public static final String URL_KEY = "url";
    public static final String OPEN_ENVELOPES_KEY = "open_envelopes";
    public static final String OPEN_CASH_RECORD_KEY = "open_cash_record";
    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {

    }

    @Override
    public void onUnregisterResult(Context context, int i) {

    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {

    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {

    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult result) {
        Intent intent = null;
        // Only action type 0 is handled; any other click result opens nothing.
        if (result.getActionType() == 0L) { //通知在通知栏被点击
            String customContent = result.getCustomContent();
            JsonElement content = new JsonParser().parse(customContent);
            if (content.isJsonObject() && !content.isJsonNull()) {
                JsonObject object = content.getAsJsonObject();
                String type = null;

                if (object.has("type")) {
                    // type is read as a string; an empty string counts the same as an absent one
                    // and falls through to the aid/url branch.
                    type = object.get("type").getAsString();
                }
                if (!TextUtils.isEmpty(type)) { // 如果type字段存在
                    // Types are matched ignoring case; an unknown non-empty type leaves intent
                    // null, so nothing starts and aid/url are never looked at.
                    if ("NotifyFollowers".equalsIgnoreCase(type)) { // 关注更新
                        // A followers update opens MainActivity with no extras, unless the follow
                        // tab is already visible.
                        if (!AppState.followTabVisible) {
                            intent = new Intent(context, MainActivity.class);
                        }
                    } else if ("HongbaoRemind".equalsIgnoreCase(type)) { // 红包提醒，打开红包
                        if (!AppState.active) {
                            intent = new Intent(context, MainActivity.class);
                            intent.putExtra(OPEN_ENVELOPES_KEY, true);
                        }
                    } else if ("CashSuccess".equalsIgnoreCase(type)) {   // 提现到账，打开提现记录
                        if (!AppState.isCashPageShowing) {
                            intent = new Intent(context, MainActivity.class);
                            intent.putExtra(OPEN_CASH_RECORD_KEY, true);
                        }
                    }

                } else if (object.has(AID_KEY) || object.has(URL_KEY)) { // 无type字段时按aid和url打开
                    // Without a type, aid and url are each read when present (0 and null when not)
                    // and passed on as extras under the same names.
                    intent = new Intent(context, MainActivity.class);
                    int articleAid = object.has(AID_KEY) ? object.get(AID_KEY).getAsInt() : 0;
                    String articleUrl = object.has(URL_KEY) ? object.get(URL_KEY).getAsString() : null;
                    intent.putExtra(AID_KEY, articleAid);
                    intent.putExtra(URL_KEY, articleUrl);
                }
                if (intent != null) {
                    // A receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed
                    // for startActivity to work here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {
    }

}
