package com.elvetor.module.helper;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * The app's side of the UMeng social SDK: signs in with WeChat or authorizes a WeChat account for
 * binding, and hands the SDK the results of the screens it opened, which every screen that uses it
 * must forward from onActivityResult.
 */
public class ActivityResultDispatcher {

    /** How a WeChat sign-in ends; at most one of the last three follows onStart. */
    public interface WechatLoginCallback {
        void onStart();

        void onAuthorized(String openId, String accessToken, String unionId);

        void onFailed(String message);

        void onCancel();
    }

    public void loginWithWechat(Activity activity, final WechatLoginCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                callback.onStart();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                callback.onAuthorized(data.get("openid"), data.get("access_token"), data.get("unionid"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                callback.onFailed(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                callback.onCancel();
            }
        });
    }

    /** How a WeChat authorization for binding the account ends; at most one of the last three follows onStart. */
    public interface AuthCallback {
        void onStart();

        /** code: the openid, secret: the access token, wx: the unionid of the account. */
        void onAuthorized(String code, String secret, String wx);

        void onError(String message);

        void onCancel();
    }

    public void authorize(Activity activity, final AuthCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                callback.onStart();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                callback.onAuthorized(data.get("openid"), data.get("access_token"), data.get("unionid"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                callback.onError(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                callback.onCancel();
            }
        });
    }

    public static void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
