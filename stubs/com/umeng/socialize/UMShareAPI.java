package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the UMeng share SDK (com.umeng.umsdk:share-core, not served, not rebuilt). No
 * platform app is opened: each sign-in is recorded and answered, once the caller's code has run
 * on, with the account that {@link #accounts} holds for the platform (keys as the SDK gives them:
 * openid, unionid, access_token), or with an error when none is there (the app is missing). Each
 * share is recorded in {@link #shares} and answered as done.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    /** The account signed in on this device for each platform. */
    public final Map<SHARE_MEDIA, Map<String, String>> accounts = new EnumMap<>(SHARE_MEDIA.class);
    /** The platforms asked for a sign-in, in order. */
    public final List<SHARE_MEDIA> requests = new ArrayList<>();
    /** The shares asked for, in order. */
    public final List<ShareAction> shares = new ArrayList<>();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** A platform's app counts as installed when an account is signed in on it here; 朋友圈 is WeChat's. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return accounts.containsKey(platform == SHARE_MEDIA.WEIXIN_CIRCLE ? SHARE_MEDIA.WEIXIN : platform);
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        requests.add(platform);
        listener.onStart(platform);
        final Map<String, String> account = accounts.get(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                            new IllegalStateException("没有安装该平台的应用"));
                } else {
                    listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, new HashMap<>(account));
                }
            }
        });
    }

    public void doShare(Activity activity, final ShareAction action, final UMShareListener listener) {
        shares.add(action);
        if (listener == null) {
            return;
        }
        listener.onStart(action.getPlatform());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(action.getPlatform());
            }
        });
    }

    /** The SDK takes back what a platform's screen returns; this stand-in opens none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
