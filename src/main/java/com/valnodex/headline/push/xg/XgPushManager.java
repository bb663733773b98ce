/*
 * Maps the PushManager calls onto the Tencent XG SDK's static calls, always with the application
 * context. A user id, when one is given, is bound as the XG account.
 */
package com.valnodex.headline.push.xg;

import android.content.Context;

import com.tencent.android.tpush.XGPushManager;
import com.valnodex.headline.push.PushManager;

/**
 * Push over Tencent XG: the account is the user's id.
 */
public class XgPushManager implements PushManager {

    private final Context context;

    public XgPushManager(Context context) {
        // Keeps only the application context, so an activity passed in is not retained.
        this.context = context.getApplicationContext();
    }

    @Override
    public void register(String uid) {
        // A null uid registers the device alone; any other uid binds the device to that uid as its
        // account.
        if (uid == null) {
            XGPushManager.registerPush(context);
        } else {
            XGPushManager.bindAccount(context, uid);
        }
    }

    @Override
    public void bindAccount(String uid) {
        XGPushManager.bindAccount(context, uid);
    }

    @Override
    public void bindAuthorizedAccount(String uid) {
        XGPushManager.bindAccount(context, uid);
    }
}
