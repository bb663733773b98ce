package com.elvetor.module.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.elvetor.module.share.ShareStatusCallback;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

/**
 * The app's side of the UMeng social SDK: signs in with WeChat (also to bind a WeChat account),
 * shares a web page to a platform, and hands the SDK the results of the screens it opened,
 * which every screen that uses it must forward from onActivityResult.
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

    /** Shares the page to the WeChat timeline. */
    public void shareToTimeline(Activity activity, String title, String summary, String image, String url,
            ShareStatusCallback callback) {
        share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, title, summary, image, url, callback);
    }

    /** Shares the page to a WeChat friend. */
    public void shareToFriend(Activity activity, String title, String summary, String image, String url,
            ShareStatusCallback callback) {
        share(activity, SHARE_MEDIA.WEIXIN, title, summary, image, url, callback);
    }

    /** Posts the text with the page to Weibo. */
    public void shareToSina(Activity activity, String title, String text, String image, String link,
            ShareStatusCallback callback) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withText(text)
                .withMedia(page(activity, title, text, image, link)).setCallback(listener(callback)).share();
    }

    /** Shares the page, with its title, summary and thumbnail image, to the platform. */
    public void share(Activity activity, SHARE_MEDIA platform, String title, String summary, String image,
            String url, ShareStatusCallback callback) {
        new ShareAction(activity).setPlatform(platform)
                .withMedia(page(activity, title, summary, image, url)).setCallback(listener(callback)).share();
    }

    private static UMWeb page(Activity activity, String title, String summary, String image, String url) {
        UMWeb page = new UMWeb(url);
        page.setTitle(title);
        page.setDescription(summary);
        if (!TextUtils.isEmpty(image)) {
            page.setThumb(new UMImage(activity, image));
        }
        return page;
    }

    private static UMShareListener listener(final ShareStatusCallback callback) {
        if (callback == null) {
            return null;
        }
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                callback.onStart(platform);
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                callback.onResult(platform);
                callback.onFinish();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                callback.onError(platform, t);
                callback.onFinish();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                callback.onCancel(platform);
                callback.onFinish();
            }
        };
    }

    public static void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
